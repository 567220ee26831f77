/*
 * Encodes and decodes ModuleExtensionId records for Skyframe serialization by reading the record's
 * private fields directly through VarHandles. serialize writes bzlFileLabel, extensionName and
 * isolationKey in that order, handing each one to the context. deserializeDeferred reads them back
 * in the same order into a Builder. The Builder is returned as the deferred value, and its call
 * builds the record from the three collected fields, so the write and read orders must stay in
 * step.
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
  ModuleExtensionId_AutoCodec() {}

  @Override
  public Class<ModuleExtensionId> getEncodedClass() {
    return ModuleExtensionId.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  /**
   * Resolved once per codec instance by the initializer below; serialize reads the record's
   * private fields through them.
   */
  private final VarHandle bzlFileLabelHandle;
  private final VarHandle extensionNameHandle;
  private final VarHandle isolationKeyHandle;

  {
    // Record component fields are private, so a private lookup into ModuleExtensionId is required;
    // if it fails, an IllegalStateException is thrown while the codec is being constructed.
    MethodHandles.Lookup privateLookup;
    try {
      MethodHandles.Lookup lookup = MethodHandles.lookup();
      privateLookup = MethodHandles.privateLookupIn(ModuleExtensionId.class, lookup);
      // Only checks that private access to Record is available; the result is not used.
      MethodHandles.privateLookupIn(java.lang.Record.class, lookup);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    // Names and types must match the record components exactly, or findVarHandle fails and
    // construction ends in an AssertionError.
    try {
      bzlFileLabelHandle =
          privateLookup.findVarHandle(
              ModuleExtensionId.class,
              "bzlFileLabel",
              Label.class);
      extensionNameHandle =
          privateLookup.findVarHandle(
              ModuleExtensionId.class,
              "extensionName",
              String.class);
      isolationKeyHandle =
          privateLookup.findVarHandle(
              ModuleExtensionId.class,
              "isolationKey",
              Optional.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, ModuleExtensionId obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Must stay in the same order as the reads in deserializeDeferred, or decoded values land in
    // the wrong fields.
    context.serialize(
        (Label) bzlFileLabelHandle.get(obj), codedOut);
    context.serialize(
        (String) extensionNameHandle.get(obj), codedOut);
    context.serialize(
        (Optional) isolationKeyHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<ModuleExtensionId> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The static setters act as callbacks that cast each decoded Object to its field type.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setBzlFileLabel);
    context.deserialize(codedIn, builder, Builder::setExtensionName);
    context.deserialize(codedIn, builder, Builder::setIsolationKey);
    return builder;
  }

  class Builder implements DeferredValue<ModuleExtensionId> {
    private Label bzlFileLabel;
    private String extensionName;
    private Optional isolationKey;

    private static void setBzlFileLabel(Builder builder, Object field) {
      builder.bzlFileLabel = (Label) field;
    }

    private static void setExtensionName(Builder builder, Object field) {
      builder.extensionName = (String) field;
    }

    private static void setIsolationKey(Builder builder, Object field) {
      builder.isolationKey = (Optional) field;
    }

    /**
     * Any field that no callback has set is passed to the constructor as null.
     */
    @Override
    public ModuleExtensionId call() {
      return new ModuleExtensionId(
          bzlFileLabel,
          extensionName,
          isolationKey);
    }
  }
}
