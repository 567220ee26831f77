/*
 * Serializes a PlatformMappingValue as three private fields, platformsToFlags, flagsToPlatforms
 * and optionsClasses, each written through the serialization context in that order. VarHandles
 * found in the static block read the fields when writing. Reading hands each field to the
 * asynchronous context along with a Builder setter. The Builder's call builds the value with the
 * three-argument constructor.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.common.collect.ImmutableMap;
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

// -- Begin AutoCodec --
@SuppressWarnings("unchecked")
class PlatformMappingValue_AutoCodec extends DeferredObjectCodec<PlatformMappingValue> {
  /**
   * Each handle is looked up by field name and declared type. A mismatch with PlatformMappingValue
   * throws AssertionError when this class initializes.
   */
  private static final VarHandle platformsToFlagsHandle;
  private static final VarHandle flagsToPlatformsHandle;
  private static final VarHandle optionsClassesHandle;

  static {
    try {
      MethodHandles.Lookup privateLookup =
          MethodHandles.privateLookupIn(PlatformMappingValue.class, MethodHandles.lookup());
      platformsToFlagsHandle = privateLookup
          .findVarHandle(PlatformMappingValue.class, "platformsToFlags", ImmutableMap.class);
      flagsToPlatformsHandle = privateLookup
          .findVarHandle(PlatformMappingValue.class, "flagsToPlatforms", ImmutableMap.class);
      optionsClassesHandle = privateLookup
          .findVarHandle(PlatformMappingValue.class, "optionsClasses", ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<PlatformMappingValue> getEncodedClass() {
    return PlatformMappingValue.class;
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
  public MemoizationEquality getMemoizationEquality(PlatformMappingValue obj) {
    // Memoization keys on reference identity, not equals.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, PlatformMappingValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Both maps are written as stored, and neither is derived from the other. The order here must
    // match the reads in deserializeDeferred.
    context.serialize(platformsToFlagsHandle.get(obj), codedOut);
    context.serialize(flagsToPlatformsHandle.get(obj), codedOut);
    context.serialize(optionsClassesHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<PlatformMappingValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each setter may fire after this method returns, once that nested object is done. The Builder
    // returned here is not complete until all three setters have run.
    context.deserialize(codedIn, builder, Builder::setPlatformsToFlags);
    context.deserialize(codedIn, builder, Builder::setFlagsToPlatforms);
    context.deserialize(codedIn, builder, Builder::setOptionsClasses);
    return builder;
  }

  /**
   * Holds the fields until call. The raw collection types mean element types are not checked when
   * the setters cast the values.
   */
  class Builder implements DeferredValue<PlatformMappingValue> {
    private ImmutableMap platformsToFlags;
    private ImmutableMap flagsToPlatforms;
    private ImmutableSet optionsClasses;

    private static void setPlatformsToFlags(Builder builder, Object value) {
      builder.platformsToFlags = (ImmutableMap) value;
    }
    private static void setFlagsToPlatforms(Builder builder, Object value) {
      builder.flagsToPlatforms = (ImmutableMap) value;
    }
    private static void setOptionsClasses(Builder builder, Object value) {
      builder.optionsClasses = (ImmutableSet) value;
    }

    @Override
    public PlatformMappingValue call() {
      // A null argument here means its setter had not run before call.
      return new PlatformMappingValue(platformsToFlags, flagsToPlatforms, optionsClasses);
    }
  }
}
// -- End AutoCodec --
