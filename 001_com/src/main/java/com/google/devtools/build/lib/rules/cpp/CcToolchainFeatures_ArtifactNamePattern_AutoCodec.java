/*
 * Encodes CcToolchainFeatures.ArtifactNamePattern as its two String fields, prefix then extension.
 * The constructor builds private VarHandles for both fields, and serialize reads the fields
 * through them and passes each to the serialization context. deserializeDeferred registers one
 * Builder setter per value and returns the Builder. The Builder's call() passes prefix and
 * extension to the ArtifactNamePattern constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/** AutoCodec for {@link CcToolchainFeatures.ArtifactNamePattern}. */
class CcToolchainFeatures_ArtifactNamePattern_AutoCodec
    extends DeferredObjectCodec<CcToolchainFeatures.ArtifactNamePattern> {

  private final VarHandle prefixHandle;

  private final VarHandle extensionHandle;

  CcToolchainFeatures_ArtifactNamePattern_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup =
          MethodHandles.privateLookupIn(
              CcToolchainFeatures.ArtifactNamePattern.class, MethodHandles.lookup());
      // Ensures access to record-related APIs.
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }

    try {
      // Both lookups require the exact field name and a declared type of String. A mismatch throws
      // NoSuchFieldException, which is rethrown as an AssertionError at construction.
      prefixHandle =
          lookup.findVarHandle(
              CcToolchainFeatures.ArtifactNamePattern.class,
              "prefix",
              String.class);

      extensionHandle =
          lookup.findVarHandle(
              CcToolchainFeatures.ArtifactNamePattern.class,
              "extension",
              String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<CcToolchainFeatures.ArtifactNamePattern> getEncodedClass() {
    return CcToolchainFeatures.ArtifactNamePattern.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcToolchainFeatures.ArtifactNamePattern obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The write order, prefix then extension, is also the read order in deserializeDeferred.
    // Swapping only one side would store each string in the other field.
    context.serialize(
        (String) this.prefixHandle.get(obj),
        codedOut);

    context.serialize(
        (String) this.extensionHandle.get(obj),
        codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();

    context.deserialize(codedIn, builder, Builder::setPrefix);

    context.deserialize(codedIn, builder, Builder::setExtension);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainFeatures.ArtifactNamePattern> {

    private String prefix;

    private String extension;

    /**
     * These static setters are callbacks for context.deserialize, which supplies the Builder and
     * the decoded value as an Object. The cast assumes the stream holds a String at that position.
     */
    private static void setPrefix(Builder builder, Object value) {
      builder.prefix = (String) value;
    }

    private static void setExtension(Builder builder, Object value) {
      builder.extension = (String) value;
    }

    @Override
    public CcToolchainFeatures.ArtifactNamePattern call() {
      // Arguments are passed prefix first, matching the constructor. Any Builder field that was
      // never set is passed as null.
      return new CcToolchainFeatures.ArtifactNamePattern(
          prefix,
          extension);
    }
  }
}
