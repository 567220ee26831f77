/*
 * Converts RunUnder.CommandRunUnder values to and from a byte stream for the skyframe
 * serialization framework. Each value is a value string, an options list and a command string.
 * serialize reads those three private fields through VarHandles and passes them to the context as
 * value, options, command. deserializeDeferred requests them in the identical order with a setter
 * for each, filling a Builder whose call() constructs the object. The order of the three calls in
 * each method is the wire format. Inserting, removing or reordering a field in one method without
 * changing the other misaligns every value after it.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class RunUnder_CommandRunUnder_AutoCodec extends DeferredObjectCodec<RunUnder.CommandRunUnder> {
  public Class<RunUnder.CommandRunUnder> getEncodedClass() {
    return RunUnder.CommandRunUnder.class;
  }

  public boolean autoRegister() {
    return true;
  }

  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  public MemoizationEquality getMemoizationEquality(RunUnder.CommandRunUnder obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  public void serialize(SerializationContext context, RunUnder.CommandRunUnder obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // value and command are both Strings, so swapping their order here alone would not fail a
    // cast. It would silently exchange the two strings after decoding.
    context.serialize(valueHandle.get(obj), codedOut);
    context.serialize(optionsHandle.get(obj), codedOut);
    context.serialize(commandHandle.get(obj), codedOut);
  }

  public DeferredValue<RunUnder.CommandRunUnder> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each setter is handed over as a callback, so the context stores the value into the builder
    // when it supplies it. The builder itself is returned right away.
    context.deserialize(codedIn, builder, Builder::setValue);
    context.deserialize(codedIn, builder, Builder::setOptions);
    context.deserialize(codedIn, builder, Builder::setCommand);
    return builder;
  }

  /**
   * Holds the three decoded parts until call() is invoked. It is an inner class, so only an
   * instance method of the codec can create it.
   */
  class Builder implements DeferredValue<RunUnder.CommandRunUnder>{
    private static void setValue(Builder builder, Object value) {
      builder.value = (String) value;
    }

    private String value;

    private static void setOptions(Builder builder, Object value) {
      // The options list is cast to a raw ImmutableList, so its element type is not checked.
      builder.options = (ImmutableList) value;
    }

    private ImmutableList options;

    private static void setCommand(Builder builder, Object value) {
      builder.command = (String) value;
    }

    private String command;

    /**
     * Passes the stored fields straight to the constructor. Any field whose setter has not run is
     * null.
     */
    public RunUnder.CommandRunUnder call() {
      RunUnder.CommandRunUnder result = new RunUnder.CommandRunUnder(value, options, command);
      return result;
    }

  }

  private static final VarHandle valueHandle;
  private static final VarHandle optionsHandle;
  private static final VarHandle commandHandle;
  // Handles for reading the encoded object's private fields.
  static {
    try {
      // The lookup lets the codec read private fields. A renamed or retyped field raises
      // AssertionError and the codec class fails to initialize.
      MethodHandles.Lookup privateLookup = MethodHandles.privateLookupIn(RunUnder.CommandRunUnder.class, MethodHandles.lookup());
      valueHandle = privateLookup.findVarHandle(RunUnder.CommandRunUnder.class, "value", String.class);
      optionsHandle = privateLookup.findVarHandle(RunUnder.CommandRunUnder.class, "options", ImmutableList.class);
      commandHandle = privateLookup.findVarHandle(RunUnder.CommandRunUnder.class, "command", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
