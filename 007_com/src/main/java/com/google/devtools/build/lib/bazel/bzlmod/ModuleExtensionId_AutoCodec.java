/*
 * Encodes a ModuleExtensionId as three consecutive values: the .bzl file label, the extension name
 * and the isolation key Optional. It decodes them in the same order into a Builder, which calls
 * the constructor once call() is invoked. Field access goes through private VarHandles resolved in
 * a static block, so the codec reads fields directly and needs no accessors. The isolation key is
 * passed to the context as a whole Optional object, and the context decides how its contents are
 * encoded.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Optional;

class ModuleExtensionId_AutoCodec extends DeferredObjectCodec<ModuleExtensionId> {

  private static final VarHandle bzlFileLabelHandle;
  private static final VarHandle extensionNameHandle;
  private static final VarHandle isolationKeyHandle;

  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(ModuleExtensionId.class, MethodHandles.lookup());
      bzlFileLabelHandle = lookup.findVarHandle(ModuleExtensionId.class, "bzlFileLabel", Label.class);
      extensionNameHandle = lookup.findVarHandle(ModuleExtensionId.class, "extensionName", String.class);
      // The handle is typed with the raw Optional class because findVarHandle takes the erased
      // field type.
      isolationKeyHandle = lookup.findVarHandle(ModuleExtensionId.class, "isolationKey", Optional.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ModuleExtensionId> getEncodedClass() {
    return ModuleExtensionId.class;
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
  public MemoizationEquality getMemoizationEquality(ModuleExtensionId obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, ModuleExtensionId obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // This sequence is the wire order; each context.deserialize call below consumes one value in
    // the same order.
    context.serialize((Object) bzlFileLabelHandle.get(obj), codedOut);
    context.serialize((Object) extensionNameHandle.get(obj), codedOut);
    context.serialize((Object) isolationKeyHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ModuleExtensionId_AutoCodec.Builder builder = new ModuleExtensionId_AutoCodec.Builder();
    // The label is read first, matching the first value written by serialize.
    context.deserialize(
        codedIn,
        builder,
        ModuleExtensionId_AutoCodec.Builder::setBzlFileLabel);
    context.deserialize(
        codedIn,
        builder,
        ModuleExtensionId_AutoCodec.Builder::setExtensionName);
    context.deserialize(
        codedIn,
        builder,
        ModuleExtensionId_AutoCodec.Builder::setIsolationKey);
    return builder;
  }

  class Builder implements DeferredValue<ModuleExtensionId> {
    private Label bzlFileLabel;
    private String extensionName;
    /**
     * Raw Optional matches the erased value the setter receives; the element type is not tracked
     * here.
     */
    private Optional isolationKey;

    private static void setBzlFileLabel(ModuleExtensionId_AutoCodec.Builder builder, Object value) {
      builder.bzlFileLabel = (Label) value;
    }

    private static void setExtensionName(ModuleExtensionId_AutoCodec.Builder builder, Object value) {
      builder.extensionName = (String) value;
    }

    private static void setIsolationKey(ModuleExtensionId_AutoCodec.Builder builder, Object value) {
      // Unchecked cast to raw Optional; the element type is not verified at this point.
      builder.isolationKey = (Optional) value;
    }

    @Override
    public ModuleExtensionId call() {
      // All three fields must have been set by their callbacks before call() runs, or null reaches
      // the constructor.
      return new ModuleExtensionId(bzlFileLabel, extensionName, isolationKey);
    }
  }
}
