/*
 * Serializes a ModuleExtensionRepoMappingEntriesValue by reading its private fields through
 * VarHandles and writing them in a fixed order: the entries map, the stored entries hash code as a
 * raw 32-bit int, then the module key. Deserialization reads the same three items in the same
 * order into a Builder that serves as the deferred value. The async context fills the nested
 * objects through the static setters, and call() builds the result from all three fields. The
 * write order in serialize and the read order in deserializeDeferred must stay identical, or
 * values land in the wrong fields.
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

class ModuleExtensionRepoMappingEntriesValue_AutoCodec extends DeferredObjectCodec<ModuleExtensionRepoMappingEntriesValue>
{
  // Handles to the private fields of ModuleExtensionRepoMappingEntriesValue.
  private static final VarHandle entriesHandle;
  private static final VarHandle entriesHashCodeHandle;
  private static final VarHandle moduleKeyHandle;
  static
  {
    try
    {
      // privateLookupIn lets this codec reach the target's private fields; if a field is renamed,
      // retyped or removed, findVarHandle throws and the AssertionError below stops class
      // initialization.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(ModuleExtensionRepoMappingEntriesValue.class, MethodHandles.lookup());
      entriesHandle = lookup.findVarHandle(ModuleExtensionRepoMappingEntriesValue.class, "entries", ImmutableMap.class);
      entriesHashCodeHandle = lookup.findVarHandle(ModuleExtensionRepoMappingEntriesValue.class, "entriesHashCode", int.class);
      moduleKeyHandle = lookup.findVarHandle(ModuleExtensionRepoMappingEntriesValue.class, "moduleKey", ModuleKey.class);
    }
    catch (NoSuchFieldException | IllegalAccessException e)
    {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ModuleExtensionRepoMappingEntriesValue> getEncodedClass()
  {
    return ModuleExtensionRepoMappingEntriesValue.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ModuleExtensionRepoMappingEntriesValue obj)
  {
    // Memoization compares by identity, so one instance referenced twice is encoded once, while
    // equal but distinct instances are encoded separately.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, ModuleExtensionRepoMappingEntriesValue obj, CodedOutputStream codedOut) throws SerializationException, IOException
  {
    context.serialize((ImmutableMap) entriesHandle.get(obj), codedOut);
    // The hash code is stored rather than recomputed, so the decoded value gets exactly the int
    // the source held; no tag is needed because the reader knows its position.
    codedOut.writeInt32NoTag((int) entriesHashCodeHandle.get(obj));
    context.serialize((ModuleKey) moduleKeyHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<ModuleExtensionRepoMappingEntriesValue> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException
  {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setEntries);
    // Read inline between the two deferred reads, so the stream order stays entries, hash code,
    // module key.
    builder.entriesHashCode = codedIn.readInt32();
    context.deserialize(codedIn, builder, Builder::setModuleKey);
    return builder;
  }

  class Builder implements DeferredValue<ModuleExtensionRepoMappingEntriesValue>
  {
    private ImmutableMap entries;
    private int entriesHashCode;
    private ModuleKey moduleKey;

    private static void setEntries(Builder builder, Object v)
    {
      builder.entries = (ImmutableMap) v;
    }

    private static void setModuleKey(Builder builder, Object v)
    {
      builder.moduleKey = (ModuleKey) v;
    }

    @Override
    public ModuleExtensionRepoMappingEntriesValue call()
    {
      // create receives the saved hash code as passed in, so nothing here derives it again from
      // the decoded map.
      return ModuleExtensionRepoMappingEntriesValue.create(entries, entriesHashCode, moduleKey);
    }
  }
}
