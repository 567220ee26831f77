/*
 * Encodes an OutputFileConfiguredTarget as four values. The lookup key and visibility come from
 * its getters. The single-file nested set and the generating rule come from private fields through
 * VarHandles. deserializeDeferred reads the four back in that order into Builder setters, and
 * Builder.call() passes them to the constructor. The generating rule is a whole
 * RuleConfiguredTarget, written through the context like any other value.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.devtools.build.lib.collect.nestedset.NestedSet;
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

class OutputFileConfiguredTarget_AutoCodec
    extends DeferredObjectCodec<OutputFileConfiguredTarget> {
  /**
   * singleFile is declared on the superclass FileConfiguredTarget and generatingRule on this
   * class, so each handle comes from a private lookup in its own declaring class.
   */
  private static final VarHandle singleFileHandle;
  private static final VarHandle generatingRuleHandle;
  static {
    try {
      MethodHandles.Lookup superLookup =
          MethodHandles.privateLookupIn(
              com.google.devtools.build.lib.analysis.configuredtargets.FileConfiguredTarget.class,
              MethodHandles.lookup());
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              com.google.devtools.build.lib.analysis.configuredtargets.OutputFileConfiguredTarget
                  .class,
              MethodHandles.lookup());
      singleFileHandle =
          superLookup.findVarHandle(
              com.google.devtools.build.lib.analysis.configuredtargets.FileConfiguredTarget.class,
              "singleFile",
              NestedSet.class);
      generatingRuleHandle =
          lookup.findVarHandle(
              com.google.devtools.build.lib.analysis.configuredtargets.OutputFileConfiguredTarget
                  .class,
              "generatingRule",
              com.google.devtools.build.lib.analysis.configuredtargets.RuleConfiguredTarget.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or retyped field fails class initialization, so the codec is never used with an
      // unresolved handle.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<OutputFileConfiguredTarget> getEncodedClass() {
    return OutputFileConfiguredTarget.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(OutputFileConfiguredTarget obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext serializationContext,
      OutputFileConfiguredTarget input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The order of these four writes is the stream format and must match the four reads in
    // deserializeDeferred one for one.
    serializationContext.serialize(input.getLookupKey(), codedOut);
    serializationContext.serialize(input.getVisibility(), codedOut);
    serializationContext.serialize(
        (com.google.devtools.build.lib.collect.nestedset.NestedSet)
            singleFileHandle.get(input),
        codedOut);
    // Written last, so it is read last, through setGeneratingRule.
    serializationContext.serialize(
        (com.google.devtools.build.lib.analysis.configuredtargets.RuleConfiguredTarget)
            generatingRuleHandle.get(input),
        codedOut);
  }

  @Override
  public DeferredValue<OutputFileConfiguredTarget> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The reads mirror serialize: lookup key, visibility, singleFile, generatingRule.
    context.deserialize(codedIn, builder, Builder::setLookupKey);
    context.deserialize(codedIn, builder, Builder::setVisibility);
    context.deserialize(codedIn, builder, Builder::setSingleFile);
    context.deserialize(codedIn, builder, Builder::setGeneratingRule);
    return builder;
  }

  private class Builder
      implements DeferredObjectCodec.DeferredValue<
          com.google.devtools.build.lib.analysis.configuredtargets.OutputFileConfiguredTarget> {
    private com.google.devtools.build.lib.actions.ActionLookupKey lookupKey;
    private com.google.devtools.build.lib.collect.nestedset.NestedSet visibility;
    /**
     * visibility and singleFile share the raw NestedSet type, so their casts would not catch a
     * mix-up between the two.
     */
    private com.google.devtools.build.lib.collect.nestedset.NestedSet singleFile;
    private com.google.devtools.build.lib.analysis.configuredtargets.RuleConfiguredTarget
        generatingRule;

    void setLookupKey(Object lookupKey) {
      this.lookupKey = (com.google.devtools.build.lib.actions.ActionLookupKey) lookupKey;
    }

    void setVisibility(Object visibility) {
      this.visibility = (com.google.devtools.build.lib.collect.nestedset.NestedSet) visibility;
    }

    void setSingleFile(Object singleFile) {
      this.singleFile = (com.google.devtools.build.lib.collect.nestedset.NestedSet) singleFile;
    }

    void setGeneratingRule(Object generatingRule) {
      // Throws ClassCastException if the decoded value is not a RuleConfiguredTarget, for example
      // when the read order has shifted.
      this.generatingRule =
          (com.google.devtools.build.lib.analysis.configuredtargets.RuleConfiguredTarget)
              generatingRule;
    }

    @Override
    public OutputFileConfiguredTarget call() {
      // Argument order must follow the constructor's parameters; swapping the two NestedSet values
      // would compile and go unnoticed.
      return new OutputFileConfiguredTarget(
          this.lookupKey, this.visibility, this.singleFile, this.generatingRule);
    }
  }
}
