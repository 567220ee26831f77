/*
 * Serializes a PlatformMappingKey as its path and its wasExplicitlySetByUser flag, then interns
 * the rebuilt key. Unlike the deferred codecs, it allocates an empty instance without running a
 * constructor and writes fields into it by offset through UnsafeProvider. The context fills path
 * at its offset, possibly later, and the boolean is put directly. The static block resolves each
 * field both as a VarHandle, used for writing, and as a raw offset, used for reading. Interning is
 * handed to PlatformMappingKey.intern.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;

// -- Begin AutoCodec --
@SuppressWarnings("unchecked")
class PlatformMappingKey_AutoCodec extends InterningObjectCodec<PlatformMappingKey> {
  private static final VarHandle pathHandle;
  /**
   * These offsets come from objectFieldOffset. deserializeInterned uses them to write fields into
   * an instance whose constructor never ran.
   */
  private static final long pathOffset;
  private static final VarHandle wasExplicitlySetByUserHandle;
  private static final long wasExplicitlySetByUserOffset;

  static {
    try {
      MethodHandles.Lookup privateLookup =
          MethodHandles.privateLookupIn(PlatformMappingKey.class, MethodHandles.lookup());
      Field pathField = PlatformMappingKey.class.getDeclaredField("path");
      pathHandle = privateLookup.unreflectVarHandle(pathField);
      pathOffset = UnsafeProvider.unsafe().objectFieldOffset(pathField);
      Field wasExplicitlySetByUserField =
          PlatformMappingKey.class.getDeclaredField("wasExplicitlySetByUser");
      wasExplicitlySetByUserHandle = privateLookup.unreflectVarHandle(wasExplicitlySetByUserField);
      wasExplicitlySetByUserOffset =
          UnsafeProvider.unsafe().objectFieldOffset(wasExplicitlySetByUserField);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Guards the fixed two-field layout. If PlatformMappingKey gains or loses a serializable field,
   * constructing the codec fails instead of misreading data. For example, a third field gives a
   * count of 3 and an IllegalStateException.
   */
  PlatformMappingKey_AutoCodec() {
    int runtimeFieldCount =
        RuntimeHelpers.getSerializableFieldCount(PlatformMappingKey.class);
    if (runtimeFieldCount != 2) {
      throw new IllegalStateException(
          "PlatformMappingKey's AutoCodec expected 2 fields, but there were "
              + runtimeFieldCount
              + " serializable fields at runtime."
              + " See b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public Class<PlatformMappingKey> getEncodedClass() {
    return PlatformMappingKey.class;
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
  public MemoizationEquality getMemoizationEquality(PlatformMappingKey obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public PlatformMappingKey intern(PlatformMappingKey obj) {
    // Returns whatever PlatformMappingKey.intern gives for the freshly deserialized obj.
    return PlatformMappingKey.intern(obj);
  }

  @Override
  public void serialize(
      SerializationContext context, PlatformMappingKey obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(pathHandle.get(obj), codedOut);
    codedOut.writeBoolNoTag((boolean) wasExplicitlySetByUserHandle.get(obj));
  }

  @Override
  public PlatformMappingKey deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    PlatformMappingKey obj;
    try {
      // allocateInstance skips every constructor, so no field initializers or constructor checks
      // run. Both fields must therefore be filled below.
      obj = (PlatformMappingKey) UnsafeProvider.unsafe()
          .allocateInstance(PlatformMappingKey.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The context stores path at pathOffset, possibly after this method returns. The boolean comes
    // next in the stream, matching the write order in serialize.
    context.deserialize(codedIn, obj, pathOffset);
    UnsafeProvider.unsafe()
        .putBoolean(obj, wasExplicitlySetByUserOffset, codedIn.readBool());
    return obj;
  }
}
// -- End AutoCodec --
