/*
 * Serializes a VariableWithValue as two strings, variable followed by value, read from private
 * fields through VarHandles. It rebuilds the object by collecting both strings in a Builder that
 * then calls the two-argument constructor. Both fields are Strings, so only their order tells them
 * apart in the stream.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.VariableWithValue;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainFeatures_VariableWithValue_AutoCodec extends DeferredObjectCodec<VariableWithValue> {

  private final VarHandle variableHandle;

  private final VarHandle valueHandle;

  CcToolchainFeatures_VariableWithValue_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(VariableWithValue.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(java.lang.Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Both handles are resolved once here, so each serialize call only reads fields;
      // findVarHandle requires each field's declared type to be exactly String.
      variableHandle =
          lookup.findVarHandle(
              VariableWithValue.class,
              "variable",
              String.class);
      valueHandle =
          lookup.findVarHandle(
              VariableWithValue.class,
              "value",
              String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<VariableWithValue> getEncodedClass() {
    return VariableWithValue.class;
  }
  @Override
  public boolean autoRegister() {
    return true;
  }
  @Override
  public void serialize(
      SerializationContext context, VariableWithValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {

    // Written first, so deserializeDeferred must read it first into setVariable; swapping the two
    // writes without swapping the reads would silently exchange name and value, because no type
    // check would catch it.
    context.serialize((String) variableHandle.get(obj), codedOut);


    context.serialize((String) valueHandle.get(obj), codedOut);

  }

  @Override
  public DeferredValue<VariableWithValue> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // The reads mirror the writes: the first string goes to variable, the second to value.
    context.deserialize(
        codedIn, builder, Builder::setVariable);
    context.deserialize(
        codedIn, builder, Builder::setValue);
    return builder;
  }

  /**
   * The Builder stands in for the VariableWithValue until call() runs; if a setter has not been
   * applied yet, that string is null.
   */
  class Builder implements DeferredValue<VariableWithValue> {
    private String variable;
    private static void setVariable(Builder builder, Object value) {
      builder.variable = (String) value;
    }
    private String value;
    private static void setValue(Builder builder, Object value) {
      builder.value = (String) value;
    }
    @Override
    public VariableWithValue call() {
      // The argument order matches the constructor's: variable, then value.
      return new VariableWithValue(variable, value);
    }
  }
}
