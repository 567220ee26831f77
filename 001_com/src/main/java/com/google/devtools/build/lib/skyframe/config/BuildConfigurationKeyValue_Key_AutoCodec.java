/*
 * Encodes and decodes BuildConfigurationKeyValue.Key by its single buildOptions field. The
 * constructor resolves that field's raw memory offset once. serialize reads the field through the
 * offset, and deserializeInterned writes it through the offset on an instance made without any
 * constructor. intern hands each decoded key to Key.intern, so equal keys can be collapsed to one
 * shared instance.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;

import java.io.IOException;

/**
 * AutoCodec for {@link BuildConfigurationKeyValue.Key}.
 */
class BuildConfigurationKeyValue_Key_AutoCodec extends InterningObjectCodec<BuildConfigurationKeyValue.Key> {
  /**
   * Raw field offset of Key.buildOptions, used by the unsafe get on write and by the context on
   * read; fixed for the life of the codec.
   */
  private final long buildOptionsHandle;

  BuildConfigurationKeyValue_Key_AutoCodec() {
    // The count check makes construction fail fast if Key gains or loses serializable fields,
    // because this codec writes exactly one field and would otherwise drop or misread the others.
    int runtimeFieldCount = com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers.getSerializableFieldCount(BuildConfigurationKeyValue.Key.class);
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException("BuildConfigurationKeyValue.Key's AutoCodec expected 1 fields, but there were " + runtimeFieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
    try {
      // A missing field means Key no longer matches this codec, which is treated as a programming
      // error (AssertionError) rather than something to recover from.
      buildOptionsHandle = com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().objectFieldOffset(
          BuildConfigurationKeyValue.Key.class.getDeclaredField("buildOptions"));
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<BuildConfigurationKeyValue.Key> getEncodedClass() {
    return BuildConfigurationKeyValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public BuildConfigurationKeyValue.Key intern(BuildConfigurationKeyValue.Key input) {
    return BuildConfigurationKeyValue.Key.intern(input);
  }

  @Override
  public void serialize(com.google.devtools.build.lib.skyframe.serialization.SerializationContext context, BuildConfigurationKeyValue.Key input,
      com.google.protobuf.CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, IOException {
    // Only the buildOptions reference is written; how it is encoded is left to the context.
    context.serialize(com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().getObject(input, buildOptionsHandle),
        codedOut);
  }

  @Override
  public BuildConfigurationKeyValue.Key deserializeInterned(com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context,
      com.google.protobuf.CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, IOException {
    com.google.devtools.build.lib.skyframe.config.BuildConfigurationKeyValue.Key result;
    try {
      // allocateInstance creates an empty Key without running a constructor, so buildOptions stays
      // null until the context fills it.
      result = (com.google.devtools.build.lib.skyframe.config.BuildConfigurationKeyValue.Key) com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().allocateInstance(com.google.devtools.build.lib.skyframe.config.BuildConfigurationKeyValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The context stores the decoded value at buildOptionsHandle on result, possibly after this
    // method has returned.
    context.deserialize(codedIn, result, buildOptionsHandle);
    return result;
  }
}
