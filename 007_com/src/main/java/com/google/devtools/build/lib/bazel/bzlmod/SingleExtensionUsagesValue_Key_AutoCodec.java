/*
 * Serializes a SingleExtensionUsagesValue.Key as its single arg field, which is inherited from
 * AbstractSkyKey. The codec is interning: deserialization builds a bare Key and fills arg in
 * place, and equal keys can be collapsed through Key.intern. The field is written through a
 * VarHandle and read back through a raw Unsafe field offset into an instance made without any
 * constructor. The constructor confirms that Key has exactly one serializable field, so this
 * one-field format always covers the whole object.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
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

class SingleExtensionUsagesValue_Key_AutoCodec extends InterningObjectCodec<SingleExtensionUsagesValue.Key> {
  /**
   * Both refer to arg on AbstractSkyKey. The VarHandle reads it for serialize; the offset lets the
   * context write it during deserialization.
   */
  private static final VarHandle argHandle;
  private static final long argOffset;

  static {
    try {
      // The lookup targets AbstractSkyKey because arg is declared there, not on Key.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
      Field argField = AbstractSkyKey.class.getDeclaredField("arg");
      argHandle = lookup.unreflectVarHandle(argField);
      // The offset is only valid for instances of AbstractSkyKey and its subclasses, which Key is.
      argOffset = UnsafeProvider.unsafe().objectFieldOffset(argField);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * RuntimeHelpers counts the fields Key has that would be serialized at runtime. This codec
   * writes only arg, so any count other than 1 means state would be lost, and construction fails
   * instead.
   */
  SingleExtensionUsagesValue_Key_AutoCodec() {
    Class<?> clazz = SingleExtensionUsagesValue.Key.class;
    int serializableFieldCount = RuntimeHelpers.getSerializableFieldCount(clazz);
    if (serializableFieldCount != 1) {
      throw new IllegalStateException(
          "SingleExtensionUsagesValue.Key's AutoCodec expected 1 fields, but there were "
              + serializableFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public Class<SingleExtensionUsagesValue.Key> getEncodedClass() {
    return SingleExtensionUsagesValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(SingleExtensionUsagesValue.Key obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public SingleExtensionUsagesValue.Key intern(SingleExtensionUsagesValue.Key candidate) {
    // Delegates to Key's own intern.
    return SingleExtensionUsagesValue.Key.intern(candidate);
  }

  @Override
  public void serialize(SerializationContext context, SingleExtensionUsagesValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // arg is the only value written; the constructor check guarantees there is nothing else to
    // carry.
    context.serialize((Object) argHandle.get(obj), codedOut);
  }

  @Override
  public SingleExtensionUsagesValue.Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    SingleExtensionUsagesValue.Key obj;
    try {
      // allocateInstance skips every constructor, so arg stays null until the context stores into
      // it.
      obj = (SingleExtensionUsagesValue.Key) UnsafeProvider.unsafe().allocateInstance(SingleExtensionUsagesValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The decoded value is written straight into obj at argOffset. This can happen after the
    // method returns, so obj is returned before arg is set.
    context.deserialize(codedIn, obj, argOffset);
    return obj;
  }
}
