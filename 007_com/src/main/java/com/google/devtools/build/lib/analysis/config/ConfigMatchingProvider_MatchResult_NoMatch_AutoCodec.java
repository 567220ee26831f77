/*
 * Encodes a MatchResult.NoMatch as its single diffs list and rebuilds it through a Builder. A
 * VarHandle resolved once in the static initializer reads the private diffs field; serialize
 * writes the list through the context, and deserializeDeferred reads it back into the Builder,
 * whose call() passes it to the NoMatch constructor.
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

class ConfigMatchingProvider_MatchResult_NoMatch_AutoCodec extends DeferredObjectCodec<MatchResult.NoMatch> {
  private static final VarHandle diffsHandle;

  static {
    try {
      // A private lookup in NoMatch lets the handle read the field without a getter.
      Lookup lookup = MethodHandles.privateLookupIn(MatchResult.NoMatch.class, MethodHandles.lookup());
      // The field must be named diffs and declared as ImmutableList, or the lookup throws.
      diffsHandle = lookup.findVarHandle(MatchResult.NoMatch.class, "diffs", ImmutableList.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A failed lookup fails class initialization instead of producing a codec that writes
      // nothing.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<MatchResult.NoMatch> getEncodedClass() {
    return MatchResult.NoMatch.class;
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
  public MemoizationEquality getMemoizationEquality(MatchResult.NoMatch obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, MatchResult.NoMatch obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The list is the only value in the stream; how its elements are encoded is left to the
    // context.
    context.serialize((Object) diffsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // setDiffs stores the decoded list when it is ready, so only call() reads it back.
    context.deserialize(codedIn, builder, Builder::setDiffs);
    return builder;
  }

  static class Builder implements DeferredValue<MatchResult.NoMatch> {
    private ImmutableList diffs;

    private static void setDiffs(Builder builder, Object value) {
      builder.diffs = (ImmutableList)value;
    }

    @Override
    public MatchResult.NoMatch call() {
      // If diffs was never set, null is passed to the constructor as is.
      return new MatchResult.NoMatch(this.diffs);
    }
  }
}
