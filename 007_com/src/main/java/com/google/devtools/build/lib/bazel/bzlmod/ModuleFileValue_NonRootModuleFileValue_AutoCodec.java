/*
 * Serializes ModuleFileValue.NonRootModuleFileValue as two private fields, the interim module and
 * the registry file hashes map. Both are read through VarHandles and written in that order via the
 * serialization context. Decoding queues both reads on a Builder in the same order. Each static
 * setter stores its value once the context has decoded it, and call() then passes both values to
 * the NonRootModuleFileValue constructor. Neither field is a primitive, so both go through the
 * context's nested codecs and memoization.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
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

class ModuleFileValue_NonRootModuleFileValue_AutoCodec extends DeferredObjectCodec<ModuleFileValue.NonRootModuleFileValue>
{
  // Handles to the private fields of ModuleFileValue.NonRootModuleFileValue.
  private static final VarHandle moduleHandle;
  private static final VarHandle registryFileHashesHandle;
  static
  {
    try
    {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(ModuleFileValue.NonRootModuleFileValue.class, MethodHandles.lookup());
      moduleHandle = lookup.findVarHandle(ModuleFileValue.NonRootModuleFileValue.class, "module", InterimModule.class);
      // The handle uses the raw ImmutableMap type, so the map's key and value types are not
      // checked here or in the setter below.
      registryFileHashesHandle = lookup.findVarHandle(ModuleFileValue.NonRootModuleFileValue.class, "registryFileHashes", ImmutableMap.class);
    }
    catch (NoSuchFieldException | IllegalAccessException e)
    {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ModuleFileValue.NonRootModuleFileValue> getEncodedClass()
  {
    return ModuleFileValue.NonRootModuleFileValue.class;
  }

  @Override
  public boolean autoRegister()
  {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout()
  {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ModuleFileValue.NonRootModuleFileValue obj)
  {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, ModuleFileValue.NonRootModuleFileValue obj, CodedOutputStream codedOut) throws SerializationException, IOException
  {
    context.serialize((InterimModule) moduleHandle.get(obj), codedOut);
    // Must stay after the module, because deserializeDeferred reads the module first.
    context.serialize((ImmutableMap) registryFileHashesHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<ModuleFileValue.NonRootModuleFileValue> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException
  {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setModule);
    context.deserialize(codedIn, builder, Builder::setRegistryFileHashes);
    return builder;
  }

  class Builder implements DeferredValue<ModuleFileValue.NonRootModuleFileValue>
  {
    private InterimModule module;
    private ImmutableMap registryFileHashes;

    private static void setModule(Builder builder, Object v)
    {
      builder.module = (InterimModule) v;
    }

    /**
     * The cast assumes the stream holds an ImmutableMap at this position; any other type throws
     * ClassCastException when the setter runs.
     */
    private static void setRegistryFileHashes(Builder builder, Object v)
    {
      builder.registryFileHashes = (ImmutableMap) v;
    }

    @Override
    public ModuleFileValue.NonRootModuleFileValue call()
    {
      // Runs on the Builder after the context has set both fields through the setters above.
      return new ModuleFileValue.NonRootModuleFileValue(module, registryFileHashes);
    }
  }
}
