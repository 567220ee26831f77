/*
 * Converts RepoRecordedInput.WithValue objects to and from a byte stream as two values: the
 * wrapped input, then its String value. The constructor resolves handles to both private fields.
 * serialize pulls each field out through its handle and hands it to the context to encode.
 * deserializeDeferred asks the context to decode the same two values, in the same order, into a
 * Builder. call turns the Builder into a WithValue.
 */
package com.google.devtools.build.lib.rules.repository;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/** AutoCodec for {@link com.google.devtools.build.lib.rules.repository.RepoRecordedInput.WithValue}. */
class RepoRecordedInput_WithValue_AutoCodec extends DeferredObjectCodec<RepoRecordedInput.WithValue> {
  /**
   * Field handles resolved once per codec instance and reused for every object serialized.
   */
  private final VarHandle inputHandle;
  private final VarHandle valueHandle;

  RepoRecordedInput_WithValue_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // The private lookup grants this codec access to the private fields of WithValue; a refused
      // lookup becomes an IllegalStateException.
      lookup = MethodHandles.privateLookupIn(RepoRecordedInput.WithValue.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }

    try {
      inputHandle =
          lookup.findVarHandle(
              RepoRecordedInput.WithValue.class, "input", RepoRecordedInput.class);
      valueHandle =
          lookup.findVarHandle(
              RepoRecordedInput.WithValue.class, "value", String.class);
      } catch (NoSuchFieldException | IllegalAccessException e) {
      // Reached only if WithValue lacks a field named input of type RepoRecordedInput or value of
      // type String.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RepoRecordedInput.WithValue> getEncodedClass() {
    return RepoRecordedInput.WithValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, RepoRecordedInput.WithValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // input is encoded through the context rather than written inline, so whatever codec the
    // context picks for RepoRecordedInput handles it.
    context.serialize((RepoRecordedInput) inputHandle.get(obj), codedOut);
    context.serialize((String) valueHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<RepoRecordedInput.WithValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The order of these two reads must match the two writes in serialize, or input and value
    // would receive each other's bytes.
    context.deserialize(codedIn, builder, Builder::setInput);
    context.deserialize(codedIn, builder, Builder::setValue);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<RepoRecordedInput.WithValue> {
    private RepoRecordedInput input;
    private String value;

    private static void setInput(Builder builder, Object value) {
      builder.input = (RepoRecordedInput) value;
    }

    private static void setValue(Builder builder, Object value) {
      builder.value = (String) value;
    }

    @Override
    public RepoRecordedInput.WithValue call() {
      // The WithValue is built from whatever the two setters stored in the builder.
      return new RepoRecordedInput.WithValue(
        input, value
      );
    }
  }
}
