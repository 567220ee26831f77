/*
 * Encodes a MatchResult.Match, which carries no fields, as zero bytes and rebuilds a new instance
 * on read. serialize writes nothing and deserializeDeferred reads nothing, so the two sides stay
 * in step only because both are empty; giving Match any state requires changing both.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider.MatchResult;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ConfigMatchingProvider_MatchResult_Match_AutoCodec extends DeferredObjectCodec<MatchResult.Match> {
  @Override
  public Class<MatchResult.Match> getEncodedClass() {
    return MatchResult.Match.class;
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
  public MemoizationEquality getMemoizationEquality(MatchResult.Match obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  /**
   * Writes nothing, because there are no fields to record.
   */
  @Override
  public void serialize(SerializationContext context, MatchResult.Match obj, CodedOutputStream codedOut) throws SerializationException, IOException {
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // No reads happen here, so the stream position is the same after this call as before it.
    Builder builder = new Builder();
    return builder;
  }

  static class Builder implements DeferredValue<MatchResult.Match> {
    @Override
    public MatchResult.Match call() {
      // Every call builds a fresh Match, so decoded instances are never shared with one another.
      return new MatchResult.Match();
    }
  }
}
