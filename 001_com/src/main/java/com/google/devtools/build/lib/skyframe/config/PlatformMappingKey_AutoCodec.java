/*
 * Encodes a PlatformMappingKey as its path object followed by the raw wasExplicitlySetByUser
 * boolean. Decoding allocates an empty key and fills both fields through raw memory offsets. The
 * constructor checks that PlatformMappingKey has exactly two serializable fields and resolves
 * their offsets. serialize and deserializeInterned use those offsets in the same order, and intern
 * hands decoded keys to PlatformMappingKey.intern.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;

import java.io.IOException;

/**
 * AutoCodec for {@link PlatformMappingKey}.
 */
class PlatformMappingKey_AutoCodec extends InterningObjectCodec<PlatformMappingKey> {
  /**
   * Raw offsets of the path and wasExplicitlySetByUser fields, shared by the write and read paths.
   */
  private final long pathHandle;
  private final long wasExplicitlySetByUserHandle;

  PlatformMappingKey_AutoCodec() {
    int runtimeFieldCount = com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers.getSerializableFieldCount(PlatformMappingKey.class);
    // Any count other than 2 stops construction, because this codec writes exactly two fields and
    // would lose or misplace any others.
    if (runtimeFieldCount != 2) {
      throw new IllegalStateException("PlatformMappingKey's AutoCodec expected 2 fields, but there were " + runtimeFieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
    try {
      pathHandle = com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().objectFieldOffset(
          PlatformMappingKey.class.getDeclaredField("path"));
      wasExplicitlySetByUserHandle = com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().objectFieldOffset(
          PlatformMappingKey.class.getDeclaredField("wasExplicitlySetByUser"));
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<PlatformMappingKey> getEncodedClass() {
    return PlatformMappingKey.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public PlatformMappingKey intern(PlatformMappingKey input) {
    return PlatformMappingKey.intern(input);
  }

  @Override
  public void serialize(com.google.devtools.build.lib.skyframe.serialization.SerializationContext context, PlatformMappingKey input,
      com.google.protobuf.CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, IOException {
    // path is encoded by the context, and wasExplicitlySetByUser follows it as a bare protobuf
    // bool.
    context.serialize(com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().getObject(input, pathHandle),
        codedOut);
    // getBoolean is used because the field is primitive; getObject applies only to reference
    // fields such as path.
    codedOut.writeBoolNoTag(com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().getBoolean(input,
        wasExplicitlySetByUserHandle));
  }

  @Override
  public PlatformMappingKey deserializeInterned(com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context,
      com.google.protobuf.CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, IOException {
    com.google.devtools.build.lib.skyframe.config.PlatformMappingKey result;
    try {
      // allocateInstance runs no constructor, so path starts null and wasExplicitlySetByUser
      // starts false until they are set below.
      result = (com.google.devtools.build.lib.skyframe.config.PlatformMappingKey) com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().allocateInstance(com.google.devtools.build.lib.skyframe.config.PlatformMappingKey.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // path is read first to match the write order; the context may store it at pathHandle later.
    context.deserialize(codedIn, result, pathHandle);
    // The boolean is read and stored immediately, from the bytes that follow path's encoding.
    com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().putBoolean(result, wasExplicitlySetByUserHandle, codedIn.readBool());
    return result;
  }
}
