/*
 * Encodes a simple action environment as three values in fixed order: the map of fixed variables,
 * the set of inherited names and the set of unset names. Private fields are read through var
 * handles found once in the static block. Decoding registers one setter per field with the context
 * on a builder, and the builder's call() passes all three to the static factory. serialize and
 * deserializeDeferred must list the fields in the same order, because nothing in the stream marks
 * which value is which.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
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

class ActionEnvironment_SimpleActionEnvironment_AutoCodec
    extends DeferredObjectCodec<ActionEnvironment.SimpleActionEnvironment> {
  /**
   * The field names and types given in the lookups below must match the declarations in the
   * encoded class exactly, or class loading fails with an AssertionError.
   */
  private static final VarHandle fixedEnvHandle;
  private static final VarHandle inheritedEnvHandle;
  private static final VarHandle unsetEnvHandle;

  static {
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              ActionEnvironment.SimpleActionEnvironment.class, MethodHandles.lookup());
      fixedEnvHandle = lookup.findVarHandle(
          ActionEnvironment.SimpleActionEnvironment.class, "fixedEnv", ImmutableMap.class);
      inheritedEnvHandle = lookup.findVarHandle(
          ActionEnvironment.SimpleActionEnvironment.class, "inheritedEnv", ImmutableSet.class);
      unsetEnvHandle = lookup.findVarHandle(
          ActionEnvironment.SimpleActionEnvironment.class, "unsetEnv", ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ActionEnvironment.SimpleActionEnvironment> getEncodedClass() {
    return ActionEnvironment.SimpleActionEnvironment.class;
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
  public MemoizationEquality getMemoizationEquality(ActionEnvironment.SimpleActionEnvironment obj) {
    // Memoization of these environments is keyed on reference identity rather than on equals.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, ActionEnvironment.SimpleActionEnvironment obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Each value is written through the context, so the map and the two sets are encoded by
    // whatever codecs the context picks for their runtime classes.
    context.serialize((Object) fixedEnvHandle.get(obj), codedOut);
    context.serialize((Object) inheritedEnvHandle.get(obj), codedOut);
    context.serialize((Object) unsetEnvHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<ActionEnvironment.SimpleActionEnvironment> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The three reads mirror the three writes in serialize; swapping two would put the inherited
    // names into the unset field, since both are sets of strings and the casts would not catch it.
    context.deserialize(codedIn, builder, Builder::setFixedEnv);
    context.deserialize(codedIn, builder, Builder::setInheritedEnv);
    context.deserialize(codedIn, builder, Builder::setUnsetEnv);
    return builder;
  }

  class Builder
      implements DeferredObjectCodec.DeferredValue<ActionEnvironment.SimpleActionEnvironment> {
    /**
     * Each field is filled by its static setter when the context supplies the decoded value.
     */
    private ImmutableMap<String, String> fixedEnv;

    private ImmutableSet<String> inheritedEnv;

    private ImmutableSet<String> unsetEnv;

    private static void setFixedEnv(Builder builder, Object value) {
      builder.fixedEnv = (ImmutableMap<String, String>) value;
    }

    private static void setInheritedEnv(Builder builder, Object value) {
      builder.inheritedEnv = (ImmutableSet<String>) value;
    }

    private static void setUnsetEnv(Builder builder, Object value) {
      builder.unsetEnv = (ImmutableSet<String>) value;
    }

    @Override
    public ActionEnvironment.SimpleActionEnvironment call() {
      // Construction goes through the static factory, receiving the fields in the order it
      // declares, not the stream order.
      return ActionEnvironment.SimpleActionEnvironment.of(fixedEnv, inheritedEnv, unsetEnv);
    }
  }
}
