/*
 * Serializes SingleExtensionUsagesValue.Key by writing only the object held in the arg field that
 * the key inherits from AbstractSkyKey. The constructor checks the key's field count and records
 * that field's memory offset. serialize reads through the offset, and deserializeInterned
 * allocates a bare key and lets the context fill the same offset. Interning is delegated to the
 * key class.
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

class SingleExtensionUsagesValue_Key_AutoCodec extends InterningObjectCodec<SingleExtensionUsagesValue.Key> {

  /**
   * Memory offset of AbstractSkyKey.arg, computed once and used both to read and to fill that
   * field.
   */
  private final long argOffset;

  SingleExtensionUsagesValue_Key_AutoCodec() {
    // The codec writes exactly one value, so a key with any other number of serializable fields
    // would lose or misread data; the mismatch fails here, at construction, instead of during a
    // round trip.
    int serializableFields = RuntimeHelpers.getSerializableFieldCount(SingleExtensionUsagesValue.Key.class);
    if (serializableFields != 1) {
      throw new IllegalStateException("SingleExtensionUsagesValue.Key's AutoCodec expected 1 fields, but there were " + serializableFields + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
    try {
      // getDeclaredField searches only AbstractSkyKey itself, where arg is declared; a missing
      // field is treated as impossible and raised as AssertionError.
      this.argOffset = UnsafeProvider.unsafe().objectFieldOffset(AbstractSkyKey.class.getDeclaredField("arg"));
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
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
  public SingleExtensionUsagesValue.Key intern(SingleExtensionUsagesValue.Key input) {
    return SingleExtensionUsagesValue.Key.intern(input);
  }

  @Override
  public void serialize(SerializationContext context, SingleExtensionUsagesValue.Key object,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // The arg object goes to the context, which picks the encoding for its runtime type, so that
    // type needs a codec of its own.
    context.serialize(UnsafeProvider.unsafe().getObject(object, argOffset), codedOut);
  }

  @Override
  public SingleExtensionUsagesValue.Key deserializeInterned(AsyncDeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    SingleExtensionUsagesValue.Key obj;
    try {
      // allocateInstance creates the key without running any constructor, so arg is null until the
      // context stores into it.
      obj = (SingleExtensionUsagesValue.Key) UnsafeProvider.unsafe().allocateInstance(SingleExtensionUsagesValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The context stores the decoded arg at argOffset in the bare object, which is then returned.
    context.deserialize(codedIn, obj, argOffset);
    return obj;
  }
}
