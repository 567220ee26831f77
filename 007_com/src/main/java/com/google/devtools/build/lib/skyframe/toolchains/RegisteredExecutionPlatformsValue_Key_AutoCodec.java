/*
 * Writes a RegisteredExecutionPlatformsValue.Key as its configurationKey object followed by its
 * debug flag as a bare boolean. Reading allocates an empty Key without running a constructor and
 * writes both fields directly at memory offsets taken in the static block. intern hands a key to
 * Key.intern, which returns its canonical instance. The constructor checks at runtime that the Key
 * still has exactly the two serializable fields this codec handles. The write order and the read
 * order must stay the same.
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

class RegisteredExecutionPlatformsValue_Key_AutoCodec extends InterningObjectCodec<RegisteredExecutionPlatformsValue.Key> {
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Class<RegisteredExecutionPlatformsValue.Key> getEncodedClass() {
    return (Class) RegisteredExecutionPlatformsValue.Key.class;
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
  public MemoizationEquality getMemoizationEquality(RegisteredExecutionPlatformsValue.Key input) {
    return MemoizationEquality.BY_REFERENCE;
  }

  /**
   * For example, if the Key had a third serializable field, fieldCount would be 3 and constructing
   * the codec throws, because only configurationKey and debug are written and that field would be
   * lost.
   */
  RegisteredExecutionPlatformsValue_Key_AutoCodec() {
    int fieldCount = RuntimeHelpers.getSerializableFieldCount(RegisteredExecutionPlatformsValue.Key.class);
    if (fieldCount != 2) {
      throw new IllegalStateException("RegisteredExecutionPlatformsValue.Key's AutoCodec expected 2 fields, but there were " + fieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public RegisteredExecutionPlatformsValue.Key intern(RegisteredExecutionPlatformsValue.Key input) {
    return RegisteredExecutionPlatformsValue.Key.intern(input);
  }

  @Override
  public void serialize(
      SerializationContext context, RegisteredExecutionPlatformsValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(configurationKeyHandle.get(obj), codedOut);
    // The VarHandle returns an Object, so the cast unboxes it; the flag is written with no tag and
    // is read back by readBool in the same position.
    codedOut.writeBoolNoTag((boolean) debugHandle.get(obj));
  }

  @Override
  public RegisteredExecutionPlatformsValue.Key deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    RegisteredExecutionPlatformsValue.Key result;
    try {
      // Allocated without running a constructor; the fields are filled in below.
      result = (RegisteredExecutionPlatformsValue.Key) UnsafeProvider.unsafe().allocateInstance(RegisteredExecutionPlatformsValue.Key.class);
    } catch (ReflectiveOperationException e) {
      // A failed allocation is rethrown as an unchecked IllegalStateException.
      throw new IllegalStateException(e);
    }
    // The configuration key may resolve later, so the context gets the target object and the field
    // offset and stores the value itself when it is ready.
    context.deserialize(codedIn, result, configurationKeyOffset);
    // The flag is read right away, after the configuration key's bytes, which matches the write
    // order in serialize.
    UnsafeProvider.unsafe().putBoolean(result, debugOffset, codedIn.readBool());
    return result;
  }

  /**
   * Each field has two accessors: a VarHandle used for reading in serialize, and a raw offset used
   * for writing into the constructor-less instance in deserializeInterned.
   */
  private static final VarHandle configurationKeyHandle;
  private static final long configurationKeyOffset;
  private static final VarHandle debugHandle;
  private static final long debugOffset;
  static {
    try {
      var lookup = MethodHandles.privateLookupIn(RegisteredExecutionPlatformsValue.Key.class, MethodHandles.lookup());
      // The same Field object feeds both the VarHandle and the offset, so the two always refer to
      // the same field.
      Field field = RegisteredExecutionPlatformsValue.Key.class.getDeclaredField("configurationKey");
      configurationKeyHandle = lookup.unreflectVarHandle(field);
      configurationKeyOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
      field = RegisteredExecutionPlatformsValue.Key.class.getDeclaredField("debug");
      debugHandle = lookup.unreflectVarHandle(field);
      debugOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing field means this codec and the Key class no longer agree, and the error makes
      // initialization of this class fail.
      throw new AssertionError(e);
    }
  }
}
