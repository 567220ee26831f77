/*
 * Writes a RegisteredToolchainsValue.Key as its configurationKey object, then its debug flag as an
 * untagged boolean. Reading creates a Key without a constructor and writes both fields directly at
 * offsets found once in the static block. intern hands each key to Key.intern, which returns the
 * canonical instance. The constructor checks that the Key still has exactly the two serializable
 * fields, so adding one fails right away and is not dropped silently from the stream.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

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

class RegisteredToolchainsValue_Key_AutoCodec extends InterningObjectCodec<RegisteredToolchainsValue.Key> {
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Class<RegisteredToolchainsValue.Key> getEncodedClass() {
    return (Class) RegisteredToolchainsValue.Key.class;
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
  public MemoizationEquality getMemoizationEquality(RegisteredToolchainsValue.Key input) {
    return MemoizationEquality.BY_REFERENCE;
  }

  RegisteredToolchainsValue_Key_AutoCodec() {
    int fieldCount = RuntimeHelpers.getSerializableFieldCount(RegisteredToolchainsValue.Key.class);
    // For example, a Key with three serializable fields gives fieldCount 3, and the codec throws
    // when it is constructed, not later during a round trip.
    if (fieldCount != 2) {
      throw new IllegalStateException("RegisteredToolchainsValue.Key's AutoCodec expected 2 fields, but there were " + fieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public RegisteredToolchainsValue.Key intern(RegisteredToolchainsValue.Key input) {
    return RegisteredToolchainsValue.Key.intern(input);
  }

  @Override
  public void serialize(
      SerializationContext context, RegisteredToolchainsValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(configurationKeyHandle.get(obj), codedOut);
    // get returns an Object, which the cast unboxes to a primitive boolean; this boolean follows
    // the configuration key in the stream.
    codedOut.writeBoolNoTag((boolean) debugHandle.get(obj));
  }

  @Override
  public RegisteredToolchainsValue.Key deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    RegisteredToolchainsValue.Key result;
    try {
      // Allocated without running a constructor; the fields are filled in below.
      result = (RegisteredToolchainsValue.Key) UnsafeProvider.unsafe().allocateInstance(RegisteredToolchainsValue.Key.class);
    } catch (ReflectiveOperationException e) {
      // A reflective allocation failure is wrapped in an unchecked IllegalStateException.
      throw new IllegalStateException(e);
    }
    // The context stores the configuration key at the given offset once it is available, which may
    // be after this method returns.
    context.deserialize(codedIn, result, configurationKeyOffset);
    // The flag is read synchronously after the configuration key's bytes, the same position
    // serialize wrote it.
    UnsafeProvider.unsafe().putBoolean(result, debugOffset, codedIn.readBool());
    return result;
  }

  /**
   * A VarHandle per field for reading on the write side, and a raw field offset per field for
   * writing into the constructor-less instance on the read side.
   */
  private static final VarHandle configurationKeyHandle;
  private static final long configurationKeyOffset;
  private static final VarHandle debugHandle;
  private static final long debugOffset;
  static {
    try {
      var lookup = MethodHandles.privateLookupIn(RegisteredToolchainsValue.Key.class, MethodHandles.lookup());
      // A single Field object yields both the handle and the offset, which keeps them tied to the
      // same field.
      Field field = RegisteredToolchainsValue.Key.class.getDeclaredField("configurationKey");
      configurationKeyHandle = lookup.unreflectVarHandle(field);
      configurationKeyOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
      field = RegisteredToolchainsValue.Key.class.getDeclaredField("debug");
      debugHandle = lookup.unreflectVarHandle(field);
      debugOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Reached if a field is missing or cannot be accessed, and it makes initialization of this
      // class fail.
      throw new AssertionError(e);
    }
  }
}
