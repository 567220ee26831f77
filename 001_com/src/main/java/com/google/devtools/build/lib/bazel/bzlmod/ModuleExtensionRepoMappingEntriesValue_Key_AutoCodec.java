/*
 * Serializes ModuleExtensionRepoMappingEntriesValue.Key as just the object held in the arg field
 * it inherits from AbstractSkyKey, which is read by raw field offset. Deserializing allocates a
 * Key without running any constructor and lets the context write the decoded argument into that
 * field at the same offset. intern delegates to Key.intern for the codec's interning step.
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

class ModuleExtensionRepoMappingEntriesValue_Key_AutoCodec extends InterningObjectCodec<ModuleExtensionRepoMappingEntriesValue.Key> {
  private final long argOffset;

  ModuleExtensionRepoMappingEntriesValue_Key_AutoCodec() {
    // The codec writes exactly one field. The constructor refuses to build when reflection reports
    // any other number of serializable fields on Key, since fields beyond arg would not be
    // written.
    int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(ModuleExtensionRepoMappingEntriesValue.Key.class);
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException(
          "ModuleExtensionRepoMappingEntriesValue.Key's AutoCodec expected 1 fields,"
              + " but there were "
              + runtimeFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
    try {
      // The offset is looked up on AbstractSkyKey, where arg is declared, not on Key.
      this.argOffset = UnsafeProvider.unsafe().objectFieldOffset(AbstractSkyKey.class.getDeclaredField("arg"));
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ModuleExtensionRepoMappingEntriesValue.Key> getEncodedClass() {
    return ModuleExtensionRepoMappingEntriesValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ModuleExtensionRepoMappingEntriesValue.Key intern(ModuleExtensionRepoMappingEntriesValue.Key obj) {
    // Delegates to Key.intern, so the codec returns whatever canonical instance Key's own
    // interning yields.
    return ModuleExtensionRepoMappingEntriesValue.Key.intern(obj);
  }

  @Override
  public void serialize(SerializationContext context, ModuleExtensionRepoMappingEntriesValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(UnsafeProvider.unsafe().getObject(obj, argOffset), codedOut);
  }

  @Override
  public ModuleExtensionRepoMappingEntriesValue.Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ModuleExtensionRepoMappingEntriesValue.Key instance;
    try {
      // allocateInstance skips constructors, so arg stays null until the context fills it through
      // argOffset.
      instance = (ModuleExtensionRepoMappingEntriesValue.Key)UnsafeProvider.unsafe().allocateInstance(ModuleExtensionRepoMappingEntriesValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    context.deserialize(codedIn, instance, argOffset);
    return instance;
  }
}
