/*
 * Serializes a StringLiteralChunk as its one private String field, text, which it reads through a
 * VarHandle and passes to the serialization context. On decode, the context supplies the String to
 * a Builder through setText, and the Builder's call() builds a new StringLiteralChunk from it.
 * Nothing else about the chunk is written, so the text field is the whole serialized form.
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

class CcToolchainVariables_StringLiteralChunk_AutoCodec
    extends DeferredObjectCodec<CcToolchainVariables.StringLiteralChunk> {
  private static final VarHandle textHandle;
  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(
                    CcToolchainVariables.StringLiteralChunk.class, MethodHandles.lookup());
      // The lookup requires a field named text of exact type String; if it is missing or retyped,
      // class initialization fails.
      textHandle =
          lookup.findVarHandle(
                  CcToolchainVariables.StringLiteralChunk.class,
                  "text",
                  String.class);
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
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(
      CcToolchainVariables.StringLiteralChunk input) {
    // The result is fixed and never depends on the chunk's text.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcToolchainVariables.StringLiteralChunk input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The String's encoding is left to the context, so this codec never handles its bytes or its
    // length.
    context.serialize(textHandle.get(input), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The decoded String reaches the builder only through setText.
    context.deserialize(
        codedIn,
        builder,
        CcToolchainVariables_StringLiteralChunk_AutoCodec.Builder::setText);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainVariables.StringLiteralChunk> {
    private String text;

    private static void setText(Builder builder, Object value) {
      // A decoded value that is not a String fails this cast with ClassCastException.
      builder.text = (String) value;
    }

    @Override
    public CcToolchainVariables.StringLiteralChunk call() {
      return
          new CcToolchainVariables.StringLiteralChunk(text);
    }
  }
}
