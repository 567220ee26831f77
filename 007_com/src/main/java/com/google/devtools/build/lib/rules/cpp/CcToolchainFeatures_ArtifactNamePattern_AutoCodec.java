/*
 * Encodes CcToolchainFeatures.ArtifactNamePattern as its two private String fields, prefix and
 * extension, and rebuilds it through its constructor. The static block binds a VarHandle to each
 * field. serialize writes prefix and then extension through the serialization context.
 * deserializeDeferred routes both decoded strings into a Builder in that same order, and the
 * Builder's call() builds the pattern from them.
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

class CcToolchainFeatures_ArtifactNamePattern_AutoCodec
    extends DeferredObjectCodec<CcToolchainFeatures.ArtifactNamePattern> {
  @SuppressWarnings("unchecked")
  private static final VarHandle prefixHandle;

  @SuppressWarnings("unchecked")
  private static final VarHandle extensionHandle;

  static {
    try {
      // privateLookupIn is needed because prefix and extension are private and findVarHandle must
      // reach them.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              CcToolchainFeatures.ArtifactNamePattern.class, MethodHandles.lookup());
      prefixHandle = lookup.findVarHandle(CcToolchainFeatures.ArtifactNamePattern.class, "prefix", String.class);
      extensionHandle = lookup.findVarHandle(CcToolchainFeatures.ArtifactNamePattern.class, "extension", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // If either field is missing, class initialization fails with an AssertionError.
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
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(
      CcToolchainFeatures.ArtifactNamePattern objectOfImplementingClass) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext serializationContext,
      CcToolchainFeatures.ArtifactNamePattern objectOfImplementingClass, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // prefix is written before extension. Swapping these lines without swapping the setter calls
    // in deserializeDeferred would exchange the two strings on decode.
    serializationContext.serialize((String) prefixHandle.get(objectOfImplementingClass), codedOut);
    serializationContext.serialize((String) extensionHandle.get(objectOfImplementingClass), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext deserializationContext,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // The context delivers each decoded string to the matching setter on builder, first prefix,
    // then extension.
    deserializationContext.deserialize(codedIn, builder, Builder::setPrefix);
    deserializationContext.deserialize(codedIn, builder, Builder::setExtension);
    return builder;
  }

  /**
   * Collects the two strings until call() runs. A string that has not arrived is still null then.
   */
  class Builder implements DeferredValue<CcToolchainFeatures.ArtifactNamePattern> {
    private String prefix;

    private String extension;

    private static void setPrefix(Builder builder, Object object) {
      builder.prefix = (String) object;
    }

    private static void setExtension(Builder builder, Object object) {
      builder.extension = (String) object;
    }

    @Override
    public CcToolchainFeatures.ArtifactNamePattern call() {
      // Builds through the two-argument constructor in prefix, extension order, so the
      // constructor's own logic runs on the decoded values.
      return new CcToolchainFeatures.ArtifactNamePattern(prefix, extension);
    }
  }
}
