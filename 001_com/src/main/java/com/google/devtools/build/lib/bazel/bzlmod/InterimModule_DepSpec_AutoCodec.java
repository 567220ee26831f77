/*
 * Serializes an InterimModule.DepSpec as three values in a fixed order: name and version go
 * through the serialization context, and maxCompatibilityLevel is written as a raw varint. The
 * private fields are read through VarHandles that the constructor looks up once. Deserialization
 * reads the same three values in the same order into a Builder. Its call() passes them to the
 * DepSpec constructor once the context has delivered the two deferred values.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class InterimModule_DepSpec_AutoCodec extends DeferredObjectCodec<InterimModule.DepSpec> {
  private final VarHandle nameHandle;
  private final VarHandle versionHandle;
  private final VarHandle maxCompatibilityLevelHandle;

  InterimModule_DepSpec_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(InterimModule.DepSpec.class, MethodHandles.lookup());
      // Fails early if this codec has no private access to Record.
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // If a field is missing, renamed or of another type, findVarHandle throws, and that becomes
      // an AssertionError, so the codec fails when it is built and not on first use.
      nameHandle = lookup.findVarHandle(InterimModule.DepSpec.class, "name", String.class);
      versionHandle = lookup.findVarHandle(InterimModule.DepSpec.class, "version", Version.class);
      maxCompatibilityLevelHandle = lookup.findVarHandle(InterimModule.DepSpec.class, "maxCompatibilityLevel", int.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<InterimModule.DepSpec> getEncodedClass() {
    return InterimModule.DepSpec.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, InterimModule.DepSpec obj,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(((String) nameHandle.get(obj)), codedOut);
    context.serialize(((Version) versionHandle.get(obj)), codedOut);
    // writeInt32NoTag writes the int as a varint with no field tag, so 5 becomes the single byte
    // 0x05 while a negative level takes ten bytes; readInt32 below must read it at the same
    // position.
    codedOut.writeInt32NoTag(((int) maxCompatibilityLevelHandle.get(obj)));
  }

  @Override
  public DeferredValue<InterimModule.DepSpec> deserializeDeferred(
      AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn,builder, Builder::setName);
    context.deserialize(codedIn,builder, Builder::setVersion);
    // Unlike name and version, the int is read at once and stored directly on the builder, with no
    // callback.
    builder.maxCompatibilityLevel = codedIn.readInt32();
    return builder;
  }

  class Builder implements DeferredValue<InterimModule.DepSpec> {
    private String name;
    private Version version;
    private int maxCompatibilityLevel;

    private static void setName(Builder builder, Object value) {
      builder.name = (String) value;
    }
    private static void setVersion(Builder builder, Object value) {
      builder.version = (Version) value;
    }

    @Override
    public InterimModule.DepSpec call() {
      return new InterimModule.DepSpec(name, version, maxCompatibilityLevel);
    }
  }
}
