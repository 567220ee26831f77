/*
 * Encodes a compound action environment as two values, the base environment and then the map of
 * fixed variables, and rebuilds it through a deferred builder. The static block resolves var
 * handles once, and serialize uses them to read the private fields. On decoding, each value
 * reaches the builder through a setter handed to the context, and the builder's call() builds the
 * final object. The stream carries no field tags, so the read order in deserializeDeferred must
 * match the write order in serialize.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableMap;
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

class ActionEnvironment_CompoundActionEnvironment_AutoCodec
    extends DeferredObjectCodec<ActionEnvironment.CompoundActionEnvironment> {
  /**
   * These handle the private fields of the encoded class, so renaming a field or changing its type
   * makes the static block throw when this codec class loads.
   */
  private static final VarHandle baseHandle;
  private static final VarHandle fixedVarsHandle;

  static {
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              ActionEnvironment.CompoundActionEnvironment.class, MethodHandles.lookup());
      baseHandle = lookup.findVarHandle(
          ActionEnvironment.CompoundActionEnvironment.class, "base", ActionEnvironment.class);
      fixedVarsHandle = lookup.findVarHandle(
          ActionEnvironment.CompoundActionEnvironment.class, "fixedVars", ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A failed lookup means the handles no longer match the encoded class, so loading stops here
      // rather than yielding a codec that reads the wrong data.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ActionEnvironment.CompoundActionEnvironment> getEncodedClass() {
    return ActionEnvironment.CompoundActionEnvironment.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(ActionEnvironment.CompoundActionEnvironment obj) {
    // Memoization of these environments is keyed on reference identity rather than on equals.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, ActionEnvironment.CompoundActionEnvironment obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The base goes through the context rather than being written inline, so its own codec is
    // chosen by its runtime class, which may be another compound environment.
    context.serialize((Object) baseHandle.get(obj), codedOut);
    context.serialize((Object) fixedVarsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<ActionEnvironment.CompoundActionEnvironment> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Values arrive through setters rather than return values, so building the object waits for
    // call() on the returned builder.
    context.deserialize(codedIn, builder, Builder::setBase);
    context.deserialize(codedIn, builder, Builder::setFixedVars);
    return builder;
  }

  class Builder
      implements DeferredObjectCodec.DeferredValue<ActionEnvironment.CompoundActionEnvironment> {
    private ActionEnvironment base;

    private ImmutableMap<String, String> fixedVars;

    private static void setBase(Builder builder, Object value) {
      builder.base = (ActionEnvironment) value;
    }

    private static void setFixedVars(Builder builder, Object value) {
      builder.fixedVars = (ImmutableMap<String, String>) value;
    }

    @Override
    public ActionEnvironment.CompoundActionEnvironment call() {
      // Decoded values go through the same static factory as any other caller rather than a
      // constructor.
      return ActionEnvironment.CompoundActionEnvironment.of(base, fixedVars);
    }
  }
}
