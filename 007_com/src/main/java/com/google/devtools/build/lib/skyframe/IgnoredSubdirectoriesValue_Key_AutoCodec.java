/*
 * Serializes an IgnoredSubdirectoriesValue.Key as its single inherited arg field, and on read
 * rebuilds it into an instance that no constructor has run on. A static initializer resolves two
 * things for the same Field: a VarHandle, which serialize uses to read arg, and a raw offset,
 * which deserializeInterned uses to write arg. The constructor checks that the class still has
 * exactly one serializable field, because both methods assume that one-field layout.
 */
package com.google.devtools.build.lib.skyframe;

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

class IgnoredSubdirectoriesValue_Key_AutoCodec
    extends InterningObjectCodec<IgnoredSubdirectoriesValue.Key> {

  // The serialized field is declared privately in the superclass AbstractSkyKey.
  static {
    // privateLookupIn grants access to AbstractSkyKey's private members. Any failure in this block
    // becomes an AssertionError, which fails the first initialization of this class, because the
    // codec cannot work without the handle and the offset.
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    Field argField;
    try {
      argField = AbstractSkyKey.class.getDeclaredField("arg");
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
    try {
      argHandle = lookup.unreflectVarHandle(argField);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    // The read side writes arg through this offset, and the write side reads arg through
    // argHandle. Both come from the same argField, so they always refer to the same slot.
    argOffset = UnsafeProvider.unsafe().objectFieldOffset(argField);
  }

  @Override
  public Class<IgnoredSubdirectoriesValue.Key> getEncodedClass() {
    return IgnoredSubdirectoriesValue.Key.class;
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
  public MemoizationEquality getMemoizationEquality(IgnoredSubdirectoriesValue.Key object) {
    // With reference equality, memoization treats two keys as one shared object only when they are
    // the same instance, not merely equal.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public IgnoredSubdirectoriesValue.Key intern(IgnoredSubdirectoriesValue.Key value) {
    // Delegates to the key's own intern, so a freshly read key can be swapped for the canonical
    // instance when one exists.
    return IgnoredSubdirectoriesValue.Key.intern(value);
  }

  @Override
  public void serialize(
      SerializationContext context,
      IgnoredSubdirectoriesValue.Key obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // VarHandle.get is signature-polymorphic, and the (Object) cast fixes its return type to
    // Object. The value then goes through the context, so the codec chosen for arg's runtime class
    // decides how it is encoded.
    context.serialize((Object) argHandle.get(obj), codedOut);
  }

  @Override
  public IgnoredSubdirectoriesValue.Key deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    IgnoredSubdirectoriesValue.Key obj;
    // Allocated without running a constructor; the field is written directly at its offset.
    try {
      // If allocation fails, the error is reported as an IllegalStateException rather than a
      // SerializationException.
      obj = (IgnoredSubdirectoriesValue.Key) UnsafeProvider.unsafe()
          .allocateInstance(IgnoredSubdirectoriesValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The context decodes the next value and stores it into obj at argOffset instead of returning
    // it.
    context.deserialize(codedIn, obj, argOffset);
    return obj;
  }

  private static final VarHandle argHandle;
  private static final long argOffset;

  IgnoredSubdirectoriesValue_Key_AutoCodec() {
    // The count is taken at runtime. For example, adding a second serializable field makes it 2,
    // and creating the codec then throws, because serialize and deserializeInterned only handle
    // arg.
    int runtimeSerializableFieldCount = RuntimeHelpers.getSerializableFieldCount(
        IgnoredSubdirectoriesValue.Key.class);
    if (runtimeSerializableFieldCount != 1) {
      throw new IllegalStateException(
          "IgnoredSubdirectoriesValue.Key's AutoCodec expected 1 fields, but there were "
              + runtimeSerializableFieldCount
              + " serializable fields at runtime. See "
              + "b/319301818 for explanation and workaround.");
    }
  }
}
