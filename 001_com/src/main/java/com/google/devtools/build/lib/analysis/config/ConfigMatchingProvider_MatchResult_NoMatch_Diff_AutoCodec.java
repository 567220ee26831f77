/*
 * Encodes and decodes ConfigMatchingProvider.MatchResult.NoMatch.Diff, a value made of three
 * private fields: a Label what and two Strings got and want. The constructor binds one VarHandle
 * per field through a private lookup. serialize writes the three values in the fixed order what,
 * got, want, and deserializeDeferred registers one setter per value in the same order on a
 * Builder. The Builder collects the values and creates the Diff in call(), so the write order and
 * the read order must stay aligned.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.cmdline.Label;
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
class ConfigMatchingProvider_MatchResult_NoMatch_Diff_AutoCodec
    extends DeferredObjectCodec<ConfigMatchingProvider.MatchResult.NoMatch.Diff> {
  // Handles for the three private fields, all bound in the constructor; the declared types Label
  // and String must match the fields exactly or the lookup fails.
  private final VarHandle whatHandle;
  private final VarHandle gotHandle;
  private final VarHandle wantHandle;

  ConfigMatchingProvider_MatchResult_NoMatch_Diff_AutoCodec() {
    MethodHandles.Lookup lookupObj;
    try {
      lookupObj =
          MethodHandles.privateLookupIn(
              ConfigMatchingProvider.MatchResult.NoMatch.Diff.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    // Any one missing or retyped field aborts construction with an AssertionError, so no partly
    // initialised codec is ever created.
    try {
      whatHandle =
          lookupObj.findVarHandle(
              ConfigMatchingProvider.MatchResult.NoMatch.Diff.class, "what", Label.class);
      gotHandle =
          lookupObj.findVarHandle(
              ConfigMatchingProvider.MatchResult.NoMatch.Diff.class, "got", String.class);
      wantHandle =
          lookupObj.findVarHandle(
              ConfigMatchingProvider.MatchResult.NoMatch.Diff.class, "want", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ConfigMatchingProvider.MatchResult.NoMatch.Diff> getEncodedClass() {
    return ConfigMatchingProvider.MatchResult.NoMatch.Diff.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context,
      ConfigMatchingProvider.MatchResult.NoMatch.Diff obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The order is what, then got, then want. Because got and want are both Strings, swapping two
    // of these lines would still decode without error but would exchange the two values.
    context.serialize((Label) whatHandle.get(obj), codedOut);
    context.serialize((String) gotHandle.get(obj), codedOut);
    context.serialize((String) wantHandle.get(obj), codedOut);
  }

  @Override
  @SuppressWarnings("CheckReturnValue")
  public DeferredValue<ConfigMatchingProvider.MatchResult.NoMatch.Diff> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();

    // Must mirror the serialize order; each call hands the next decoded value to its own setter.
    context.deserialize(codedIn, builder, Builder::setWhat);
    context.deserialize(codedIn, builder, Builder::setGot);
    context.deserialize(codedIn, builder, Builder::setWant);

    return builder;
  }

  class Builder
      implements DeferredValue<ConfigMatchingProvider.MatchResult.NoMatch.Diff> {
    private Label what;
    private String got;
    private String want;

    private static void setWhat(Builder builder, Object value) {
      builder.what = (Label) value;
    }

    private static void setGot(Builder builder, Object value) {
      builder.got = (String) value;
    }

    private static void setWant(Builder builder, Object value) {
      builder.want = (String) value;
    }

    @Override
    public ConfigMatchingProvider.MatchResult.NoMatch.Diff call() {
      // Builds the Diff from the three collected values in the order its constructor takes them:
      // what, got, want.
      return new ConfigMatchingProvider.MatchResult.NoMatch.Diff(what, got, want);
    }
  }
}
