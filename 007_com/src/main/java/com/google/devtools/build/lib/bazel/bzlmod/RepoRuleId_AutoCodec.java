/*
 * Writes a RepoRuleId as its bzl file Label followed by its rule name string, both read from
 * private fields through VarHandles. It reads them back into a Builder that calls new
 * RepoRuleId(bzlFileLabel, ruleName). The stream order, label first and then name, is fixed by
 * serialize and must match the setter order registered in deserializeDeferred.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.cmdline.Label;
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

class RepoRuleId_AutoCodec extends DeferredObjectCodec<RepoRuleId> {
  private static final VarHandle bzlFileLabelHandle;
  private static final VarHandle ruleNameHandle;

  // Handles for reading the private fields of the encoded class.
  static {
    // Both lookups require the exact field names and the declared types Label and String. A
    // mismatch ends in an AssertionError during class initialization.
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(RepoRuleId.class, MethodHandles.lookup());
      bzlFileLabelHandle = lookup.findVarHandle(RepoRuleId.class, "bzlFileLabel", Label.class);
      ruleNameHandle = lookup.findVarHandle(RepoRuleId.class, "ruleName", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RepoRuleId> getEncodedClass() {
    return RepoRuleId.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(RepoRuleId obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, RepoRuleId obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The label is written first because setBzlFileLabel is registered first on the read side.
    context.serialize((Object) bzlFileLabelHandle.get(obj), codedOut);
    context.serialize((Object) ruleNameHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<RepoRuleId> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The order of these calls decides which value goes to which field, not the order in which the
    // setters are declared in Builder.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setBzlFileLabel);
    context.deserialize(codedIn, builder, Builder::setRuleName);
    return builder;
  }

  class Builder implements DeferredValue<RepoRuleId> {
    private Label bzlFileLabel;
    private String ruleName;

    /**
     * Both fields stay null until their setters have run, and any null is passed through to the
     * constructor.
     */
    @Override
    public RepoRuleId call() {
      return new RepoRuleId(bzlFileLabel, ruleName);
    }

    private static void setBzlFileLabel(Builder builder, Object value) {
      builder.bzlFileLabel = (Label) value;
    }

    /**
     * If the stream is misaligned and the Label arrives here, this String cast throws
     * ClassCastException.
     */
    private static void setRuleName(Builder builder, Object value) {
      builder.ruleName = (String) value;
    }
  }
}
