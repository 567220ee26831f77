/*
 * Converts RepositoryDirectoryValue.Key objects to and from a byte stream by encoding only the arg
 * field they inherit from AbstractSkyKey. The constructor first checks that Key has exactly one
 * serializable field, then records the memory offset of arg. serialize reads arg at that offset
 * and encodes it with the context. deserializeInterned allocates a bare Key and has the context
 * write the decoded arg into it at the same offset. The intern method hands keys to Key.intern.
 */
package com.google.devtools.build.lib.rules.repository;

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

/** AutoCodec for {@link com.google.devtools.build.lib.rules.repository.RepositoryDirectoryValue.Key}. */
class RepositoryDirectoryValue_Key_AutoCodec extends InterningObjectCodec<RepositoryDirectoryValue.Key> {
  /**
   * This is the offset of the arg field inside a Key object, used for both reading and writing
   * that field.
   */
  private final long argHandle;

  RepositoryDirectoryValue_Key_AutoCodec() {
    int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(com.google.devtools.build.lib.rules.repository.RepositoryDirectoryValue.Key.class);
    // Any serializable field beyond arg would be silently dropped by this codec, so a count other
    // than 1 stops construction.
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException(
          "RepositoryDirectoryValue.Key's AutoCodec expected 1 fields, but there were "
              + runtimeFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }

    try {
      // The field is looked up on AbstractSkyKey because arg is declared there rather than on Key
      // itself.
      argHandle = UnsafeProvider.unsafe().objectFieldOffset(AbstractSkyKey.class.getDeclaredField("arg"));
      } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<com.google.devtools.build.lib.rules.repository.RepositoryDirectoryValue.Key> getEncodedClass() {
    return com.google.devtools.build.lib.rules.repository.RepositoryDirectoryValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public RepositoryDirectoryValue.Key intern(RepositoryDirectoryValue.Key
      obj) {
    // Key.intern determines which Key instance is returned for the given object.
    return RepositoryDirectoryValue.Key.intern(obj);
  }

  @Override
  public void serialize(
      SerializationContext context,
      RepositoryDirectoryValue.Key obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // arg is read as a plain Object and encoded by whatever codec the context selects for its
    // runtime type.
    context.serialize(UnsafeProvider.unsafe().getObject(obj, argHandle), codedOut);
  }

  @Override
  public RepositoryDirectoryValue.Key deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The instance is allocated without a constructor; its field is filled in by offset.
    RepositoryDirectoryValue.Key instance;
    try {
      instance = (com.google.devtools.build.lib.rules.repository.RepositoryDirectoryValue.Key)
          UnsafeProvider.unsafe().allocateInstance(com.google.devtools.build.lib.rules.repository.RepositoryDirectoryValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The decoded arg is stored into the new instance at argHandle, which is the only field this
    // codec fills.
    context.deserialize(codedIn, instance, argHandle);
    return instance;
  }
}
