/*
 * Serializes ModuleFileValue.Key as its one private moduleKey field, read through a VarHandle. On
 * decode, a Builder holds the module key once the async context has set it, and call() rebuilds
 * the key by passing that value to Key.create.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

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

class ModuleFileValue_Key_AutoCodec extends DeferredObjectCodec<ModuleFileValue.Key>
{
  // Handle to the private field of ModuleFileValue.Key.
  private static final VarHandle moduleKeyHandle;
  static
  {
    try
    {
      // Class initialization fails with AssertionError if Key no longer has a private moduleKey
      // field of type ModuleKey.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(ModuleFileValue.Key.class, MethodHandles.lookup());
      moduleKeyHandle = lookup.findVarHandle(ModuleFileValue.Key.class, "moduleKey", ModuleKey.class);
    }
    catch (NoSuchFieldException | IllegalAccessException e)
    {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ModuleFileValue.Key> getEncodedClass()
  {
    return ModuleFileValue.Key.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ModuleFileValue.Key obj)
  {
    // Identity-based memoization: a Key instance referenced twice in one stream is encoded once.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, ModuleFileValue.Key obj, CodedOutputStream codedOut) throws SerializationException, IOException
  {
    context.serialize((ModuleKey) moduleKeyHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<ModuleFileValue.Key> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException
  {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setModuleKey);
    return builder;
  }

  class Builder implements DeferredValue<ModuleFileValue.Key>
  {
    private ModuleKey moduleKey;

    /**
     * Invoked by the context once the nested ModuleKey is decoded, which may happen after
     * deserializeDeferred has returned.
     */
    private static void setModuleKey(Builder builder, Object v)
    {
      builder.moduleKey = (ModuleKey) v;
    }

    @Override
    public ModuleFileValue.Key call()
    {
      // Goes through the create factory rather than a constructor, so whatever create does with
      // its argument also applies to decoded keys.
      return ModuleFileValue.Key.create(moduleKey);
    }
  }
}
