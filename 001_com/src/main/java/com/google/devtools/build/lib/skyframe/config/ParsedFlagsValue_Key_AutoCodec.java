/*
 * Encodes a ParsedFlagsValue.Key as four fields in a fixed order: rawFlags and packageContext
 * through the context, includeDefaultValues as a raw boolean, then flagAliasMappings through the
 * context. Decoding fills a Builder that calls Key.create. VarHandles resolved once in the
 * constructor supply the field reads for serialize. deserializeDeferred reads in exactly the same
 * order, so the boolean sits between object fields on the wire, and both methods must keep it
 * there.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;

import java.io.IOException;
import java.lang.invoke.VarHandle;

/**
 * AutoCodec for {@link ParsedFlagsValue.Key}.
 */
class ParsedFlagsValue_Key_AutoCodec extends DeferredObjectCodec<ParsedFlagsValue.Key> {
  /**
   * Handles for the four Key fields, each resolved by name and declared type; any mismatch fails
   * construction with AssertionError.
   */
  private final VarHandle rawFlagsHandle;
  private final VarHandle packageContextHandle;
  private final VarHandle includeDefaultValuesHandle;
  private final VarHandle flagAliasMappingsHandle;

  ParsedFlagsValue_Key_AutoCodec() {
    java.lang.invoke.MethodHandles.Lookup lookup;
    try {
      // The private lookup grants access to Key's private fields for the handles below.
      lookup = java.lang.invoke.MethodHandles.privateLookupIn(
          com.google.devtools.build.lib.skyframe.config.ParsedFlagsValue.Key.class,
          java.lang.invoke.MethodHandles.lookup());
      java.lang.invoke.MethodHandles.privateLookupIn(Record.class, java.lang.invoke.MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // ImmutableList and ImmutableMap are passed raw because findVarHandle matches the field's
      // erased declared type.
      rawFlagsHandle = lookup.findVarHandle(ParsedFlagsValue.Key.class, "rawFlags", ImmutableList.class);
      packageContextHandle = lookup.findVarHandle(ParsedFlagsValue.Key.class, "packageContext", com.google.devtools.build.lib.cmdline.Label.PackageContext.class);
      includeDefaultValuesHandle = lookup.findVarHandle(ParsedFlagsValue.Key.class, "includeDefaultValues", boolean.class);
      flagAliasMappingsHandle = lookup.findVarHandle(ParsedFlagsValue.Key.class, "flagAliasMappings", ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ParsedFlagsValue.Key> getEncodedClass() {
    return ParsedFlagsValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(com.google.devtools.build.lib.skyframe.serialization.SerializationContext context, ParsedFlagsValue.Key input,
      com.google.protobuf.CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, IOException {
    // Wire order: rawFlags, packageContext, includeDefaultValues, flagAliasMappings.
    context.serialize((ImmutableList) rawFlagsHandle.get(input),
        codedOut);
    context.serialize((com.google.devtools.build.lib.cmdline.Label.PackageContext) packageContextHandle.get(input),
        codedOut);
    // Because the boolean is written in the middle, the reader must call readBool right after the
    // packageContext read, not at the end.
    codedOut.writeBoolNoTag((boolean) includeDefaultValuesHandle.get(input));
    context.serialize((ImmutableMap) flagAliasMappingsHandle.get(input),
        codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context,
      com.google.protobuf.CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setRawFlags);
    context.deserialize(codedIn, builder, Builder::setPackageContext);
    // This consumes the bool written between packageContext and flagAliasMappings; moving the line
    // would shift every read that follows it.
    builder.includeDefaultValues = codedIn.readBool();
    context.deserialize(codedIn, builder, Builder::setFlagAliasMappings);
    return builder;
  }

  /**
   * Holds the decoded parts until the context has delivered every object field;
   * includeDefaultValues is assigned directly, so it has no setter.
   */
  class Builder implements DeferredValue<ParsedFlagsValue.Key> {
    private ImmutableList rawFlags;
    private com.google.devtools.build.lib.cmdline.Label.PackageContext packageContext;
    private boolean includeDefaultValues;
    private ImmutableMap flagAliasMappings;

    private static void setRawFlags(Builder builder, Object value) {
      builder.rawFlags = (ImmutableList) value;
    }

    private static void setPackageContext(Builder builder, Object value) {
      builder.packageContext = (com.google.devtools.build.lib.cmdline.Label.PackageContext) value;
    }

    private static void setFlagAliasMappings(Builder builder, Object value) {
      builder.flagAliasMappings = (ImmutableMap) value;
    }

    @Override
    public ParsedFlagsValue.Key call() {
      // Builds the key through Key.create from the collected parts, in the order its parameters
      // take them.
      return ParsedFlagsValue.Key.create(rawFlags, packageContext, includeDefaultValues, flagAliasMappings);
    }
  }
}
