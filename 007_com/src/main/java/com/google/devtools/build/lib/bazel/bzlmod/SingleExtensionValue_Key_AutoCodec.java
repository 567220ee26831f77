/*
 * Encodes SingleExtensionValue.Key as the single arg field inherited from AbstractSkyKey, and
 * decodes it back into a constructor-less instance. Field access is set up once in the static
 * initializer. A VarHandle reads arg when writing. A raw offset lets the deserialization context
 * write the decoded value directly into the new object. The constructor refuses to build the codec
 * unless Key has exactly one serializable field at runtime. The decoded instance is handed to
 * Key.intern through the intern override.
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

class SingleExtensionValue_Key_AutoCodec
    extends InterningObjectCodec<SingleExtensionValue.Key> {

  /**
   * Handle on AbstractSkyKey's private arg field, obtained through a private lookup on that class.
   */
  private static final VarHandle argHandle;
  /**
   * Raw offset of arg, used only on the read side, where the instance is filled without any
   * setter.
   */
  private static final long argOffset;

  SingleExtensionValue_Key_AutoCodec() {
    // A count other than 1 means the one-value wire format no longer covers Key. For example, a
    // count of 0 or 2 throws IllegalStateException as soon as the codec is created.
    int serializableFieldCount =
        RuntimeHelpers.getSerializableFieldCount(SingleExtensionValue.Key.class);
    if (serializableFieldCount != 1) {
      throw new IllegalStateException(
          "SingleExtensionValue.Key's AutoCodec expected 1 fields, but there were "
              + serializableFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public Class<SingleExtensionValue.Key> getEncodedClass() {
    return SingleExtensionValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  static {
    try {
      // Field lookup failures are rethrown as AssertionError, so they surface when the class
      // initializes, not on first use.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
      Field field = AbstractSkyKey.class.getDeclaredField("arg");
      argHandle = lookup.unreflectVarHandle(field);
      argOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public MemoizationEquality getMemoizationEquality(SingleExtensionValue.Key instance1) {
    // Deduplication while writing is by object identity, so two equal Keys that are distinct
    // objects are each written in full.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public SingleExtensionValue.Key intern(SingleExtensionValue.Key instance) {
    // Delegates to Key.intern and returns its result, giving callers a shared instance in place of
    // the one built by deserializeInterned.
    return SingleExtensionValue.Key.intern(instance);
  }

  @Override
  public void serialize(
      SerializationContext context, SingleExtensionValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Casting to Object makes the VarHandle call return Object, so the context serializes arg
    // through the codec for its actual class.
    context.serialize((Object) argHandle.get(obj), codedOut);
  }

  @Override
  public SingleExtensionValue.Key deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    SingleExtensionValue.Key instance;
    try {
      instance =
          (SingleExtensionValue.Key)
              UnsafeProvider.unsafe().allocateInstance(SingleExtensionValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The context decodes one value from codedIn and stores it at argOffset in instance. The order
    // and count match serialize.
    context.deserialize(codedIn, instance, argOffset);
    return instance;
  }
}
