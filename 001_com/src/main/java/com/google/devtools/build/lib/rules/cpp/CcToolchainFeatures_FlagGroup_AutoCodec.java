/*
 * Serializes a FlagGroup as seven values in a fixed order: the expandables list, the iterate-over
 * variable name, the two availability sets, the true and false variable names, and the equality
 * condition. It rebuilds the FlagGroup through a Builder that passes the seven decoded values to
 * the FlagGroup constructor. Private fields are read through VarHandles resolved once in the
 * codec's constructor. serialize, deserializeDeferred, the Builder setters and call() all list the
 * fields in the same order, and a change to one list must be mirrored in the others.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// -- Codec for com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FlagGroup --
class CcToolchainFeatures_FlagGroup_AutoCodec
    extends DeferredObjectCodec<CcToolchainFeatures.FlagGroup> {
  @Override
  public Class<CcToolchainFeatures.FlagGroup> getEncodedClass() {
    return CcToolchainFeatures.FlagGroup.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, CcToolchainFeatures.FlagGroup obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize((ImmutableList) expandablesHandle.get(obj), codedOut);
    // The three String fields and the VariableWithValue are sent through the context like the
    // collections, not written with a raw string writer, so the context chooses their encoding.
    context.serialize((String) iterateOverVariableHandle.get(obj), codedOut);
    context.serialize((ImmutableSet) expandIfAllAvailableHandle.get(obj), codedOut);
    context.serialize((ImmutableSet) expandIfNoneAvailableHandle.get(obj), codedOut);
    context.serialize((String) expandIfTrueHandle.get(obj), codedOut);
    context.serialize((String) expandIfFalseHandle.get(obj), codedOut);
    // expandIfEqual is written last. Its encoding comes from whatever codec the context uses for
    // VariableWithValue.
    context.serialize(
        (CcToolchainFeatures.VariableWithValue) expandIfEqualHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<CcToolchainFeatures.FlagGroup> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each read is bound to the setter for the field in the same position in serialize. The third
    // and fourth reads both yield sets, so swapping them would pass every cast but silently
    // exchange the all-available and none-available conditions; the same holds for the two String
    // reads of expandIfTrue and expandIfFalse.
    context.deserialize(codedIn, builder, Builder::setExpandables);
    context.deserialize(codedIn, builder, Builder::setIterateOverVariable);
    context.deserialize(codedIn, builder, Builder::setExpandIfAllAvailable);
    context.deserialize(codedIn, builder, Builder::setExpandIfNoneAvailable);
    context.deserialize(codedIn, builder, Builder::setExpandIfTrue);
    context.deserialize(codedIn, builder, Builder::setExpandIfFalse);
    context.deserialize(codedIn, builder, Builder::setExpandIfEqual);
    return builder;
  }

  /**
   * Holds decoded values until call(). A field whose setter never ran stays null and reaches the
   * FlagGroup constructor as null.
   */
  class Builder implements DeferredValue<CcToolchainFeatures.FlagGroup> {
    private ImmutableList expandables;
    private String iterateOverVariable;
    private ImmutableSet expandIfAllAvailable;
    private ImmutableSet expandIfNoneAvailable;
    private String expandIfTrue;
    private String expandIfFalse;
    private CcToolchainFeatures.VariableWithValue expandIfEqual;

    /**
     * The setters are static and take the builder explicitly, matching the (builder, value)
     * callback shape passed to context.deserialize.
     */
    @SuppressWarnings("unchecked")
    private static void setExpandables(Builder builder, Object value) {
      builder.expandables = (ImmutableList) value;
    }

    @SuppressWarnings("unchecked")
    private static void setIterateOverVariable(Builder builder, Object value) {
      builder.iterateOverVariable = (String) value;
    }

    @SuppressWarnings("unchecked")
    private static void setExpandIfAllAvailable(Builder builder, Object value) {
      builder.expandIfAllAvailable = (ImmutableSet) value;
    }

    @SuppressWarnings("unchecked")
    private static void setExpandIfNoneAvailable(Builder builder, Object value) {
      builder.expandIfNoneAvailable = (ImmutableSet) value;
    }

    @SuppressWarnings("unchecked")
    private static void setExpandIfTrue(Builder builder, Object value) {
      builder.expandIfTrue = (String) value;
    }

    @SuppressWarnings("unchecked")
    private static void setExpandIfFalse(Builder builder, Object value) {
      builder.expandIfFalse = (String) value;
    }

    @SuppressWarnings("unchecked")
    private static void setExpandIfEqual(Builder builder, Object value) {
      builder.expandIfEqual = (CcToolchainFeatures.VariableWithValue) value;
    }

    @Override
    public CcToolchainFeatures.FlagGroup call() {
      // Constructor arguments follow the serialization order. Because expandIfTrue and
      // expandIfFalse are both Strings, reordering them here would still compile but swap the two
      // conditions.
      return new CcToolchainFeatures.FlagGroup(
          expandables,
          iterateOverVariable,
          expandIfAllAvailable,
          expandIfNoneAvailable,
          expandIfTrue,
          expandIfFalse,
          expandIfEqual);
    }
  }

  private final VarHandle expandablesHandle;

  private final VarHandle iterateOverVariableHandle;

  private final VarHandle expandIfAllAvailableHandle;

  private final VarHandle expandIfNoneAvailableHandle;

  private final VarHandle expandIfTrueHandle;

  private final VarHandle expandIfFalseHandle;

  private final VarHandle expandIfEqualHandle;

  CcToolchainFeatures_FlagGroup_AutoCodec() {
    MethodHandles.Lookup l;
    try {
      // A private lookup into FlagGroup lets findVarHandle reach its private fields; lack of
      // access becomes an IllegalStateException.
      l =
          MethodHandles.privateLookupIn(
              CcToolchainFeatures.FlagGroup.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      expandablesHandle =
          l.findVarHandle(
              CcToolchainFeatures.FlagGroup.class, "expandables", ImmutableList.class);
      iterateOverVariableHandle =
          l.findVarHandle(
              CcToolchainFeatures.FlagGroup.class, "iterateOverVariable", String.class);
      expandIfAllAvailableHandle =
          l.findVarHandle(
              CcToolchainFeatures.FlagGroup.class, "expandIfAllAvailable", ImmutableSet.class);
      expandIfNoneAvailableHandle =
          l.findVarHandle(
              CcToolchainFeatures.FlagGroup.class, "expandIfNoneAvailable", ImmutableSet.class);
      expandIfTrueHandle =
          l.findVarHandle(
              CcToolchainFeatures.FlagGroup.class, "expandIfTrue", String.class);
      expandIfFalseHandle =
          l.findVarHandle(
              CcToolchainFeatures.FlagGroup.class, "expandIfFalse", String.class);
      // The declared type must match exactly, which for expandIfEqual is VariableWithValue. Any
      // type mismatch or renamed field fails with an AssertionError when the codec is created.
      expandIfEqualHandle =
          l.findVarHandle(
              CcToolchainFeatures.FlagGroup.class,
              "expandIfEqual",
              CcToolchainFeatures.VariableWithValue.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
