/*
 * Serializes a CustomExecScopeValue as its four fields, flag, flagDefault, hostFlag and
 * hostFlagDefault, read through private VarHandles. On the way back, a Builder collects the
 * deferred values and then calls the constructor with them. The write order in serialize and the
 * read order in deserializeDeferred are the same sequence and must change together.
 */
package com.google.devtools.build.lib.analysis.syralix;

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

class SyralixBuildSettingsDetailsValue_CustomExecScopeValue_AutoCodec extends DeferredObjectCodec<SyralixBuildSettingsDetailsValue.CustomExecScopeValue> {
  @Override
  public Class<SyralixBuildSettingsDetailsValue.CustomExecScopeValue> getEncodedClass() {
    return SyralixBuildSettingsDetailsValue.CustomExecScopeValue.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(SyralixBuildSettingsDetailsValue.CustomExecScopeValue obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, SyralixBuildSettingsDetailsValue.CustomExecScopeValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // flagDefault and hostFlagDefault are declared Object, so the context chooses their codec from
    // the runtime class of whatever value each field holds.
    context.serialize(flagHandle.get(obj), codedOut);
    context.serialize(flagDefaultHandle.get(obj), codedOut);
    context.serialize(hostFlagHandle.get(obj), codedOut);
    context.serialize(hostFlagDefaultHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<SyralixBuildSettingsDetailsValue.CustomExecScopeValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // flag and hostFlag are both Label, and the two defaults are both Object. A read order that
    // drifted from the write order would therefore pass every cast and silently exchange the main
    // and host values.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setFlag);
    context.deserialize(codedIn, builder, Builder::setFlagDefault);
    context.deserialize(codedIn, builder, Builder::setHostFlag);
    context.deserialize(codedIn, builder, Builder::setHostFlagDefault);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<SyralixBuildSettingsDetailsValue.CustomExecScopeValue> {
    private com.google.devtools.build.lib.cmdline.Label flag;

    /**
     * Declared Object, so its setter's cast can never throw, whatever value the stream holds.
     */
    private java.lang.Object flagDefault;

    private com.google.devtools.build.lib.cmdline.Label hostFlag;

    private java.lang.Object hostFlagDefault;

    private static void setFlag(Builder builder, Object value) {
      builder.flag = (com.google.devtools.build.lib.cmdline.Label) value;
    }

    private static void setFlagDefault(Builder builder, Object value) {
      builder.flagDefault = (java.lang.Object) value;
    }

    private static void setHostFlag(Builder builder, Object value) {
      builder.hostFlag = (com.google.devtools.build.lib.cmdline.Label) value;
    }

    private static void setHostFlagDefault(Builder builder, Object value) {
      builder.hostFlagDefault = (java.lang.Object) value;
    }

    /**
     * Must run only after all four setters have fired; any field still unset reaches the
     * constructor as null.
     */
    @Override
    public SyralixBuildSettingsDetailsValue.CustomExecScopeValue call() {
      return new SyralixBuildSettingsDetailsValue.CustomExecScopeValue(
          flag, 
          flagDefault, 
          hostFlag, 
          hostFlagDefault);
    }
  }

  private static final VarHandle flagHandle;

  private static final VarHandle flagDefaultHandle;

  private static final VarHandle hostFlagHandle;

  private static final VarHandle hostFlagDefaultHandle;

  static {
    try {
      // Private lookup on the nested class, so the handles can read its private fields directly.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(SyralixBuildSettingsDetailsValue.CustomExecScopeValue.class, MethodHandles.lookup());
      flagHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.CustomExecScopeValue.class, "flag", com.google.devtools.build.lib.cmdline.Label.class);
      flagDefaultHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.CustomExecScopeValue.class, "flagDefault", java.lang.Object.class);
      hostFlagHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.CustomExecScopeValue.class, "hostFlag", com.google.devtools.build.lib.cmdline.Label.class);
      // The defaults are looked up as Object. Narrowing either field's declared type makes this
      // lookup fail and aborts class initialization.
      hostFlagDefaultHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.CustomExecScopeValue.class, "hostFlagDefault", java.lang.Object.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
