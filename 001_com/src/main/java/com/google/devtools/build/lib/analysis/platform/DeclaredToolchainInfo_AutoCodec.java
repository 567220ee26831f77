/*
 * Turns a DeclaredToolchainInfo into a stream and back by reading its six private fields through
 * VarHandles and writing each with the serialization context. Reading goes back the other way:
 * deserializeDeferred asks the context for the same six values, and each value lands in a Builder
 * through a static setter. Builder.call then passes them to the constructor. The write order in
 * serialize and the read order in deserializeDeferred must stay identical, or values land in the
 * wrong fields.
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
  private final VarHandle toolchainTypeHandle;
  private final VarHandle execConstraintsHandle;
  private final VarHandle targetConstraintsHandle;
  private final VarHandle targetSettingsHandle;
  private final VarHandle targetLabelHandle;
  private final VarHandle resolvedToolchainLabelHandle;
  DeclaredToolchainInfo_AutoCodec() {
      MethodHandles.Lookup lookupDefining;
      try {
          // A private lookup into DeclaredToolchainInfo is needed so that findVarHandle can reach
          // its private fields. An access failure is rethrown as IllegalStateException.
          lookupDefining = MethodHandles.privateLookupIn(DeclaredToolchainInfo.class, MethodHandles.lookup());
          MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
      } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
      }
      try {
          // Each name and type must match the declared field exactly. Otherwise
          // NoSuchFieldException is thrown and becomes an AssertionError when the codec is
          // constructed, before any object is serialized.
          this.toolchainTypeHandle = lookupDefining.findVarHandle(DeclaredToolchainInfo.class, "toolchainType", ToolchainTypeInfo.class);
          this.execConstraintsHandle = lookupDefining.findVarHandle(DeclaredToolchainInfo.class, "execConstraints", ConstraintCollection.class);
          this.targetConstraintsHandle = lookupDefining.findVarHandle(DeclaredToolchainInfo.class, "targetConstraints", ConstraintCollection.class);
          this.targetSettingsHandle = lookupDefining.findVarHandle(DeclaredToolchainInfo.class, "targetSettings", ImmutableList.class);
          this.targetLabelHandle = lookupDefining.findVarHandle(DeclaredToolchainInfo.class, "targetLabel", Label.class);
          this.resolvedToolchainLabelHandle = lookupDefining.findVarHandle(DeclaredToolchainInfo.class, "resolvedToolchainLabel", Label.class);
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
  public void serialize(SerializationContext context, DeclaredToolchainInfo obj, CodedOutputStream codedOut) throws SerializationException, IOException {
      // The write order is toolchain type, exec constraints, target constraints, target settings,
      // target label, then resolved label. Each cast fixes the return type of the
      // signature-polymorphic VarHandle.get call.
      context.serialize((com.google.devtools.build.lib.analysis.platform.ToolchainTypeInfo) this.toolchainTypeHandle.get(obj), codedOut);
      context.serialize((com.google.devtools.build.lib.analysis.platform.ConstraintCollection) this.execConstraintsHandle.get(obj), codedOut);
      context.serialize((com.google.devtools.build.lib.analysis.platform.ConstraintCollection) this.targetConstraintsHandle.get(obj), codedOut);
      context.serialize((com.google.common.collect.ImmutableList) this.targetSettingsHandle.get(obj), codedOut);
      context.serialize((com.google.devtools.build.lib.cmdline.Label) this.targetLabelHandle.get(obj), codedOut);
      context.serialize((com.google.devtools.build.lib.cmdline.Label) this.resolvedToolchainLabelHandle.get(obj), codedOut);
  }
  @Override
  public DeferredValue<DeclaredToolchainInfo> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
      // Each deserialize call pairs the next value in the stream with one setter, in the same
      // order as serialize. The setters can run after this method returns, so the builder is
      // handed back as a DeferredValue and read only through call.
      Builder builder = new Builder();
      context.deserialize(codedIn, builder, Builder::setToolchainType);
      context.deserialize(codedIn, builder, Builder::setExecConstraints);
      context.deserialize(codedIn, builder, Builder::setTargetConstraints);
      context.deserialize(codedIn, builder, Builder::setTargetSettings);
      context.deserialize(codedIn, builder, Builder::setTargetLabel);
      context.deserialize(codedIn, builder, Builder::setResolvedToolchainLabel);
      return builder;
  }
  
  /**
   * Collects the six field values as they are decoded. The target settings are kept as a raw
   * ImmutableList with no element type check.
   */
  class Builder implements DeferredValue<DeclaredToolchainInfo> {
      private ToolchainTypeInfo toolchainType;
      private ConstraintCollection execConstraints;
      private ConstraintCollection targetConstraints;
      private ImmutableList targetSettings;
      private Label targetLabel;
      private Label resolvedToolchainLabel;
      /**
       * The setters take the shape (Builder, Object) so they can be passed as method references.
       * Each one casts its value, so a value of the wrong type throws ClassCastException.
       */
      private static void setToolchainType(Builder builder, Object val) {
          builder.toolchainType = (ToolchainTypeInfo) val;
      }
      private static void setExecConstraints(Builder builder, Object val) {
          builder.execConstraints = (ConstraintCollection) val;
      }
      private static void setTargetConstraints(Builder builder, Object val) {
          builder.targetConstraints = (ConstraintCollection) val;
      }
      private static void setTargetSettings(Builder builder, Object val) {
          builder.targetSettings = (ImmutableList) val;
      }
      private static void setTargetLabel(Builder builder, Object val) {
          builder.targetLabel = (Label) val;
      }
      private static void setResolvedToolchainLabel(Builder builder, Object val) {
          builder.resolvedToolchainLabel = (Label) val;
      }
      @Override
      public DeclaredToolchainInfo call() {
          return new DeclaredToolchainInfo(this.toolchainType, this.execConstraints, this.targetConstraints, this.targetSettings, this.targetLabel, this.resolvedToolchainLabel);
      }
  }

}
