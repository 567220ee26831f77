/*
 * Encodes a BazelFetchAllValue.Key for Skyframe serialization by writing only the arg field it
 * inherits from AbstractSkyKey, reached through an Unsafe field offset. Decoding allocates a Key
 * without running any constructor and has the context write arg into it. The InterningObjectCodec
 * base then passes results through intern(), which delegates to Key.intern. The constructor checks
 * that the Key class has exactly one serializable field, so this one-field encoding stays
 * complete.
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

class BazelFetchAllValue_Key_AutoCodec extends InterningObjectCodec<BazelFetchAllValue.Key> {
  // Field offset of AbstractSkyKey.arg, read and written through Unsafe.
  private final long argOffset;

  BazelFetchAllValue_Key_AutoCodec() {
    // If Key gains another serializable field, creating the codec fails here instead of later
    // dropping that field's data.
    int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(BazelFetchAllValue.Key.class);
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException(
          "BazelFetchAllValue.Key's AutoCodec expected 1 fields, but there were "
              + runtimeFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
    try {
      // The offset is looked up once and reused for every read and write.
      this.argOffset = UnsafeProvider.unsafe()
          .objectFieldOffset(AbstractSkyKey.class.getDeclaredField("arg"));
    } catch (NoSuchFieldException e) {
      // A missing arg field means AbstractSkyKey no longer has the layout this codec relies on.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<BazelFetchAllValue.Key> getEncodedClass() {
    return BazelFetchAllValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    // Returns true so the codec asks to be registered automatically.
    return true;
  }

  @Override
  public BazelFetchAllValue.Key intern(BazelFetchAllValue.Key original) {
    // Equal keys collapse to one shared instance.
    return BazelFetchAllValue.Key.intern(original);
  }

  @Override
  public void serialize(
      SerializationContext context, BazelFetchAllValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // arg is handed to the context, so whatever codec handles arg's type encodes it.
    context.serialize(UnsafeProvider.unsafe().getObject(obj, argOffset), codedOut);
  }

  @Override
  public BazelFetchAllValue.Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    BazelFetchAllValue.Key instance;
    try {
      // allocateInstance skips constructors, so arg is null until the context fills it.
      instance =
          (BazelFetchAllValue.Key)
              UnsafeProvider.unsafe()
                  .allocateInstance(BazelFetchAllValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The context stores the decoded value into the instance at argOffset instead of returning it.
    context.deserialize(codedIn, instance, argOffset);
    return instance;
  }
}
