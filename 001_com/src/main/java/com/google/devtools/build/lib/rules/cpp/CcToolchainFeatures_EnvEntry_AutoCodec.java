/*
 * Encodes CcToolchainFeatures.EnvEntry as three fields in a fixed order: key, valueChunks and
 * expandIfAllAvailable. The constructor obtains private VarHandles for each field, and serialize
 * reads the values through them and hands each to the serialization context. deserializeDeferred
 * routes each decoded value into a Builder through a static setter and returns the Builder. The
 * Builder's call() passes the three values to the EnvEntry constructor.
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

/** AutoCodec for {@link CcToolchainFeatures.EnvEntry}. */
class CcToolchainFeatures_EnvEntry_AutoCodec
    extends DeferredObjectCodec<CcToolchainFeatures.EnvEntry> {

  private final VarHandle keyHandle;

  private final VarHandle valueChunksHandle;

  private final VarHandle expandIfAllAvailableHandle;

  CcToolchainFeatures_EnvEntry_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup =
          MethodHandles.privateLookupIn(
              CcToolchainFeatures.EnvEntry.class, MethodHandles.lookup());
      // Ensures access to record-related APIs.
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }

    try {
      keyHandle =
          lookup.findVarHandle(
              CcToolchainFeatures.EnvEntry.class,
              "key",
              String.class);

      // findVarHandle matches the declared field type exactly, so valueChunks must be declared as
      // ImmutableList and expandIfAllAvailable as ImmutableSet. A narrower or wider declared type
      // fails with NoSuchFieldException, which is rethrown as an AssertionError.
      valueChunksHandle =
          lookup.findVarHandle(
              CcToolchainFeatures.EnvEntry.class,
              "valueChunks",
              ImmutableList.class);

      expandIfAllAvailableHandle =
          lookup.findVarHandle(
              CcToolchainFeatures.EnvEntry.class,
              "expandIfAllAvailable",
              ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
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
  public void serialize(
      SerializationContext context, CcToolchainFeatures.EnvEntry obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(
        (String) this.keyHandle.get(obj),
        codedOut);

    // The raw ImmutableList and ImmutableSet casts carry no element type, so element types are not
    // checked anywhere in this codec.
    context.serialize(
        (ImmutableList) this.valueChunksHandle.get(obj),
        codedOut);

    context.serialize(
        (ImmutableSet) this.expandIfAllAvailableHandle.get(obj),
        codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();

    // Reads must follow serialize's order: key, valueChunks, expandIfAllAvailable. Each setter
    // casts its Object, so a String delivered to the list or set setter, or a collection delivered
    // to setKey, fails with ClassCastException.
    context.deserialize(codedIn, builder, Builder::setKey);

    context.deserialize(codedIn, builder, Builder::setValueChunks);

    context.deserialize(codedIn, builder, Builder::setExpandIfAllAvailable);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainFeatures.EnvEntry> {

    private String key;

    private ImmutableList valueChunks;

    private ImmutableSet expandIfAllAvailable;

    private static void setKey(Builder builder, Object value) {
      builder.key = (String) value;
    }

    private static void setValueChunks(Builder builder, Object value) {
      builder.valueChunks = (ImmutableList) value;
    }

    private static void setExpandIfAllAvailable(Builder builder, Object value) {
      builder.expandIfAllAvailable = (ImmutableSet) value;
    }

    @Override
    public CcToolchainFeatures.EnvEntry call() {
      // Any field the context never set is still null and is passed to the constructor as null.
      return new CcToolchainFeatures.EnvEntry(key, valueChunks, expandIfAllAvailable);
    }
  }
}
