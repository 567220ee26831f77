/*
 * Encodes and decodes ConfigMatchingProvider.MatchResult.Match, which carries no fields: serialize
 * writes nothing and deserializeDeferred reads nothing from the stream. Decoding returns a Builder
 * whose call() makes a fresh Match with the no-argument constructor, so a round trip yields a new
 * instance, not the one that was written.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;

@SuppressWarnings({"unchecked", "unused"})
class ConfigMatchingProvider_MatchResult_Match_AutoCodec
    extends DeferredObjectCodec<ConfigMatchingProvider.MatchResult.Match> {

  // Only checks that private access to Match is granted; no field handles are needed because there
  // is nothing to read, and a refused lookup becomes IllegalStateException.
  ConfigMatchingProvider_MatchResult_Match_AutoCodec() {
    try {
      MethodHandles.privateLookupIn(
          ConfigMatchingProvider.MatchResult.Match.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public Class<ConfigMatchingProvider.MatchResult.Match> getEncodedClass() {
    return ConfigMatchingProvider.MatchResult.Match.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  // Empty body: a Match adds no bytes of its own to the stream, which stays consistent only while
  // deserializeDeferred also reads none.
  @Override
  public void serialize(
      SerializationContext context,
      ConfigMatchingProvider.MatchResult.Match obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
  }

  @Override
  @SuppressWarnings("CheckReturnValue")
  public DeferredValue<ConfigMatchingProvider.MatchResult.Match> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();

    return builder;
  }

  class Builder implements DeferredValue<ConfigMatchingProvider.MatchResult.Match> {

    @Override
    public ConfigMatchingProvider.MatchResult.Match call() {
      // Each call builds a new Match, so several decodes never share one instance.
      return new ConfigMatchingProvider.MatchResult.Match();
    }
  }
}
