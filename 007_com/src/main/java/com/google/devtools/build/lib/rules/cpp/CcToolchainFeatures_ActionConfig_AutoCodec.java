/*
 * Encodes CcToolchainFeatures.ActionConfig field by field. On decode it fills a raw instance
 * directly in memory, and intern() delegates to ActionConfig.intern. For each of six fields the
 * static block records two things: a VarHandle, which serialize uses to read the value, and an
 * Unsafe field offset, which deserializeInterned uses to write it. The constructor checks at
 * runtime that the class has exactly six serializable fields, so a field added without changing
 * this codec fails loudly instead of being silently skipped. The fixed order is configName,
 * actionName, tools, flagSets, enabled, implies. Only enabled is written straight to the stream;
 * the rest go through the context.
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
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;

class CcToolchainFeatures_ActionConfig_AutoCodec
    extends InterningObjectCodec<CcToolchainFeatures.ActionConfig> {
  private static final VarHandle configNameHandle;

  private static final long configNameOffset;

  private static final VarHandle actionNameHandle;

  private static final long actionNameOffset;

  private static final VarHandle toolsHandle;

  private static final long toolsOffset;

  private static final VarHandle flagSetsHandle;

  private static final long flagSetsOffset;

  private static final VarHandle enabledHandle;

  private static final long enabledOffset;

  private static final VarHandle impliesHandle;

  private static final long impliesOffset;

  static {
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              CcToolchainFeatures.ActionConfig.class, MethodHandles.lookup());
      // One Field object is reused for each lookup. The handle and the offset for a field both
      // come from the same Field, so serialize reads and deserializeInterned writes the same slot.
      Field field;
      field = CcToolchainFeatures.ActionConfig.class.getDeclaredField("configName");
      configNameHandle = lookup.unreflectVarHandle(field);
      // objectFieldOffset yields the offset that deserializeInterned passes to the context, or to
      // putBoolean for enabled.
      configNameOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
      field = CcToolchainFeatures.ActionConfig.class.getDeclaredField("actionName");
      actionNameHandle = lookup.unreflectVarHandle(field);
      actionNameOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
      field = CcToolchainFeatures.ActionConfig.class.getDeclaredField("tools");
      toolsHandle = lookup.unreflectVarHandle(field);
      toolsOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
      field = CcToolchainFeatures.ActionConfig.class.getDeclaredField("flagSets");
      flagSetsHandle = lookup.unreflectVarHandle(field);
      flagSetsOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
      field = CcToolchainFeatures.ActionConfig.class.getDeclaredField("enabled");
      enabledHandle = lookup.unreflectVarHandle(field);
      enabledOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
      field = CcToolchainFeatures.ActionConfig.class.getDeclaredField("implies");
      impliesHandle = lookup.unreflectVarHandle(field);
      impliesOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // If any of the six fields is missing, class initialization fails with an AssertionError.
      throw new AssertionError(e);
    }
  }

  CcToolchainFeatures_ActionConfig_AutoCodec() {
    // The expected count of 6 matches the six values serialize writes. Any other count throws
    // IllegalStateException when the codec is constructed, before any object is encoded.
    int serializableFieldCount = RuntimeHelpers.getSerializableFieldCount(CcToolchainFeatures.ActionConfig.class);
    if (serializableFieldCount != 6) {
      throw new IllegalStateException("CcToolchainFeatures.ActionConfig" + "'s AutoCodec expected " + 6 + " fields, but there were " + serializableFieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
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
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(CcToolchainFeatures.ActionConfig objectOfImplementingClass) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public CcToolchainFeatures.ActionConfig intern(CcToolchainFeatures.ActionConfig object) {
    // Returns whatever ActionConfig.intern gives for the freshly decoded object, which may be a
    // different instance than the one passed in.
    return CcToolchainFeatures.ActionConfig.intern(object);
  }

  @Override
  public void serialize(SerializationContext serializationContext,
      CcToolchainFeatures.ActionConfig objectOfImplementingClass, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    serializationContext.serialize((Object) configNameHandle.get(objectOfImplementingClass), codedOut);
    serializationContext.serialize((Object) actionNameHandle.get(objectOfImplementingClass), codedOut);
    serializationContext.serialize((Object) toolsHandle.get(objectOfImplementingClass), codedOut);
    serializationContext.serialize((Object) flagSetsHandle.get(objectOfImplementingClass), codedOut);
    // enabled is a primitive boolean, so it is written as a single untagged bool.
    // deserializeInterned must read it with readBool at this same fifth position.
    codedOut.writeBoolNoTag((boolean) enabledHandle.get(objectOfImplementingClass));
    serializationContext.serialize((Object) impliesHandle.get(objectOfImplementingClass), codedOut);
  }

  @Override
  public CcToolchainFeatures.ActionConfig deserializeInterned(AsyncDeserializationContext deserializationContext,
      CodedInputStream codedIn) throws SerializationException, IOException {
    CcToolchainFeatures.ActionConfig instance;
    try {
      // allocateInstance creates the object without running any constructor, so every field stays
      // null or false until the writes below fill it.
      instance =
          (CcToolchainFeatures.ActionConfig)
              UnsafeProvider.unsafe()
                  .allocateInstance(CcToolchainFeatures.ActionConfig.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // Each call gives the context the instance and a field offset, and the decoded value is stored
    // at that offset. The order matches serialize.
    deserializationContext.deserialize(codedIn, instance, configNameOffset);
    deserializationContext.deserialize(codedIn, instance, actionNameOffset);
    deserializationContext.deserialize(codedIn, instance, toolsOffset);
    deserializationContext.deserialize(codedIn, instance, flagSetsOffset);
    // The boolean is read from the stream and stored right away, between flagSets and implies,
    // exactly where serialize placed it.
    UnsafeProvider.unsafe().putBoolean(instance, enabledOffset, codedIn.readBool());
    deserializationContext.deserialize(codedIn, instance, impliesOffset);
    return instance;
  }
}
