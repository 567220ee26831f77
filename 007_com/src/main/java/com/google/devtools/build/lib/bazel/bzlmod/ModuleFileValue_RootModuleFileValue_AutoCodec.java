/*
 * Encodes a ModuleFileValue.RootModuleFileValue as five nested values and rebuilds it through a
 * deferred Builder. serialize reads the private fields through VarHandles and writes module,
 * overrides, the two non-registry override maps and moduleFilePaths, in that order.
 * deserializeDeferred registers one setter per value in the same order. The two sequences must
 * change together, because the stream holds only the values and not their names. The Builder keeps
 * each decoded value, and its call() passes all five to the constructor.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class ModuleFileValue_RootModuleFileValue_AutoCodec
    extends DeferredObjectCodec<ModuleFileValue.RootModuleFileValue> {
  private static final VarHandle moduleHandle;
  private static final VarHandle overridesHandle;
  private static final VarHandle nonRegistryOverrideCanonicalRepoToModuleNameHandle;
  private static final VarHandle nonRegistryOverrideModuleToRepoNameHandle;
  private static final VarHandle moduleFilePathsHandle;

  // Handles for reading the private fields of the encoded class.
  static {
    // privateLookupIn grants access to the encoded class's private fields. findVarHandle needs
    // each field's exact name and declared type, so renaming a field or changing its type makes
    // this block throw, and class initialization then fails with an AssertionError.
    try {
      MethodHandles.Lookup lookup = MethodHandles
          .privateLookupIn(ModuleFileValue.RootModuleFileValue.class, MethodHandles.lookup());
      moduleHandle = lookup
          .findVarHandle(ModuleFileValue.RootModuleFileValue.class, "module", InterimModule.class);
      overridesHandle = lookup
          .findVarHandle(ModuleFileValue.RootModuleFileValue.class, "overrides", ImmutableMap.class);
      nonRegistryOverrideCanonicalRepoToModuleNameHandle = lookup.findVarHandle(
          ModuleFileValue.RootModuleFileValue.class, "nonRegistryOverrideCanonicalRepoToModuleName",
          ImmutableMap.class);
      nonRegistryOverrideModuleToRepoNameHandle = lookup
          .findVarHandle(ModuleFileValue.RootModuleFileValue.class, "nonRegistryOverrideModuleToRepoName",
              ImmutableMap.class);
      moduleFilePathsHandle = lookup
          .findVarHandle(ModuleFileValue.RootModuleFileValue.class, "moduleFilePaths",
              ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ModuleFileValue.RootModuleFileValue> getEncodedClass() {
    return ModuleFileValue.RootModuleFileValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(
      ModuleFileValue.RootModuleFileValue obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, ModuleFileValue.RootModuleFileValue obj,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // The Object cast fixes the return type of the signature-polymorphic VarHandle.get call, so
    // the handle adapts each field's declared type to Object.
    context.serialize((Object) moduleHandle.get(obj), codedOut);
    context.serialize((Object) overridesHandle.get(obj), codedOut);
    context.serialize(
        (Object) nonRegistryOverrideCanonicalRepoToModuleNameHandle.get(obj),
        codedOut);
    context.serialize((Object) nonRegistryOverrideModuleToRepoNameHandle.get(obj),
        codedOut);
    context.serialize((Object) moduleFilePathsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<ModuleFileValue.RootModuleFileValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each deserialize call binds the next value in the stream to one setter, mirroring serialize.
    // If the overrides call were moved ahead of the module call, setModule would receive a map and
    // its InterimModule cast would throw ClassCastException.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setModule);
    context.deserialize(codedIn, builder, Builder::setOverrides);
    context.deserialize(codedIn, builder, Builder::setNonRegistryOverrideCanonicalRepoToModuleName);
    context.deserialize(codedIn, builder, Builder::setNonRegistryOverrideModuleToRepoName);
    context.deserialize(codedIn, builder, Builder::setModuleFilePaths);
    // The builder itself is the deferred result. Its call() reads every field, so any field whose
    // setter has not run yet is passed to the constructor as null.
    return builder;
  }

  /**
   * Holds decoded values between the stream reads and the constructor call. The maps and the set
   * are raw types, so their key and element types are never checked here.
   */
  class Builder implements DeferredValue<ModuleFileValue.RootModuleFileValue> {
    private InterimModule module;
    private ImmutableMap overrides;
    private ImmutableMap nonRegistryOverrideCanonicalRepoToModuleName;
    private ImmutableMap nonRegistryOverrideModuleToRepoName;
    private ImmutableSet moduleFilePaths;

    /**
     * The setters are static and take the builder explicitly, which matches the (builder, value)
     * shape of the Builder::setModule style references passed to deserialize.
     */
    private static void setModule(Builder builder, Object value) {
      builder.module = (InterimModule) value;
    }

    private static void setOverrides(Builder builder, Object value) {
      builder.overrides = (ImmutableMap) value;
    }

    private static void setNonRegistryOverrideCanonicalRepoToModuleName(Builder builder,
        Object value) {
      builder.nonRegistryOverrideCanonicalRepoToModuleName = (ImmutableMap) value;
    }

    private static void setNonRegistryOverrideModuleToRepoName(Builder builder, Object value) {
      builder.nonRegistryOverrideModuleToRepoName = (ImmutableMap) value;
    }

    private static void setModuleFilePaths(Builder builder, Object value) {
      builder.moduleFilePaths = (ImmutableSet) value;
    }

    /**
     * These arguments follow the constructor's parameter order, which is independent of the stream
     * order even though both list the fields the same way.
     */
    @Override
    public ModuleFileValue.RootModuleFileValue call() {
      return new ModuleFileValue.RootModuleFileValue(module, overrides,
          nonRegistryOverrideCanonicalRepoToModuleName, nonRegistryOverrideModuleToRepoName,
          moduleFilePaths);
    }
  }
}
