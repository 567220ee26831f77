/*
 * Serializes a MacroInstanceValue.Key as packagePieceId followed by macroInstanceName, and
 * rebuilds it through a deferred Builder. The write side reads both private fields through
 * VarHandles. The read side registers one setter per field in the same order and returns the
 * Builder, whose call passes the collected values to the Key constructor. The stream has no field
 * tags, so the order of the two calls in serialize must match the two in deserializeDeferred.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.packages.PackagePieceIdentifier;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class MacroInstanceValue_Key_AutoCodec extends DeferredObjectCodec<MacroInstanceValue.Key> {

  static {
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(MacroInstanceValue.Key.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    try {
      // Each handle is typed to the field's declared class, so a renamed or retyped field stops
      // class initialization with an AssertionError.
      packagePieceIdHandle = lookup.findVarHandle(MacroInstanceValue.Key.class, "packagePieceId", PackagePieceIdentifier.class);
      macroInstanceNameHandle = lookup.findVarHandle(MacroInstanceValue.Key.class, "macroInstanceName", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<MacroInstanceValue.Key> getEncodedClass() {
    return MacroInstanceValue.Key.class;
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
  public MemoizationEquality getMemoizationEquality(MacroInstanceValue.Key object) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, MacroInstanceValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize((Object) packagePieceIdHandle.get(obj), codedOut);
    // The name String also goes through the context rather than being written as raw bytes, so the
    // layout is simply two context-encoded values.
    context.serialize((Object) macroInstanceNameHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<MacroInstanceValue.Key> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setPackagePieceId);
    // This setter must follow the packagePieceId setter, matching serialize. Otherwise each
    // decoded value would be cast to the other field's type, and the cast would fail.
    context.deserialize(codedIn, builder, Builder::setMacroInstanceName);
    return builder;
  }

  private static final VarHandle packagePieceIdHandle;

  private static final VarHandle macroInstanceNameHandle;

  // Collects the deserialized fields and builds the key once they are available.
  class Builder implements DeferredValue<MacroInstanceValue.Key> {

    private PackagePieceIdentifier packagePieceId;

    private String macroInstanceName;

    /**
     * Setters take Object because the context delivers untyped values. The cast throws
     * ClassCastException if the stream holds another type at this position.
     */
    private static void setPackagePieceId(Builder builder, Object packagePieceId) {
      builder.packagePieceId = (PackagePieceIdentifier) packagePieceId;
    }

    private static void setMacroInstanceName(Builder builder, Object macroInstanceName) {
      builder.macroInstanceName = (String) macroInstanceName;
    }

    @Override
    public MacroInstanceValue.Key call() {
      // Builds the key through its regular constructor from the two collected values.
      return new MacroInstanceValue.Key(packagePieceId, macroInstanceName);
    }
  }
}
