/*
 * Serializes a DeclaredToolchainInfo by reading its private fields through VarHandles and writing
 * them to a protobuf stream in a fixed order. It rebuilds the object by reading the same fields
 * back, in that same order, into a Builder. Object-valued fields go through the serialization
 * context, which may fill the Builder's slots later through its static setters. The single boolean
 * is written and read directly on the stream. The Builder is returned as a deferred value whose
 * call constructs the toolchain info once every slot has been filled.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.collect.ImmutableList;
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

class DeclaredToolchainInfo_AutoCodec extends DeferredObjectCodec<DeclaredToolchainInfo> {
  /**
   * Each handle reads one private field of DeclaredToolchainInfo, found by name and type, so
   * serialize can get at that state without accessors.
   */
  private static final VarHandle toolchainTypeHandle;

  private static final VarHandle execConstraintsHandle;

  private static final VarHandle targetConstraintsHandle;

  private static final VarHandle hasTargetToExecConstraintsHandle;

  private static final VarHandle targetSettingsHandle;

  private static final VarHandle targetLabelHandle;

  private static final VarHandle resolvedToolchainLabelHandle;

  static {
    try {
      // privateLookupIn grants access to DeclaredToolchainInfo's private fields. If a field is
      // renamed or retyped, findVarHandle throws, and the AssertionError makes class
      // initialization fail instead of letting the codec run against the wrong field.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(DeclaredToolchainInfo.class, MethodHandles.lookup());
      toolchainTypeHandle = lookup.findVarHandle(DeclaredToolchainInfo.class, "toolchainType", ToolchainTypeInfo.class);
      execConstraintsHandle = lookup.findVarHandle(DeclaredToolchainInfo.class, "execConstraints", ConstraintCollection.class);
      targetConstraintsHandle = lookup.findVarHandle(DeclaredToolchainInfo.class, "targetConstraints", ConstraintCollection.class);
      hasTargetToExecConstraintsHandle = lookup.findVarHandle(DeclaredToolchainInfo.class, "hasTargetToExecConstraints", boolean.class);
      targetSettingsHandle = lookup.findVarHandle(DeclaredToolchainInfo.class, "targetSettings", ImmutableList.class);
      targetLabelHandle = lookup.findVarHandle(DeclaredToolchainInfo.class, "targetLabel", Label.class);
      resolvedToolchainLabelHandle = lookup.findVarHandle(DeclaredToolchainInfo.class, "resolvedToolchainLabel", Label.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<DeclaredToolchainInfo> getEncodedClass() {
    return DeclaredToolchainInfo.class;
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
  public MemoizationEquality getMemoizationEquality(DeclaredToolchainInfo obj) {
    // Memoization identifies instances it has already seen by reference identity rather than by
    // equals.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, DeclaredToolchainInfo obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // This write order is the wire format. deserializeDeferred must read the same seven values in
    // exactly this order, so adding, removing or reordering a field means changing both methods
    // together.
    context.serialize((ToolchainTypeInfo) toolchainTypeHandle.get(obj), codedOut);
    context.serialize((ConstraintCollection) execConstraintsHandle.get(obj), codedOut);
    context.serialize((ConstraintCollection) targetConstraintsHandle.get(obj), codedOut);
    // The boolean is written raw, with no tag and no context call, so it takes no memoization
    // entry and is read back with a plain readBool.
    codedOut.writeBoolNoTag((boolean) hasTargetToExecConstraintsHandle.get(obj));
    context.serialize((ImmutableList) targetSettingsHandle.get(obj), codedOut);
    context.serialize((Label) targetLabelHandle.get(obj), codedOut);
    context.serialize((Label) resolvedToolchainLabelHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<DeclaredToolchainInfo> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each deserialize call consumes the next value from the stream and hands it to the setter,
    // possibly later, once that value is resolved. The Builder is therefore not complete when it
    // is returned.
    context.deserialize(codedIn, builder, Builder::setToolchainType);
    context.deserialize(codedIn, builder, Builder::setExecConstraints);
    context.deserialize(codedIn, builder, Builder::setTargetConstraints);
    // This is assigned at once because a primitive read straight from the stream needs no deferred
    // resolution. Its position, between the constraint collections and the settings list, must
    // match the write in serialize.
    builder.hasTargetToExecConstraints = codedIn.readBool();
    context.deserialize(codedIn, builder, Builder::setTargetSettings);
    context.deserialize(codedIn, builder, Builder::setTargetLabel);
    context.deserialize(codedIn, builder, Builder::setResolvedToolchainLabel);
    return builder;
  }

  /**
   * Holds the fields as they arrive. The static setters fit the callback shape the context
   * expects: they take the builder and an untyped value, then cast the value to the field's type.
   */
  class Builder implements DeferredValue<DeclaredToolchainInfo> {
    private ToolchainTypeInfo toolchainType;
    private ConstraintCollection execConstraints;
    private ConstraintCollection targetConstraints;
    private boolean hasTargetToExecConstraints;
    private ImmutableList targetSettings;
    private Label targetLabel;
    private Label resolvedToolchainLabel;
    private static void setToolchainType(Builder builder, Object value) {
      builder.toolchainType = (ToolchainTypeInfo) value;
    }

    private static void setExecConstraints(Builder builder, Object value) {
      builder.execConstraints = (ConstraintCollection) value;
    }

    private static void setTargetConstraints(Builder builder, Object value) {
      builder.targetConstraints = (ConstraintCollection) value;
    }

    private static void setTargetSettings(Builder builder, Object value) {
      builder.targetSettings = (ImmutableList) value;
    }

    private static void setTargetLabel(Builder builder, Object value) {
      builder.targetLabel = (Label) value;
    }

    private static void setResolvedToolchainLabel(Builder builder, Object value) {
      builder.resolvedToolchainLabel = (Label) value;
    }

    @Override
    public DeclaredToolchainInfo call() {
      // Passes the seven values to the constructor in the order they were read. A slot whose
      // setter never ran would arrive as null, or as false for the boolean.
      return new DeclaredToolchainInfo(toolchainType, execConstraints, targetConstraints, hasTargetToExecConstraints, targetSettings, targetLabel, resolvedToolchainLabel);
    }
  }
}
