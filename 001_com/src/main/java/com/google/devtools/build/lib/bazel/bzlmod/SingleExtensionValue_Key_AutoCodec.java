/*
 * Round-trips SingleExtensionValue.Key through its one stored object, the arg field declared in
 * AbstractSkyKey. serialize reads that field by memory offset and passes it to the context.
 * deserializeInterned creates an uninitialized Key and asks the context to fill the field at that
 * offset. Canonical instances come from Key.intern.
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

class SingleExtensionValue_Key_AutoCodec extends InterningObjectCodec<SingleExtensionValue.Key> {

  private final long argOffset;

  SingleExtensionValue_Key_AutoCodec() {
    // A count other than 1 means Key carries state that this codec would not write, so
    // construction stops with IllegalStateException.
    int serializableFields = RuntimeHelpers.getSerializableFieldCount(SingleExtensionValue.Key.class);
    if (serializableFields != 1) {
      throw new IllegalStateException("SingleExtensionValue.Key's AutoCodec expected 1 fields, but there were " + serializableFields + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
    try {
      // If AbstractSkyKey has no field named arg, the codec cannot work at all, hence the
      // AssertionError.
      this.argOffset = UnsafeProvider.unsafe().objectFieldOffset(AbstractSkyKey.class.getDeclaredField("arg"));
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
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
  public SingleExtensionValue.Key intern(SingleExtensionValue.Key input) {
    return SingleExtensionValue.Key.intern(input);
  }

  @Override
  public void serialize(SerializationContext context, SingleExtensionValue.Key object,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // The whole encoded form of the key is its arg, written by whichever codec the context finds
    // for that object.
    context.serialize(UnsafeProvider.unsafe().getObject(object, argOffset), codedOut);
  }

  @Override
  public SingleExtensionValue.Key deserializeInterned(AsyncDeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    SingleExtensionValue.Key obj;
    try {
      // allocateInstance bypasses the constructors of Key; a ReflectiveOperationException here is
      // rethrown as IllegalStateException.
      obj = (SingleExtensionValue.Key) UnsafeProvider.unsafe().allocateInstance(SingleExtensionValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    context.deserialize(codedIn, obj, argOffset);
    return obj;
  }
}
