/*
 * Encodes and decodes ModuleExtensionId.IsolationKey records the same way. VarHandles on the
 * private module and usageExportedName fields feed serialize, which writes those two fields in
 * that order through the context. deserializeDeferred reads them in that same order into a
 * Builder, whose call builds a new IsolationKey from them.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class ModuleExtensionId_IsolationKey_AutoCodec
    extends DeferredObjectCodec<ModuleExtensionId.IsolationKey> {
  ModuleExtensionId_IsolationKey_AutoCodec() {}

  @Override
  public Class<ModuleExtensionId.IsolationKey> getEncodedClass() {
    return ModuleExtensionId.IsolationKey.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  private final VarHandle moduleHandle;
  private final VarHandle usageExportedNameHandle;

  {
    MethodHandles.Lookup privateLookup;
    try {
      MethodHandles.Lookup lookup = MethodHandles.lookup();
      // Record fields are private, so a private lookup into IsolationKey is needed; if it fails,
      // an IllegalStateException is thrown when the codec is created.
      privateLookup = MethodHandles.privateLookupIn(ModuleExtensionId.IsolationKey.class, lookup);
      // Only checks that private access to Record is available; the result is not used.
      MethodHandles.privateLookupIn(java.lang.Record.class, lookup);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    // The names and types must match the record's components; otherwise findVarHandle fails and
    // the codec constructor throws an AssertionError.
    try {
      moduleHandle =
          privateLookup.findVarHandle(
              ModuleExtensionId.IsolationKey.class,
              "module",
              ModuleKey.class);
      usageExportedNameHandle =
          privateLookup.findVarHandle(
              ModuleExtensionId.IsolationKey.class,
              "usageExportedName",
              String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      ModuleExtensionId.IsolationKey obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // module is written first and usageExportedName second, matching the setter order in
    // deserializeDeferred.
    context.serialize(
        (ModuleKey) moduleHandle.get(obj), codedOut);
    context.serialize(
        (String) usageExportedNameHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<ModuleExtensionId.IsolationKey> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The setters are static methods passed as callbacks; each casts the decoded Object to its
    // field type.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setModule);
    context.deserialize(codedIn, builder, Builder::setUsageExportedName);
    return builder;
  }

  class Builder implements DeferredValue<ModuleExtensionId.IsolationKey> {
    private ModuleKey module;
    private String usageExportedName;

    private static void setModule(Builder builder, Object field) {
      builder.module = (ModuleKey) field;
    }

    private static void setUsageExportedName(Builder builder, Object field) {
      builder.usageExportedName = (String) field;
    }

    /**
     * Fields not set by the callbacks remain null when the key is built.
     */
    @Override
    public ModuleExtensionId.IsolationKey call() {
      return new ModuleExtensionId.IsolationKey(
          module,
          usageExportedName);
    }
  }
}
