/*
 * Serializes BazelFetchAllValue.Key by writing its single inherited arg field, and reads it back
 * into a bare instance that no constructor has touched. A static initializer resolves that field
 * once in two forms. serialize reads it through a VarHandle, and the deserialization context
 * writes it through a raw offset. The constructor checks how many serializable fields exist at
 * runtime, so a layout change fails at once instead of silently dropping data. Interning is
 * delegated to the Key class's own intern method.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;

class BazelFetchAllValue_Key_AutoCodec extends InterningObjectCodec<BazelFetchAllValue.Key> {

  private static final VarHandle argHandle;
  private static final long argOffset;

  static {
    try {
      // privateLookupIn grants access to AbstractSkyKey's private field; if the field is missing
      // or inaccessible, class loading fails with an AssertionError.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
      Field field;
      field = AbstractSkyKey.class.getDeclaredField("arg");
      argHandle = lookup.unreflectVarHandle(field);
      // The offset comes from the same Field as the handle, so deserialization writes exactly the
      // slot that serialize reads.
      argOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  BazelFetchAllValue_Key_AutoCodec() {
    // Exactly one field is expected; if Key gained another, serialize would never write it, so
    // construction throws instead.
    int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(BazelFetchAllValue.Key.class);
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException(
          "BazelFetchAllValue.Key's AutoCodec expected 1 fields, but there were "
              + runtimeFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public Class<BazelFetchAllValue.Key> getEncodedClass() {
    return BazelFetchAllValue.Key.class;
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
  public MemoizationEquality getMemoizationEquality(BazelFetchAllValue.Key obj) {
    // Memoization compares Keys by reference rather than by equals.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public BazelFetchAllValue.Key intern(BazelFetchAllValue.Key value) {
    return BazelFetchAllValue.Key.intern(value);
  }

  @Override
  public void serialize(SerializationContext context, BazelFetchAllValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The cast fixes the return type of the signature-polymorphic VarHandle.get to Object, which
    // the context then serializes.
    context.serialize((Object) argHandle.get(obj), codedOut);
  }

  @Override
  public BazelFetchAllValue.Key deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    BazelFetchAllValue.Key instance;
    try {
      // allocateInstance skips every constructor, so arg stays null until the context stores the
      // decoded value at argOffset.
      instance = (BazelFetchAllValue.Key) UnsafeProvider.unsafe().allocateInstance(BazelFetchAllValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    context.deserialize(
        codedIn,
        instance,
        argOffset);
    return instance;
  }
}
