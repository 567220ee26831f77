/*
 * Encodes a ClientEnvironmentFunction.Key through its single field, arg, which the superclass
 * AbstractSkyKey declares. Decoding creates the key without a constructor, lets the context store
 * arg at its raw offset, and then interns it with Key.intern. The field count is checked when the
 * codec is built, so a Key that gains a serializable field makes construction fail instead of
 * silently dropping that field.
 */
package com.google.devtools.build.lib.skyframe;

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

class ClientEnvironmentFunction_Key_AutoCodec extends InterningObjectCodec<ClientEnvironmentFunction.Key> {
  static {
    MethodHandles.Lookup lookup;
    MethodHandles.Lookup privateLookup;
    try {
      lookup = MethodHandles.lookup();
      // arg belongs to AbstractSkyKey rather than to Key, so both the lookup and getDeclaredField
      // target the superclass; asking Key for it would throw NoSuchFieldException.
      privateLookup = MethodHandles.privateLookupIn(AbstractSkyKey.class, lookup);
      Field f = AbstractSkyKey.class.getDeclaredField("arg");
      argHandle = privateLookup.unreflectVarHandle(f);
      // The offset is what deserializeInterned uses to store arg into an instance whose
      // constructor never ran.
      argOffset = UnsafeProvider.unsafe().objectFieldOffset(f);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  ClientEnvironmentFunction_Key_AutoCodec() {
    int runtimeFieldCount =
        RuntimeHelpers.getSerializableFieldCount(ClientEnvironmentFunction.Key.class);
    // Exactly one serializable field is expected; any other count at runtime stops the codec from
    // being created.
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException(
          "ClientEnvironmentFunction.Key's AutoCodec expected 1 fields, but there were "
              + runtimeFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and"
              + " workaround.");
    }
  }

  private static final VarHandle argHandle;
  private static final long argOffset;

  @Override
  public Class<ClientEnvironmentFunction.Key> getEncodedClass() {
    return ClientEnvironmentFunction.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @java.lang.Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(
      ClientEnvironmentFunction.Key obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public ClientEnvironmentFunction.Key intern(ClientEnvironmentFunction.Key obj) {
    // Key.intern selects the shared instance that replaces a newly decoded key equal to one
    // already seen.
    return ClientEnvironmentFunction.Key.intern(obj);
  }

  @Override
  public void serialize(
      SerializationContext context,
      ClientEnvironmentFunction.Key obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // arg is read as Object, and the context serializes it with whatever codec matches its runtime
    // type.
    Object autoCodec_getter_arg = argHandle.get(obj);
    context.serialize(autoCodec_getter_arg, codedOut);
  }

  @Override
  public ClientEnvironmentFunction.Key deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ClientEnvironmentFunction.Key autoCodec_instance;
    try {
      // The new instance has arg set to null until the following deserialize call stores the
      // decoded value.
      autoCodec_instance =
          ((ClientEnvironmentFunction.Key)
              UnsafeProvider.unsafe().allocateInstance(ClientEnvironmentFunction.Key.class));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    context.deserialize(codedIn, autoCodec_instance, argOffset);
    return autoCodec_instance;
  }
}
