/*
 * Serializes a TopLevelArtifactContext as three booleans written straight to the stream and one
 * sorted set of output group names handed to the context. The order is runTestsExclusively,
 * outputGroups, failOnUnknownOutputGroups, forRunCommand. deserializeDeferred reads them back in
 * that same order: the booleans are assigned to the Builder at once, while the set goes through
 * setOutputGroups. The Builder is returned as the deferred value, and call() builds the context
 * from all four fields. Private fields are reached through VarHandles bound in the static block.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class TopLevelArtifactContext_AutoCodec
    extends DeferredObjectCodec<TopLevelArtifactContext> {
  @Override
  public Class<TopLevelArtifactContext> getEncodedClass() {
    return TopLevelArtifactContext.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return DeferredObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(TopLevelArtifactContext obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, TopLevelArtifactContext obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // writeBoolNoTag writes a single varint byte, 0 or 1, with no field tag, so the reader relies
    // only on position. For example, true, {"a"}, false, true goes out as 1, then the set's bytes,
    // then 0, then 1.
    codedOut.writeBoolNoTag((boolean) runTestsExclusivelyHandle.get(obj));
    context.serialize((ImmutableSortedSet<String>) outputGroupsHandle.get(obj), codedOut);
    codedOut.writeBoolNoTag((boolean) failOnUnknownOutputGroupsHandle.get(obj));
    codedOut.writeBoolNoTag((boolean) forRunCommandHandle.get(obj));
  }

  @Override
  public DeferredObjectCodec.DeferredValue<TopLevelArtifactContext> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    TopLevelArtifactContext_AutoCodec.Builder builder = new TopLevelArtifactContext_AutoCodec.Builder();
    // Each readBool must run at the same point as its matching writeBoolNoTag. Reading the second
    // flag before the set would take the set's first byte as a boolean.
    builder.runTestsExclusively = codedIn.readBool();
    context.deserialize(
        codedIn, builder, TopLevelArtifactContext_AutoCodec.Builder::setOutputGroups);
    builder.failOnUnknownOutputGroups = codedIn.readBool();
    builder.forRunCommand = codedIn.readBool();
    return builder;
  }

  @SuppressWarnings("unchecked")
  class Builder implements DeferredValue<TopLevelArtifactContext> {
    private boolean runTestsExclusively;

    private ImmutableSortedSet outputGroups;

    private boolean failOnUnknownOutputGroups;

    private boolean forRunCommand;

    private static void setOutputGroups(
        TopLevelArtifactContext_AutoCodec.Builder builder, Object outputGroups) {
      builder.outputGroups = (ImmutableSortedSet) outputGroups;
    }

    @Override
    @SuppressWarnings("all")
    public TopLevelArtifactContext call() {
      // Arguments are passed by position, so the constructor's parameter order must match this
      // list.
      return new TopLevelArtifactContext(this.runTestsExclusively, this.outputGroups, this.failOnUnknownOutputGroups, this.forRunCommand);
    }
  }

  private static final VarHandle runTestsExclusivelyHandle;

  private static final VarHandle outputGroupsHandle;

  private static final VarHandle failOnUnknownOutputGroupsHandle;

  private static final VarHandle forRunCommandHandle;

  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(TopLevelArtifactContext.class, MethodHandles.lookup());
      // The flags are looked up as primitive boolean.class. A field changed to Boolean would not
      // match, and class initialization would fail with the AssertionError.
      runTestsExclusivelyHandle = lookup.findVarHandle(TopLevelArtifactContext.class, "runTestsExclusively", boolean.class);
      outputGroupsHandle = lookup.findVarHandle(TopLevelArtifactContext.class, "outputGroups", ImmutableSortedSet.class);
      failOnUnknownOutputGroupsHandle = lookup.findVarHandle(TopLevelArtifactContext.class, "failOnUnknownOutputGroups", boolean.class);
      forRunCommandHandle = lookup.findVarHandle(TopLevelArtifactContext.class, "forRunCommand", boolean.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
