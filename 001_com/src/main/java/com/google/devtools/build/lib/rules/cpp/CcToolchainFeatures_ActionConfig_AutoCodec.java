/*
 * Serializes CcToolchainFeatures.ActionConfig field by field, using raw field offsets from
 * UnsafeProvider instead of its constructor. The constructor checks that the class has exactly six
 * serializable fields and records an offset for each one. serialize writes the fields in a fixed
 * order: configName, actionName, tools, flagSets, enabled, implies. deserializeInterned reads them
 * back in that same order into an instance allocated without running a constructor. intern
 * delegates canonicalization to ActionConfig.intern.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** AutoCodec for {@link CcToolchainFeatures.ActionConfig}. */
class CcToolchainFeatures_ActionConfig_AutoCodec
    extends InterningObjectCodec<CcToolchainFeatures.ActionConfig> {

  /**
   * Each handle is a field offset, not a VarHandle. It is valid only for ActionConfig instances
   * and is passed to Unsafe getters and putters, and to context.deserialize as the write target.
   */
  private final long configNameHandle;

  private final long actionNameHandle;

  private final long toolsHandle;

  private final long flagSetsHandle;

  private final long enabledHandle;

  private final long impliesHandle;

  CcToolchainFeatures_ActionConfig_AutoCodec() {
    int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(CcToolchainFeatures.ActionConfig.class);
    // Guards the hard-coded field list. If ActionConfig gains a seventh serializable field,
    // runtimeFieldCount is 7 and construction fails, rather than the codec silently skipping that
    // field.
    if (runtimeFieldCount != 6) {
      throw new IllegalStateException(
          "CcToolchainFeatures.ActionConfig's AutoCodec expected 6 fields, but there were "
              + runtimeFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }

    try {
      // getDeclaredField looks up each field by exact name, so renaming any of these six fields
      // makes construction fail with an AssertionError.
      configNameHandle =
          UnsafeProvider.unsafe()
              .objectFieldOffset(
                  CcToolchainFeatures.ActionConfig.class.getDeclaredField("configName"));

      actionNameHandle =
          UnsafeProvider.unsafe()
              .objectFieldOffset(
                  CcToolchainFeatures.ActionConfig.class.getDeclaredField("actionName"));

      toolsHandle =
          UnsafeProvider.unsafe()
              .objectFieldOffset(CcToolchainFeatures.ActionConfig.class.getDeclaredField("tools"));

      flagSetsHandle =
          UnsafeProvider.unsafe()
              .objectFieldOffset(
                  CcToolchainFeatures.ActionConfig.class.getDeclaredField("flagSets"));

      enabledHandle =
          UnsafeProvider.unsafe()
              .objectFieldOffset(CcToolchainFeatures.ActionConfig.class.getDeclaredField("enabled"));

      impliesHandle =
          UnsafeProvider.unsafe()
              .objectFieldOffset(
                  CcToolchainFeatures.ActionConfig.class.getDeclaredField("implies"));

    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<CcToolchainFeatures.ActionConfig> getEncodedClass() {
    return CcToolchainFeatures.ActionConfig.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public CcToolchainFeatures.ActionConfig intern(CcToolchainFeatures.ActionConfig value) {
    return CcToolchainFeatures.ActionConfig.intern(value);
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcToolchainFeatures.ActionConfig obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(
        UnsafeProvider.unsafe().getObject(obj, this.configNameHandle),
        codedOut);

    context.serialize(
        UnsafeProvider.unsafe().getObject(obj, this.actionNameHandle),
        codedOut);

    context.serialize(
        UnsafeProvider.unsafe().getObject(obj, this.toolsHandle),
        codedOut);

    context.serialize(
        UnsafeProvider.unsafe().getObject(obj, this.flagSetsHandle),
        codedOut);

    // enabled is a primitive boolean, so it is written directly as an untagged bool instead of
    // through the context. Its position between flagSets and implies must match the readBool in
    // deserializeInterned.
    codedOut.writeBoolNoTag(UnsafeProvider.unsafe().getBoolean(obj, this.enabledHandle));

    context.serialize(
        UnsafeProvider.unsafe().getObject(obj, this.impliesHandle),
        codedOut);
  }

  @Override
  public CcToolchainFeatures.ActionConfig deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    CcToolchainFeatures.ActionConfig instance;
    try {
      // allocateInstance creates an ActionConfig with every field at its default (null or false)
      // and skips any constructor checks. All six fields are then filled only by the offset writes
      // below.
      instance =
          (CcToolchainFeatures.ActionConfig)
              UnsafeProvider.unsafe()
                  .allocateInstance(CcToolchainFeatures.ActionConfig.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }

    // The context stores the decoded object into instance at the given offset. Reads must follow
    // exactly the order serialize used, or each value lands in the wrong field.
    context.deserialize(
        codedIn,
        instance,
        this.configNameHandle);

    context.deserialize(
        codedIn,
        instance,
        this.actionNameHandle);

    context.deserialize(
        codedIn,
        instance,
        this.toolsHandle);

    context.deserialize(
        codedIn,
        instance,
        this.flagSetsHandle);

    UnsafeProvider.unsafe().putBoolean(instance, this.enabledHandle, codedIn.readBool());

    context.deserialize(
        codedIn,
        instance,
        this.impliesHandle);

    return instance;
  }
}
