/*
 * Serializes and restores ModuleExtensionRepoMappingEntriesValue by reading its private fields
 * through VarHandles. serialize writes the entries map, the stored hash code and the module key in
 * that order, and deserializeDeferred reads them back in the same order into a Builder. The map
 * and the key are handed to the context with setter callbacks, so they may be filled in after
 * deserializeDeferred returns, while the hash is read at once. The value itself is only built when
 * the Builder's call runs.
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

class ModuleExtensionRepoMappingEntriesValue_AutoCodec extends DeferredObjectCodec<ModuleExtensionRepoMappingEntriesValue> {
  private final VarHandle entriesHandle;
  private final VarHandle entriesHashCodeHandle;
  private final VarHandle moduleKeyHandle;

  /**
   * A refused private lookup fails with IllegalStateException, and a missing or retyped field
   * fails with AssertionError. Renaming entries, entriesHashCode or moduleKey therefore breaks
   * construction of the codec.
   */
  ModuleExtensionRepoMappingEntriesValue_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(ModuleExtensionRepoMappingEntriesValue.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      entriesHandle = lookup.findVarHandle(ModuleExtensionRepoMappingEntriesValue.class, "entries", ImmutableMap.class);
      entriesHashCodeHandle = lookup.findVarHandle(ModuleExtensionRepoMappingEntriesValue.class, "entriesHashCode", int.class);
      moduleKeyHandle = lookup.findVarHandle(ModuleExtensionRepoMappingEntriesValue.class, "moduleKey", ModuleKey.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ModuleExtensionRepoMappingEntriesValue> getEncodedClass() {
    return ModuleExtensionRepoMappingEntriesValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context,
      ModuleExtensionRepoMappingEntriesValue obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize((ImmutableMap)entriesHandle.get(obj), codedOut);
    // The hash travels as a plain int32 varint next to the map, so the restored value carries the
    // same stored hash without recomputing it from the entries.
    codedOut.writeInt32NoTag((int)entriesHashCodeHandle.get(obj));
    context.serialize((ModuleKey)moduleKeyHandle.get(obj), codedOut);
  }

  /** Builder for ModuleExtensionRepoMappingEntriesValue. */
  class Builder implements DeferredObjectCodec.DeferredValue<ModuleExtensionRepoMappingEntriesValue> {
    private ImmutableMap entries;
    private int entriesHashCode;
    private ModuleKey moduleKey;

    @Override
    public ModuleExtensionRepoMappingEntriesValue call() {
      return ModuleExtensionRepoMappingEntriesValue.create(
        this.entries,
        this.entriesHashCode,
        this.moduleKey);
    }

    private static void setEntries(Builder builder, Object value) {
      builder.entries = (ImmutableMap)value;
    }

    private static void setModuleKey(Builder builder, Object value) {
      builder.moduleKey = (ModuleKey)value;
    }
  }

  @Override
  public DeferredObjectCodec.DeferredValue<ModuleExtensionRepoMappingEntriesValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setEntries);
    // Read inline because it is a primitive in the stream rather than a separately resolved
    // object. It must stay between the two context reads to match the order in serialize.
    builder.entriesHashCode = codedIn.readInt32();
    context.deserialize(codedIn, builder, Builder::setModuleKey);
    return builder;
  }
}
