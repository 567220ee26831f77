/*
 * Serializes a RepoSpec as two nested values: its repo rule id, then its attribute values, both
 * read from private fields through VarHandles. On the read side a Builder collects the two decoded
 * objects through static setter callbacks. Its call() then invokes the RepoSpec constructor. Reads
 * register in the same order as writes, since the stream holds the values one after another with
 * no names.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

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

class RepoSpec_AutoCodec extends DeferredObjectCodec<RepoSpec> {
  /**
   * Resolved once at class load and used by every serialize call.
   */
  private static final VarHandle repoRuleIdHandle;
  private static final VarHandle attributesHandle;

  static {
    try {
      // Private access into RepoSpec is granted to this class.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(RepoSpec.class, MethodHandles.lookup());
      // The field type given here must equal the declared type, so a retyped field fails at load.
      repoRuleIdHandle = lookup.findVarHandle(RepoSpec.class, "repoRuleId", RepoRuleId.class);
      attributesHandle = lookup.findVarHandle(RepoSpec.class, "attributes", AttributeValues.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing field stops class loading instead of surfacing later as a failed write.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RepoSpec> getEncodedClass() {
    return RepoSpec.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(RepoSpec obj) {
    // Memoization is keyed on object identity, not equals.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, RepoSpec obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Written through the context so the nested value is encoded by the codec for its runtime
    // class.
    context.serialize((Object) repoRuleIdHandle.get(obj), codedOut);
    // Must come second, because deserializeDeferred reads the attributes after the rule id.
    context.serialize((Object) attributesHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    var builder = new Builder();
    // The setters may run after deserializeDeferred returns, once each nested value has been
    // decoded.
    context.deserialize(codedIn, builder, Builder::setRepoRuleId);
    context.deserialize(codedIn, builder, Builder::setAttributes);
    return builder;
  }

  class Builder implements DeferredValue<RepoSpec> {
    private RepoRuleId repoRuleId;
    /**
     * Stays null until setAttributes runs.
     */
    private AttributeValues attributes;

    private static void setRepoRuleId(Builder builder, Object repoRuleId) {
      builder.repoRuleId = (RepoRuleId) repoRuleId;
    }

    private static void setAttributes(Builder builder, Object attributes) {
      builder.attributes = (AttributeValues) attributes;
    }

    @Override
    public RepoSpec call() {
      // Called once both values are available; the arguments follow the constructor's parameter
      // order.
      return new RepoSpec(repoRuleId, attributes);
    }
  }
}
