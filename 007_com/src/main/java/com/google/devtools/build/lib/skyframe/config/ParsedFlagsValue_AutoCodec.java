/*
 * Serializes a ParsedFlagsValue as its two private fields, flags then disabledOptions, each
 * written through the serialization context, and rebuilds it on read. The fields are read through
 * VarHandles that the static block looks up once, so the value needs no accessors. Reading is
 * deferred: each field goes to the asynchronous context along with a Builder setter. The value is
 * built only when the Builder's call runs.
 */
package com.google.devtools.build.lib.skyframe.config;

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
class ParsedFlagsValue_AutoCodec extends DeferredObjectCodec<ParsedFlagsValue> {
  /**
   * Each handle is looked up by field name and declared type. Renaming or retyping either field in
   * ParsedFlagsValue makes the static block throw AssertionError when this class initializes.
   */
  private static final VarHandle flagsHandle;
  private static final VarHandle disabledOptionsHandle;

  static {
    try {
      MethodHandles.Lookup privateLookup =
          MethodHandles.privateLookupIn(ParsedFlagsValue.class, MethodHandles.lookup());
      flagsHandle = privateLookup
          .findVarHandle(ParsedFlagsValue.class, "flags", NativeAndSyralixFlags.class);
      disabledOptionsHandle = privateLookup
          .findVarHandle(ParsedFlagsValue.class, "disabledOptions", ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ParsedFlagsValue> getEncodedClass() {
    return ParsedFlagsValue.class;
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
  public MemoizationEquality getMemoizationEquality(ParsedFlagsValue obj) {
    // Memoization identifies instances by reference, not by equals.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, ParsedFlagsValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // This write order must match the read order in deserializeDeferred: flags first, then
    // disabledOptions.
    context.serialize(flagsHandle.get(obj), codedOut);
    context.serialize(disabledOptionsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<ParsedFlagsValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The setter may run after this method returns, once the nested value is ready. Until then the
    // Builder only holds the partial result.
    context.deserialize(codedIn, builder, Builder::setFlags);
    context.deserialize(codedIn, builder, Builder::setDisabledOptions);
    return builder;
  }

  class Builder implements DeferredValue<ParsedFlagsValue> {
    private NativeAndSyralixFlags flags;
    private ImmutableSet disabledOptions;

    private static void setFlags(Builder builder, Object value) {
      builder.flags = (NativeAndSyralixFlags) value;
    }
    private static void setDisabledOptions(Builder builder, Object value) {
      builder.disabledOptions = (ImmutableSet) value;
    }

    @Override
    public ParsedFlagsValue call() {
      // Call must run only after both setters have filled the fields. Otherwise the unset field is
      // still null when it is passed to createForDeserialization.
      return ParsedFlagsValue.createForDeserialization(flags, disabledOptions);
    }
  }
}
// -- End AutoCodec --
