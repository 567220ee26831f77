/*
 * Serializes a MacroInstanceValue as its one macroInstance field and rebuilds it through a
 * deferred Builder rather than by filling a blank object. serialize reads the private field with a
 * VarHandle. deserializeDeferred registers a setter with the context and returns the Builder,
 * whose call later runs the real constructor with the collected value.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.packages.MacroInstance;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class MacroInstanceValue_AutoCodec extends DeferredObjectCodec<MacroInstanceValue> {

  static {
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(MacroInstanceValue.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    try {
      // findVarHandle also checks the declared type, so a renamed field, or one no longer typed
      // MacroInstance, fails class initialization with an AssertionError.
      macroInstanceHandle = lookup.findVarHandle(MacroInstanceValue.class, "macroInstance", MacroInstance.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<MacroInstanceValue> getEncodedClass() {
    return MacroInstanceValue.class;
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
  public MemoizationEquality getMemoizationEquality(MacroInstanceValue object) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, MacroInstanceValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The value is written through the context, so the codec for its runtime class decides the
    // encoding.
    context.serialize((Object) macroInstanceHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<MacroInstanceValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The context hands the decoded object to setMacroInstance instead of returning it. The value
    // is only read later, in call.
    context.deserialize(codedIn, builder, Builder::setMacroInstance);
    return builder;
  }

  private static final VarHandle macroInstanceHandle;

  // Collects the deserialized field and builds the value once it is available.
  class Builder implements DeferredValue<MacroInstanceValue> {

    /**
     * Holds the value between the context's callback and call, and stays null until
     * setMacroInstance runs.
     */
    private MacroInstance macroInstance;

    private static void setMacroInstance(Builder builder, Object macroInstance) {
      builder.macroInstance = (MacroInstance) macroInstance;
    }

    @Override
    public MacroInstanceValue call() {
      // Uses the ordinary constructor, so whatever it checks or computes also runs for
      // deserialized values.
      return new MacroInstanceValue(macroInstance);
    }
  }
}
