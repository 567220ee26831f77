/*
 * Encodes an OutputFileConfiguredTarget as four values: lookup key, visibility set, output
 * artifact and the RuleConfiguredTarget in generatingRule. The key and artifact come from public
 * getters. Visibility, inherited from AbstractConfiguredTarget, and the generating rule are
 * private fields read through VarHandles bound in the constructor. Decoding asks the context for
 * the four values in write order, each routed by a setter callback into a Builder, and the
 * Builder's call() hands them to the four-argument constructor. Since the generating rule is a
 * full configured target, encoding one output file also encodes that rule through the context.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import static java.lang.invoke.MethodHandles.lookup;
import static java.lang.invoke.MethodHandles.privateLookupIn;

import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@SuppressWarnings("unchecked")
class OutputFileConfiguredTarget_AutoCodec extends DeferredObjectCodec<OutputFileConfiguredTarget> {
  /**
   * Bound through AbstractConfiguredTarget's private lookup because the field is declared there,
   * not in this subclass.
   */
  private final VarHandle visibilityHandle;
  private final VarHandle generatingRuleHandle;
  OutputFileConfiguredTarget_AutoCodec() {
    MethodHandles.Lookup lookup_1;
    MethodHandles.Lookup lookup_2;
    MethodHandles.Lookup lookup_3;
    try {
      lookup_1 = privateLookupIn(OutputFileConfiguredTarget.class, lookup());
      lookup_2 = privateLookupIn(FileConfiguredTarget.class, lookup());
      lookup_3 = privateLookupIn(AbstractConfiguredTarget.class, lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.visibilityHandle = lookup_3.findVarHandle(AbstractConfiguredTarget.class, "visibility", NestedSet.class);
      // The field must be declared exactly as RuleConfiguredTarget; a rename or type change fails
      // codec construction with AssertionError.
      this.generatingRuleHandle = lookup_1.findVarHandle(OutputFileConfiguredTarget.class, "generatingRule", RuleConfiguredTarget.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<OutputFileConfiguredTarget> getEncodedClass() {
    return OutputFileConfiguredTarget.class;
  }

  @SuppressWarnings("unused")
  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, OutputFileConfiguredTarget obj,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(obj.getLookupKey(),codedOut);
    context.serialize((NestedSet) this.visibilityHandle.get(obj),codedOut);
    // The artifact is written before the generating rule, so the reads below must request
    // setArtifact before setGeneratingRule.
    context.serialize(obj.getArtifact(),codedOut);
    context.serialize((RuleConfiguredTarget) this.generatingRuleHandle.get(obj),codedOut);
  }

  @Override
  public DeferredValue<OutputFileConfiguredTarget> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder_ = new Builder();
    context.deserialize(codedIn, builder_, Builder::setLookupKey);
    context.deserialize(codedIn, builder_, Builder::setVisibility);
    context.deserialize(codedIn, builder_, Builder::setArtifact);
    // Read last to match the last write; the rule may be delivered through its callback rather
    // than before this method returns.
    context.deserialize(codedIn, builder_, Builder::setGeneratingRule);
    return builder_;
  }

  class Builder implements DeferredValue<OutputFileConfiguredTarget> {
    private ActionLookupKey lookupKey;

    private NestedSet visibility;

    /**
     * Typed as plain Artifact, unlike the source-only artifact of input files, so the cast in
     * setArtifact accepts any Artifact subtype.
     */
    private Artifact artifact;

    private RuleConfiguredTarget generatingRule;

    private static void setLookupKey(Builder builder, Object value) {
      builder.lookupKey = (ActionLookupKey) value;
    }

    private static void setVisibility(Builder builder, Object value) {
      builder.visibility = (NestedSet) value;
    }

    private static void setArtifact(Builder builder, Object value) {
      builder.artifact = (Artifact) value;
    }

    private static void setGeneratingRule(Builder builder, Object value) {
      builder.generatingRule = (RuleConfiguredTarget) value;
    }

    @Override
    public OutputFileConfiguredTarget call() {
      // Arguments follow the write order: key, visibility, artifact, rule.
      return new OutputFileConfiguredTarget(this.lookupKey, this.visibility, this.artifact, this.generatingRule);
    }

  }
}
