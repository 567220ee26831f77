/*
 * Serializes a RepoRecordedInput.WithValue by reading its private input and value fields through
 * VarHandles and writing each through the SerializationContext, input first. On the way back,
 * deserializeDeferred queues two reads on the AsyncDeserializationContext in that same order, each
 * delivering into a Builder through a static setter, and returns the Builder. The Builder's call()
 * then constructs the WithValue from the two collected fields. The stream has no field tags, so
 * serialize and deserializeDeferred must keep the same order.
 */
package com.google.devtools.build.lib.rules.repository;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// -- begin RepoRecordedInput.WithValue autocodec --
class RepoRecordedInput_WithValue_AutoCodec extends DeferredObjectCodec<RepoRecordedInput.WithValue> {

  private static final VarHandle inputHandle;
  private static final VarHandle valueHandle;

  static {
    try {
      // A missing field or a type mismatch here, for example if value stopped being a String,
      // makes class initialization fail with an AssertionError.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(RepoRecordedInput.WithValue.class, MethodHandles.lookup());
      inputHandle = lookup.findVarHandle(RepoRecordedInput.WithValue.class, "input", RepoRecordedInput.class);
      valueHandle = lookup.findVarHandle(RepoRecordedInput.WithValue.class, "value", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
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
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(RepoRecordedInput.WithValue obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, RepoRecordedInput.WithValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The nested RepoRecordedInput is written through the context, which selects its codec, so
    // this codec needs no knowledge of the concrete subtype.
    context.serialize(inputHandle.get(obj), codedOut);
    context.serialize(valueHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Values may arrive after this method returns, so they are staged in the Builder rather than
    // assigned to a finished object.
    context.deserialize(codedIn, builder, Builder::setInput);
    context.deserialize(codedIn, builder, Builder::setValue);
    return builder;
  }

  class Builder implements DeferredValue<RepoRecordedInput.WithValue> {
    private RepoRecordedInput input;
    private String value;

    private static void setInput(Builder builder, Object value) {
      builder.input = (
          (RepoRecordedInput)
              value);
    }
    private static void setValue(Builder builder, Object value) {
      builder.value = (
          (String)
              value);
    }
    @Override
    public RepoRecordedInput.WithValue call() {
      // Assumes both setters have already stored their values; any value not delivered is passed
      // as null.
      return new RepoRecordedInput.WithValue(input,value);
    }
  }
}
// -- end RepoRecordedInput.WithValue autocodec --
