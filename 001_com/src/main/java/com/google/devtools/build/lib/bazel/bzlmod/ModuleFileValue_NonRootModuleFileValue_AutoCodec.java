/*
 * Serializes and restores ModuleFileValue.NonRootModuleFileValue, whose module and
 * registryFileHashes fields are read through VarHandles from a private lookup. serialize hands the
 * InterimModule and then the registry file hash map to the serialization context, and
 * deserializeDeferred asks the context for them in that same order. Each decoded object reaches
 * the Builder through its own setter callback. Calling the Builder passes both to the record's
 * constructor.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class ModuleFileValue_NonRootModuleFileValue_AutoCodec extends DeferredObjectCodec<ModuleFileValue.NonRootModuleFileValue> {
  private final VarHandle moduleHandle;
  private final VarHandle registryFileHashesHandle;

  /**
   * Access failures surface as IllegalStateException. A missing module or registryFileHashes
   * field, or one whose type is no longer InterimModule or ImmutableMap, surfaces as
   * AssertionError.
   */
  ModuleFileValue_NonRootModuleFileValue_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(ModuleFileValue.NonRootModuleFileValue.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      moduleHandle = lookup.findVarHandle(ModuleFileValue.NonRootModuleFileValue.class, "module", InterimModule.class);
      registryFileHashesHandle = lookup.findVarHandle(ModuleFileValue.NonRootModuleFileValue.class, "registryFileHashes", ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ModuleFileValue.NonRootModuleFileValue> getEncodedClass() {
    return ModuleFileValue.NonRootModuleFileValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context,
      ModuleFileValue.NonRootModuleFileValue obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize((InterimModule)moduleHandle.get(obj), codedOut);
    // Swapping these two writes without swapping the two reads in deserializeDeferred would hand
    // each decoded object to the wrong setter, whose cast would then throw.
    context.serialize((ImmutableMap)registryFileHashesHandle.get(obj), codedOut);
  }

  /** Builder for ModuleFileValue.NonRootModuleFileValue. */
  class Builder implements DeferredObjectCodec.DeferredValue<ModuleFileValue.NonRootModuleFileValue> {
    private InterimModule module;
    /**
     * The raw ImmutableMap type matches the VarHandle lookup, so the map's key and value types are
     * not checked when restoring.
     */
    private ImmutableMap registryFileHashes;

    @Override
    public ModuleFileValue.NonRootModuleFileValue call() {
      // Uses whatever the callbacks have stored; a field whose callback has not yet run is still
      // null here.
      return new ModuleFileValue.NonRootModuleFileValue(
        this.module,
        this.registryFileHashes);
    }

    private static void setModule(Builder builder, Object value) {
      builder.module = (InterimModule)value;
    }

    private static void setRegistryFileHashes(Builder builder, Object value) {
      builder.registryFileHashes = (ImmutableMap)value;
    }
  }

  @Override
  public DeferredObjectCodec.DeferredValue<ModuleFileValue.NonRootModuleFileValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setModule);
    context.deserialize(codedIn, builder, Builder::setRegistryFileHashes);
    return builder;
  }
}
