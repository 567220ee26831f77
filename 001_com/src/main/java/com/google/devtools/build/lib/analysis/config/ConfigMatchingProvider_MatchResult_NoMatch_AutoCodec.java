/*
 * Encodes and decodes ConfigMatchingProvider.MatchResult.NoMatch, whose state is a single
 * ImmutableList of Diff entries held in the private field diffs. A VarHandle obtained through a
 * private lookup lets serialize read the field directly. deserializeDeferred decodes the list into
 * a Builder through a setter callback, and the NoMatch is constructed only when the Builder's
 * call() runs. Each Diff in the list is written and read by the context, not by this class.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@SuppressWarnings({"unchecked", "unused"})
class ConfigMatchingProvider_MatchResult_NoMatch_AutoCodec
    extends DeferredObjectCodec<ConfigMatchingProvider.MatchResult.NoMatch> {
  // Bound once to NoMatch's private diffs field, typed as ImmutableList, and reused by every
  // serialize call.
  private final VarHandle diffsHandle;

  ConfigMatchingProvider_MatchResult_NoMatch_AutoCodec() {
    MethodHandles.Lookup lookupObj;
    try {
      lookupObj =
          MethodHandles.privateLookupIn(
              ConfigMatchingProvider.MatchResult.NoMatch.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    // If the diffs field is missing or no longer has type ImmutableList, construction stops with
    // an AssertionError.
    try {
      diffsHandle =
          lookupObj.findVarHandle(
              ConfigMatchingProvider.MatchResult.NoMatch.class,
              "diffs",
              ImmutableList.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ConfigMatchingProvider.MatchResult.NoMatch> getEncodedClass() {
    return ConfigMatchingProvider.MatchResult.NoMatch.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context,
      ConfigMatchingProvider.MatchResult.NoMatch obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // One value per object: the list is written whole, and deserializeDeferred reads back exactly
    // one value to match.
    context.serialize(
        (ImmutableList<ConfigMatchingProvider.MatchResult.NoMatch.Diff>) diffsHandle.get(obj),
        codedOut);
  }

  @Override
  @SuppressWarnings("CheckReturnValue")
  public DeferredValue<ConfigMatchingProvider.MatchResult.NoMatch> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();

    // setDiffs receives the decoded list from the context rather than as a return value, and the
    // builder's diffs field is filled by that callback.
    context.deserialize(codedIn, builder, Builder::setDiffs);

    return builder;
  }

  class Builder implements DeferredValue<ConfigMatchingProvider.MatchResult.NoMatch> {
    private ImmutableList<ConfigMatchingProvider.MatchResult.NoMatch.Diff> diffs;

    @SuppressWarnings("unchecked")
    private static void setDiffs(Builder builder, Object value) {
      // Unchecked cast: only the ImmutableList type is checked at runtime, not that its elements
      // are Diff.
      builder.diffs = (ImmutableList<ConfigMatchingProvider.MatchResult.NoMatch.Diff>) value;
    }

    @Override
    public ConfigMatchingProvider.MatchResult.NoMatch call() {
      return new ConfigMatchingProvider.MatchResult.NoMatch(diffs);
    }
  }
}
