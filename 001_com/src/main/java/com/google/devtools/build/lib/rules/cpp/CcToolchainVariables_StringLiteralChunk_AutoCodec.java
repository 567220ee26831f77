/*
 * Writes and reads a CcToolchainVariables.StringLiteralChunk as its single String field, text. A
 * handle on that private field, bound in the constructor, feeds serialize. deserializeDeferred
 * returns a Builder that the context fills through setText, and call() turns the stored string
 * into a new chunk.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainVariables_StringLiteralChunk_AutoCodec extends DeferredObjectCodec<CcToolchainVariables.StringLiteralChunk> {
  private final VarHandle textHandle;

  CcToolchainVariables_StringLiteralChunk_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // Access to the private text field depends on this private lookup, and a refusal is rethrown
      // as IllegalStateException.
      lookup = MethodHandles.privateLookupIn(CcToolchainVariables.StringLiteralChunk.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Requires a field named text of exact type String, otherwise construction stops with
      // AssertionError.
      textHandle = lookup.findVarHandle(CcToolchainVariables.StringLiteralChunk.class, "text", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<CcToolchainVariables.StringLiteralChunk> getEncodedClass() {
    return CcToolchainVariables.StringLiteralChunk.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, CcToolchainVariables.StringLiteralChunk obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The text is the chunk's whole encoded form, so nothing else is written before or after it.
    context.serialize((String) textHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // setText is how the decoded string lands in the builder, and it may run after this method
    // returns.
    context.deserialize(codedIn, builder, Builder::setText);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainVariables.StringLiteralChunk> {
    private String text;

    private static void setText(Builder builder, Object value) {
      builder.text = (String) value;
    }

    @Override
    public CcToolchainVariables.StringLiteralChunk call() {
      // Before setText runs, text is null, and that null would reach the constructor.
      return new CcToolchainVariables.StringLiteralChunk(text);
    }
  }
}
