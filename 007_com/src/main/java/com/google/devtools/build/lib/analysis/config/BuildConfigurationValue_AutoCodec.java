/*
 * Encodes a BuildConfigurationValue as a fixed sequence of nine values and rebuilds it through a
 * Builder. Seven private fields are read with VarHandles that are resolved once in the static
 * initializer, while directories and the action environment are read through getters. serialize
 * writes the values in one order, and deserializeDeferred must read them in exactly that order,
 * because nothing in the stream marks which value is which. Decoded values collect on a Builder,
 * whose call() passes them all to the BuildConfigurationValue constructor.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.actions.ActionEnvironment;
import com.google.devtools.build.lib.analysis.BlazeDirectories;
import com.google.devtools.build.lib.analysis.syralix.SyralixBuildSettingsDetailsValue;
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

/**
 * The codec holds no per-instance state; the static handles are shared by every serialize call.
 */
class BuildConfigurationValue_AutoCodec extends DeferredObjectCodec<BuildConfigurationValue> {
  private static final VarHandle buildOptionsHandle;
  private static final VarHandle mnemonicHandle;
  private static final VarHandle mnemonicDependsOnBaselineHandle;
  private static final VarHandle platformCpuHandle;
  private static final VarHandle syralixFlagDetailsHandle;
  private static final VarHandle fragmentsHandle;
  private static final VarHandle reservedActionMnemonicsHandle;

  static {
    try {
      // A private lookup in the target class lets the handles below read its private fields
      // without getters.
      Lookup lookup = MethodHandles.privateLookupIn(BuildConfigurationValue.class, MethodHandles.lookup());
      // Each findVarHandle must match the field's exact name and declared type, so renaming a
      // field or changing its type makes the lookup throw; fragments, for example, must stay
      // declared as ImmutableSortedMap.
      buildOptionsHandle = lookup.findVarHandle(BuildConfigurationValue.class, "buildOptions", BuildOptions.class);
      mnemonicHandle = lookup.findVarHandle(BuildConfigurationValue.class, "mnemonic", String.class);
      mnemonicDependsOnBaselineHandle = lookup.findVarHandle(BuildConfigurationValue.class, "mnemonicDependsOnBaseline", boolean.class);
      platformCpuHandle = lookup.findVarHandle(BuildConfigurationValue.class, "platformCpu", String.class);
      syralixFlagDetailsHandle = lookup.findVarHandle(BuildConfigurationValue.class, "syralixFlagDetails", SyralixBuildSettingsDetailsValue.class);
      fragmentsHandle = lookup.findVarHandle(BuildConfigurationValue.class, "fragments", ImmutableSortedMap.class);
      reservedActionMnemonicsHandle = lookup.findVarHandle(BuildConfigurationValue.class, "reservedActionMnemonics", ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or inaccessible field fails class initialization, so the codec is unusable
      // rather than silently dropping a value.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<BuildConfigurationValue> getEncodedClass() {
    return BuildConfigurationValue.class;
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
  public MemoizationEquality getMemoizationEquality(BuildConfigurationValue obj) {
    // Returns the same answer for every instance; obj is not inspected.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, BuildConfigurationValue obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The write order here is the stream layout: buildOptions, mnemonic, the boolean flag,
    // platformCpu, syralixFlagDetails, directories, fragments, reservedActionMnemonics,
    // actionEnvironment. Adding or reordering a line needs the same change in deserializeDeferred.
    context.serialize((Object) buildOptionsHandle.get(obj), codedOut);
    context.serialize((Object) mnemonicHandle.get(obj), codedOut);
    // The primitive flag is written inline as a raw bool rather than through the context, so it
    // takes exactly one position in the stream and can never be null.
    codedOut.writeBoolNoTag((boolean) mnemonicDependsOnBaselineHandle.get(obj));
    context.serialize((Object) platformCpuHandle.get(obj), codedOut);
    context.serialize((Object) syralixFlagDetailsHandle.get(obj), codedOut);
    // directories has no VarHandle, so the stream records whatever getDirectories returns.
    context.serialize(obj.getDirectories(), codedOut);
    context.serialize((Object) fragmentsHandle.get(obj), codedOut);
    context.serialize((Object) reservedActionMnemonicsHandle.get(obj), codedOut);
    // The action environment is also taken from a getter and is the last value in the stream.
    context.serialize(obj.getActionEnvironment(), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each context.deserialize reads the next value and hands it to the named static setter once
    // it is decoded; the setter may run after this method returns, which is why the fields are
    // gathered on the builder instead of passed straight to a constructor.
    context.deserialize(codedIn, builder, Builder::setBuildOptions);
    context.deserialize(codedIn, builder, Builder::setMnemonic);
    // The flag is read synchronously at this exact position to mirror writeBoolNoTag; moving this
    // line would shift every value read after it.
    builder.mnemonicDependsOnBaseline = codedIn.readBool();
    context.deserialize(codedIn, builder, Builder::setPlatformCpu);
    context.deserialize(codedIn, builder, Builder::setSyralixFlagDetails);
    context.deserialize(codedIn, builder, Builder::setDirectories);
    context.deserialize(codedIn, builder, Builder::setFragments);
    context.deserialize(codedIn, builder, Builder::setReservedActionMnemonics);
    context.deserialize(codedIn, builder, Builder::setActionEnvironment);
    return builder;
  }

  /**
   * Holds decoded values until call() builds the result; the raw ImmutableMap and ImmutableSet
   * types accept the decoded objects through unchecked casts.
   */
  static class Builder implements DeferredValue<BuildConfigurationValue> {
    private BuildOptions buildOptions;
    private String mnemonic;
    private boolean mnemonicDependsOnBaseline;
    private String platformCpu;
    private SyralixBuildSettingsDetailsValue syralixFlagDetails;
    private BlazeDirectories directories;
    private ImmutableMap fragments;
    private ImmutableSet reservedActionMnemonics;
    private ActionEnvironment actionEnvironment;

    /**
     * Setters are static so they fit the (builder, value) callback shape that context.deserialize
     * takes; a decoded value of the wrong type fails here with a ClassCastException.
     */
    private static void setBuildOptions(Builder builder, Object value) {
      builder.buildOptions = (BuildOptions)value;
    }

    private static void setMnemonic(Builder builder, Object value) {
      builder.mnemonic = (String)value;
    }

    private static void setPlatformCpu(Builder builder, Object value) {
      builder.platformCpu = (String)value;
    }

    private static void setSyralixFlagDetails(Builder builder, Object value) {
      builder.syralixFlagDetails = (SyralixBuildSettingsDetailsValue)value;
    }

    private static void setDirectories(Builder builder, Object value) {
      builder.directories = (BlazeDirectories)value;
    }

    private static void setFragments(Builder builder, Object value) {
      builder.fragments = (ImmutableMap)value;
    }

    private static void setReservedActionMnemonics(Builder builder, Object value) {
      builder.reservedActionMnemonics = (ImmutableSet)value;
    }

    private static void setActionEnvironment(Builder builder, Object value) {
      builder.actionEnvironment = (ActionEnvironment)value;
    }

    @Override
    public BuildConfigurationValue call() {
      // Arguments must follow the constructor's parameter order; a field whose setter never ran is
      // passed as null, and mnemonicDependsOnBaseline keeps its default of false.
      return new BuildConfigurationValue(this.buildOptions, this.mnemonic, this.mnemonicDependsOnBaseline, this.platformCpu, this.syralixFlagDetails, this.directories, this.fragments, this.reservedActionMnemonics, this.actionEnvironment);
    }
  }
}
