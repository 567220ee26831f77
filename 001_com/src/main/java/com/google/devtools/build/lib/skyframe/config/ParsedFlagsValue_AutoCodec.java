/*
 * Encodes a ParsedFlagsValue as its single flags field and decodes it into a Builder that rebuilds
 * the value through ParsedFlagsValue.createForDeserialization once the context supplies that
 * field. The VarHandle resolved in the constructor is used only when writing; the read side never
 * touches the field directly.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;

import java.io.IOException;
import java.lang.invoke.VarHandle;

/** AutoCodec for {@link ParsedFlagsValue}. */
class ParsedFlagsValue_AutoCodec extends DeferredObjectCodec<ParsedFlagsValue> {
  /**
   * Handle to ParsedFlagsValue's private "flags" field, typed NativeAndSyralixFlags.
   */
  private final VarHandle flagsHandle;

  ParsedFlagsValue_AutoCodec() {
    java.lang.invoke.MethodHandles.Lookup lookup;
    try {
      // A private lookup is required because flags is private; refused access surfaces as
      // IllegalStateException, and a missing field as AssertionError.
      lookup = java.lang.invoke.MethodHandles.privateLookupIn(
          com.google.devtools.build.lib.skyframe.config.ParsedFlagsValue.class,
          java.lang.invoke.MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      flagsHandle = lookup.findVarHandle(ParsedFlagsValue.class, "flags", NativeAndSyralixFlags.class);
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
  public void serialize(com.google.devtools.build.lib.skyframe.serialization.SerializationContext context, ParsedFlagsValue input,
      com.google.protobuf.CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, IOException {
    // The cast restores the static type of the handle's Object result; encoding the flags object
    // is left to the context.
    context.serialize((NativeAndSyralixFlags) flagsHandle.get(input),
        codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context,
      com.google.protobuf.CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, IOException {
    Builder builder = new Builder();
    // Builder::setFlags receives the decoded flags, possibly after this method returns, so the
    // builder is returned before it is filled.
    context.deserialize(codedIn, builder, Builder::setFlags);
    return builder;
  }

  class Builder implements DeferredValue<ParsedFlagsValue> {
    private NativeAndSyralixFlags flags;

    private static void setFlags(Builder builder, Object value) {
      builder.flags = (NativeAndSyralixFlags) value;
    }

    @Override
    public ParsedFlagsValue call() {
      // Builds through createForDeserialization rather than a constructor, using whatever flags
      // setFlags stored.
      return ParsedFlagsValue.createForDeserialization(flags);
    }
  }
}
