/*
 * Encodes SingleExtensionValue.EvalKey as the single object in its arg field, declared by
 * AbstractSkyKey and located by a memory offset found in the constructor. Decoding allocates an
 * EvalKey without running a constructor and has the context place the decoded object at that
 * offset. intern defers to EvalKey.intern.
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

class SingleExtensionValue_EvalKey_AutoCodec extends InterningObjectCodec<SingleExtensionValue.EvalKey> {

  private final long argOffset;

  SingleExtensionValue_EvalKey_AutoCodec() {
    // Only arg is written, so the constructor requires EvalKey to have exactly one serializable
    // field and throws IllegalStateException otherwise, rather than letting extra fields drop
    // silently.
    int serializableFields = RuntimeHelpers.getSerializableFieldCount(SingleExtensionValue.EvalKey.class);
    if (serializableFields != 1) {
      throw new IllegalStateException("SingleExtensionValue.EvalKey's AutoCodec expected 1 fields, but there were " + serializableFields + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
    try {
      // The offset is taken from the declaring class AbstractSkyKey and then applied to EvalKey
      // objects.
      this.argOffset = UnsafeProvider.unsafe().objectFieldOffset(AbstractSkyKey.class.getDeclaredField("arg"));
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<SingleExtensionValue.EvalKey> getEncodedClass() {
    return SingleExtensionValue.EvalKey.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SingleExtensionValue.EvalKey intern(SingleExtensionValue.EvalKey input) {
    return SingleExtensionValue.EvalKey.intern(input);
  }

  @Override
  public void serialize(SerializationContext context, SingleExtensionValue.EvalKey object,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // Whatever arg holds is serialized through the context, so its type must itself be
    // serializable there.
    context.serialize(UnsafeProvider.unsafe().getObject(object, argOffset), codedOut);
  }

  @Override
  public SingleExtensionValue.EvalKey deserializeInterned(AsyncDeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    SingleExtensionValue.EvalKey obj;
    try {
      // No constructor runs, so any checks or setup in EvalKey's constructors are skipped and arg
      // is null until it is filled below.
      obj = (SingleExtensionValue.EvalKey) UnsafeProvider.unsafe().allocateInstance(SingleExtensionValue.EvalKey.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The decoded arg is stored at argOffset, and the same object is returned.
    context.deserialize(codedIn, obj, argOffset);
    return obj;
  }
}
