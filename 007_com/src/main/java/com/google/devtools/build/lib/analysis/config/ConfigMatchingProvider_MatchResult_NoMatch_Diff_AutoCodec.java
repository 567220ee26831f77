/*
 * Encodes a MatchResult.NoMatch.Diff as three values in order, a Label called what followed by the
 * strings got and want, and rebuilds it through a Builder. VarHandles resolved once in the static
 * initializer read the three private fields. serialize and deserializeDeferred must visit the
 * fields in the same order: got and want are both strings, so a swapped read would still decode
 * without error, only with the two values reversed.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider.MatchResult;
import com.google.devtools.build.lib.cmdline.Label;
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

class ConfigMatchingProvider_MatchResult_NoMatch_Diff_AutoCodec extends DeferredObjectCodec<MatchResult.NoMatch.Diff> {
  private static final VarHandle whatHandle;
  private static final VarHandle gotHandle;
  private static final VarHandle wantHandle;

  static {
    try {
      // A private lookup in Diff lets the handles read its fields without getters.
      Lookup lookup = MethodHandles.privateLookupIn(MatchResult.NoMatch.Diff.class, MethodHandles.lookup());
      whatHandle = lookup.findVarHandle(MatchResult.NoMatch.Diff.class, "what", Label.class);
      // got and want share the String type, so only the field name tells these two handles apart.
      gotHandle = lookup.findVarHandle(MatchResult.NoMatch.Diff.class, "got", String.class);
      wantHandle = lookup.findVarHandle(MatchResult.NoMatch.Diff.class, "want", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing field fails class initialization, so the codec is never used with only some of
      // its handles.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<MatchResult.NoMatch.Diff> getEncodedClass() {
    return MatchResult.NoMatch.Diff.class;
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
  public MemoizationEquality getMemoizationEquality(MatchResult.NoMatch.Diff obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, MatchResult.NoMatch.Diff obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The stream layout is what, then got, then want.
    context.serialize((Object) whatHandle.get(obj), codedOut);
    context.serialize((Object) gotHandle.get(obj), codedOut);
    context.serialize((Object) wantHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each setter receives the next decoded value, so these three lines must stay in the same
    // order as the writes in serialize.
    context.deserialize(codedIn, builder, Builder::setWhat);
    context.deserialize(codedIn, builder, Builder::setGot);
    context.deserialize(codedIn, builder, Builder::setWant);
    return builder;
  }

  /**
   * Holds the three decoded values until call() builds the Diff.
   */
  static class Builder implements DeferredValue<MatchResult.NoMatch.Diff> {
    private Label what;
    private String got;
    private String want;

    private static void setWhat(Builder builder, Object value) {
      builder.what = (Label)value;
    }

    private static void setGot(Builder builder, Object value) {
      builder.got = (String)value;
    }

    private static void setWant(Builder builder, Object value) {
      builder.want = (String)value;
    }

    @Override
    public MatchResult.NoMatch.Diff call() {
      // Arguments follow the order what, got, want; any field whose setter never ran is passed as
      // null.
      return new MatchResult.NoMatch.Diff(this.what, this.got, this.want);
    }
  }
}
