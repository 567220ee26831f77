package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.bazel.bzlmod.BzlmodRepoRuleValue.Key;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Serializes BzlmodRepoRuleValue.Key as its one serializable field, arg, which is declared in
 * AbstractSkyKey and accessed through a raw field offset. Deserialization allocates a Key without
 * running a constructor and writes the decoded value straight into arg. The codec then interns the
 * result through intern(), so equal keys can share one instance.
 */
class BzlmodRepoRuleValue_Key_AutoCodec extends InterningObjectCodec<Key> {
  @SuppressWarnings({"unused", "UnnecessaryModifier"})
  private final long argOffset;

  BzlmodRepoRuleValue_Key_AutoCodec() {
    int __runtimeFieldCount =
        RuntimeHelpers.getSerializableFieldCount(BzlmodRepoRuleValue.Key.class);
    // The codec writes only arg, so if Key has any other number of serializable fields at runtime,
    // construction fails instead of silently dropping data.
    if (__runtimeFieldCount != 1) {
      throw new IllegalStateException(
          "BzlmodRepoRuleValue.Key's AutoCodec expected 1 fields, but there were "
              + __runtimeFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
    try {
      // arg is looked up on the superclass AbstractSkyKey, and the same offset is used for reading
      // in serialize and for writing in deserializeInterned.
      this.argOffset =
          UnsafeProvider.unsafe()
              .objectFieldOffset(
                  com.google.devtools.build.skyframe.AbstractSkyKey.class.getDeclaredField("arg"));
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<Key> getEncodedClass() {
    return BzlmodRepoRuleValue.Key.class;
  }

  @Override
  public Key intern(Key obj) {
    // Delegates to Key's own intern method, so deserialized keys follow the same interning as keys
    // created elsewhere.
    return Key.intern(obj);
  }

  @Override
  public void serialize(SerializationContext context, Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(UnsafeProvider.unsafe().getObject(obj, argOffset), codedOut);
  }

  @Override
  public Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Key instance;
    try {
      // allocateInstance skips every constructor, so arg stays null until the deserialize call
      // below fills it.
      instance = (Key) UnsafeProvider.unsafe().allocateInstance(Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    context.deserialize(codedIn, instance, BzlmodRepoRuleValue_Key_AutoCodec.this.argOffset);
    return instance;
  }
}
