/*
 * Serializes an IsolationKey as its module key followed by the usage's exported name.
 * Deserialization feeds those two values, in that order, into a Builder whose call() constructs
 * the IsolationKey. VarHandles for the two private fields are looked up once at class load, and
 * the lookup checks the field types. Each value is handed to the context, which chooses how the
 * nested ModuleKey and String are encoded.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.bazel.bzlmod.ModuleExtensionId.IsolationKey;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class ModuleExtensionId_IsolationKey_AutoCodec extends DeferredObjectCodec<IsolationKey> {

  private static final VarHandle moduleHandle;
  private static final VarHandle usageExportedNameHandle;

  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(IsolationKey.class, MethodHandles.lookup());
      // The lookup fails with an AssertionError if module is renamed or is no longer declared as a
      // ModuleKey.
      moduleHandle = lookup.findVarHandle(IsolationKey.class, "module", ModuleKey.class);
      usageExportedNameHandle = lookup.findVarHandle(IsolationKey.class, "usageExportedName", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<IsolationKey> getEncodedClass() {
    return IsolationKey.class;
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
  public MemoizationEquality getMemoizationEquality(IsolationKey obj) {
    // Memoization compares instances by reference rather than by equals.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, IsolationKey obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The module is written first and the name second; deserializeDeferred relies on this order.
    context.serialize((Object) moduleHandle.get(obj), codedOut);
    context.serialize((Object) usageExportedNameHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ModuleExtensionId_IsolationKey_AutoCodec.Builder builder = new ModuleExtensionId_IsolationKey_AutoCodec.Builder();
    // The setters are registered in the same order serialize writes, so each callback receives the
    // matching value.
    context.deserialize(
        codedIn,
        builder,
        ModuleExtensionId_IsolationKey_AutoCodec.Builder::setModule);
    context.deserialize(
        codedIn,
        builder,
        ModuleExtensionId_IsolationKey_AutoCodec.Builder::setUsageExportedName);
    return builder;
  }

  class Builder implements DeferredValue<IsolationKey> {
    private ModuleKey module;
    private String usageExportedName;

    /**
     * Static so it can be passed as a method reference; the cast throws ClassCastException on a
     * value of another type.
     */
    private static void setModule(ModuleExtensionId_IsolationKey_AutoCodec.Builder builder, Object value) {
      builder.module = (ModuleKey) value;
    }

    private static void setUsageExportedName(ModuleExtensionId_IsolationKey_AutoCodec.Builder builder, Object value) {
      builder.usageExportedName = (String) value;
    }

    @Override
    public IsolationKey call() {
      // Builds the key from whatever the two setters stored, so both must have run before call().
      return new IsolationKey(module, usageExportedName);
    }
  }
}
