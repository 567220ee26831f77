/*
 * Serializes a Feature by reading its seven fields at raw Unsafe memory offsets. It rebuilds the
 * Feature by allocating an uninitialized instance and writing the fields back at the same offsets,
 * and delegates interning to Feature.intern. Six fields are object values passed to the context;
 * the boolean enabled is written inline as a single untagged bool between envSets and requires.
 * The constructor checks that Feature still has exactly seven serializable fields, so a newly
 * added field cannot be dropped silently.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// -- Codec for com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Feature --
class CcToolchainFeatures_Feature_AutoCodec
    extends InterningObjectCodec<CcToolchainFeatures.Feature> {
  @Override
  public Class<CcToolchainFeatures.Feature> getEncodedClass() {
    return CcToolchainFeatures.Feature.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public CcToolchainFeatures.Feature intern(CcToolchainFeatures.Feature input) {
    return CcToolchainFeatures.Feature.intern(input);
  }

  @Override
  public void serialize(
      SerializationContext context, CcToolchainFeatures.Feature obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(UnsafeProvider.unsafe().getObject(obj, nameOffset), codedOut);
    context.serialize(UnsafeProvider.unsafe().getObject(obj, flagSetsOffset), codedOut);
    context.serialize(UnsafeProvider.unsafe().getObject(obj, envSetsOffset), codedOut);
    // The primitive is not routed through the context. It is written as one raw bool in the fourth
    // position, and deserializeInterned reads it back at that same position with readBool.
    codedOut.writeBoolNoTag(UnsafeProvider.unsafe().getBoolean(obj, enabledOffset));
    context.serialize(UnsafeProvider.unsafe().getObject(obj, requiresOffset), codedOut);
    context.serialize(UnsafeProvider.unsafe().getObject(obj, impliesOffset), codedOut);
    context.serialize(UnsafeProvider.unsafe().getObject(obj, providesOffset), codedOut);
  }

  @Override
  public CcToolchainFeatures.Feature deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    CcToolchainFeatures.Feature result;
    try {
      // allocateInstance creates the object without running any constructor. Every field therefore
      // starts as null or false, and no constructor logic runs on decoded features.
      result =
          (CcToolchainFeatures.Feature)
              UnsafeProvider.unsafe().allocateInstance(CcToolchainFeatures.Feature.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // Each call fills the field at the given offset from the next value in the stream, so the
    // order must match serialize exactly.
    context.deserialize(codedIn, result, nameOffset);
    context.deserialize(codedIn, result, flagSetsOffset);
    context.deserialize(codedIn, result, envSetsOffset);
    UnsafeProvider.unsafe().putBoolean(result, enabledOffset, codedIn.readBool());
    context.deserialize(codedIn, result, requiresOffset);
    context.deserialize(codedIn, result, impliesOffset);
    context.deserialize(codedIn, result, providesOffset);
    return result;
  }

  private final long nameOffset;

  private final long flagSetsOffset;

  private final long envSetsOffset;

  private final long enabledOffset;

  private final long requiresOffset;

  private final long impliesOffset;

  private final long providesOffset;

  CcToolchainFeatures_Feature_AutoCodec() {
    {
      // The expected count of 7 matches the seven offsets below. If Feature gains or loses a
      // serializable field, building the codec fails with IllegalStateException instead of
      // serializing incomplete data.
      int fieldCount = RuntimeHelpers.getSerializableFieldCount(CcToolchainFeatures.Feature.class);
      if (fieldCount != 7) {
        throw new IllegalStateException(
            "CcToolchainFeatures.Feature's AutoCodec expected 7 fields, but there were "
                + fieldCount
                + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
      }
    }
    try {
      // Each offset is computed once per codec instance. A renamed or removed field throws
      // NoSuchFieldException here, which is reported as AssertionError.
      nameOffset =
          UnsafeProvider.unsafe()
              .objectFieldOffset(CcToolchainFeatures.Feature.class.getDeclaredField("name"));
      flagSetsOffset =
          UnsafeProvider.unsafe()
              .objectFieldOffset(CcToolchainFeatures.Feature.class.getDeclaredField("flagSets"));
      envSetsOffset =
          UnsafeProvider.unsafe()
              .objectFieldOffset(CcToolchainFeatures.Feature.class.getDeclaredField("envSets"));
      enabledOffset =
          UnsafeProvider.unsafe()
              .objectFieldOffset(CcToolchainFeatures.Feature.class.getDeclaredField("enabled"));
      requiresOffset =
          UnsafeProvider.unsafe()
              .objectFieldOffset(CcToolchainFeatures.Feature.class.getDeclaredField("requires"));
      impliesOffset =
          UnsafeProvider.unsafe()
              .objectFieldOffset(CcToolchainFeatures.Feature.class.getDeclaredField("implies"));
      providesOffset =
          UnsafeProvider.unsafe()
              .objectFieldOffset(CcToolchainFeatures.Feature.class.getDeclaredField("provides"));
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }
}
