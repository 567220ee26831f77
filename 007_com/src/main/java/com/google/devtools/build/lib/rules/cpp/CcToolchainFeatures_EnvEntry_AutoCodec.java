/*
 * Encodes CcToolchainFeatures.EnvEntry as its three private fields: the key string, the
 * valueChunks list and the expandIfAllAvailable set. The static block binds a typed VarHandle to
 * each field. serialize writes the three values through the serialization context in that order.
 * deserializeDeferred routes them into a Builder in the same order, and the Builder's call()
 * passes them to the EnvEntry constructor. Because the stream is read by position only, serialize
 * and deserializeDeferred must list the fields identically.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainFeatures_EnvEntry_AutoCodec
    extends DeferredObjectCodec<CcToolchainFeatures.EnvEntry> {
  @SuppressWarnings("unchecked")
  private static final VarHandle keyHandle;

  @SuppressWarnings("unchecked")
  private static final VarHandle valueChunksHandle;

  @SuppressWarnings("unchecked")
  private static final VarHandle expandIfAllAvailableHandle;

  static {
    try {
      // Private access to EnvEntry is required because findVarHandle binds its private fields.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(CcToolchainFeatures.EnvEntry.class, MethodHandles.lookup());
      keyHandle = lookup.findVarHandle(CcToolchainFeatures.EnvEntry.class, "key", String.class);
      // findVarHandle requires the declared field type to match exactly, so valueChunks must be
      // declared as ImmutableList and expandIfAllAvailable as ImmutableSet.
      valueChunksHandle = lookup.findVarHandle(CcToolchainFeatures.EnvEntry.class, "valueChunks", ImmutableList.class);
      expandIfAllAvailableHandle = lookup.findVarHandle(CcToolchainFeatures.EnvEntry.class, "expandIfAllAvailable", ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing field, or one whose declared type does not match, aborts class initialization
      // with an AssertionError.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<CcToolchainFeatures.EnvEntry> getEncodedClass() {
    return CcToolchainFeatures.EnvEntry.class;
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
  public MemoizationEquality getMemoizationEquality(CcToolchainFeatures.EnvEntry objectOfImplementingClass) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext serializationContext,
      CcToolchainFeatures.EnvEntry objectOfImplementingClass, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The list and the set go through the context whole, not element by element, so their contents
    // are encoded by whatever codec the context uses for those collection types.
    serializationContext.serialize((String) keyHandle.get(objectOfImplementingClass), codedOut);
    serializationContext.serialize((ImmutableList) valueChunksHandle.get(objectOfImplementingClass), codedOut);
    serializationContext.serialize((ImmutableSet) expandIfAllAvailableHandle.get(objectOfImplementingClass), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext deserializationContext,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each setter receives one decoded value in the order key, valueChunks, expandIfAllAvailable,
    // mirroring serialize.
    deserializationContext.deserialize(codedIn, builder, Builder::setKey);
    deserializationContext.deserialize(codedIn, builder, Builder::setValueChunks);
    deserializationContext.deserialize(codedIn, builder, Builder::setExpandIfAllAvailable);
    return builder;
  }

  /**
   * Holds the three decoded values until call() runs. Any value not yet delivered is still null
   * there.
   */
  class Builder implements DeferredValue<CcToolchainFeatures.EnvEntry> {
    private String key;

    private ImmutableList valueChunks;

    private ImmutableSet expandIfAllAvailable;

    private static void setKey(Builder builder, Object object) {
      builder.key = (String) object;
    }

    private static void setValueChunks(Builder builder, Object object) {
      builder.valueChunks = (ImmutableList) object;
    }

    private static void setExpandIfAllAvailable(Builder builder, Object object) {
      builder.expandIfAllAvailable = (ImmutableSet) object;
    }

    @Override
    public CcToolchainFeatures.EnvEntry call() {
      // The entry is created through its constructor with the collected values, so equal entries
      // decoded separately come back as distinct instances.
      return new CcToolchainFeatures.EnvEntry(key, valueChunks, expandIfAllAvailable);
    }
  }
}
