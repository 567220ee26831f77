/*
 * Encodes a MatchResult.InError as its single errors list and rebuilds it through a Builder. A
 * VarHandle resolved once in the static initializer reads the private errors field; serialize
 * writes that list through the context, and deserializeDeferred reads it back into the Builder,
 * whose call() passes it to the InError constructor.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider.MatchResult;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;

class ConfigMatchingProvider_MatchResult_InError_AutoCodec extends DeferredObjectCodec<MatchResult.InError> {
  private static final VarHandle errorsHandle;

  static {
    try {
      // A private lookup in InError lets the handle read the field without a getter.
      Lookup lookup = MethodHandles.privateLookupIn(MatchResult.InError.class, MethodHandles.lookup());
      // The field must be named errors and declared as ImmutableList, or the lookup throws.
      errorsHandle = lookup.findVarHandle(MatchResult.InError.class, "errors", ImmutableList.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A failed lookup fails class initialization instead of producing a codec that writes
      // nothing.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<MatchResult.InError> getEncodedClass() {
    return MatchResult.InError.class;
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
  public MemoizationEquality getMemoizationEquality(MatchResult.InError obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, MatchResult.InError obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The list is the only value in the stream; how its elements are encoded is left to the
    // context.
    context.serialize((Object) errorsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // setErrors stores the decoded list when it is ready, so only call() reads it back.
    context.deserialize(codedIn, builder, Builder::setErrors);
    return builder;
  }

  static class Builder implements DeferredValue<MatchResult.InError> {
    private ImmutableList errors;

    private static void setErrors(Builder builder, Object value) {
      builder.errors = (ImmutableList)value;
    }

    @Override
    public MatchResult.InError call() {
      // If errors was never set, null is passed to the constructor as is.
      return new MatchResult.InError(this.errors);
    }
  }
}
