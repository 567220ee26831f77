/*
 * Encodes and decodes RunUnder.CommandRunUnder, whose state is three private fields: a String
 * value, an ImmutableList of String options and a String command. VarHandles bound through a
 * private lookup let serialize read these fields directly, writing value, options and command in
 * that order. deserializeDeferred registers one setter per field in the same order on a Builder,
 * and call() then builds the CommandRunUnder from the three collected values.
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

@SuppressWarnings({"unchecked", "unused"})
class RunUnder_CommandRunUnder_AutoCodec extends DeferredObjectCodec<RunUnder.CommandRunUnder> {
  // Bound in the constructor. value and command share the type String, so each handle is tied to
  // its field only by name.
  private final VarHandle valueHandle;
  private final VarHandle optionsHandle;
  private final VarHandle commandHandle;

  RunUnder_CommandRunUnder_AutoCodec() {
    MethodHandles.Lookup lookupObj;
    try {
      lookupObj =
          MethodHandles.privateLookupIn(RunUnder.CommandRunUnder.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    // A missing or retyped field among the three stops construction with an AssertionError.
    try {
      valueHandle =
          lookupObj.findVarHandle(RunUnder.CommandRunUnder.class, "value", String.class);
      optionsHandle =
          lookupObj.findVarHandle(
              RunUnder.CommandRunUnder.class, "options", ImmutableList.class);
      commandHandle =
          lookupObj.findVarHandle(RunUnder.CommandRunUnder.class, "command", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RunUnder.CommandRunUnder> getEncodedClass() {
    return RunUnder.CommandRunUnder.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, RunUnder.CommandRunUnder obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The write order value, options, command is the layout on the wire. value and command are
    // both Strings, so swapping them on one side only would decode without error but exchange
    // their contents.
    context.serialize((String) valueHandle.get(obj), codedOut);
    context.serialize((ImmutableList<String>) optionsHandle.get(obj), codedOut);
    context.serialize((String) commandHandle.get(obj), codedOut);
  }

  @Override
  @SuppressWarnings("CheckReturnValue")
  public DeferredValue<RunUnder.CommandRunUnder> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();

    // Mirrors serialize: the first decoded value goes to value, the second to options and the
    // third to command.
    context.deserialize(codedIn, builder, Builder::setValue);
    context.deserialize(codedIn, builder, Builder::setOptions);
    context.deserialize(codedIn, builder, Builder::setCommand);

    return builder;
  }

  class Builder implements DeferredValue<RunUnder.CommandRunUnder> {
    private String value;
    private ImmutableList<String> options;
    private String command;

    private static void setValue(Builder builder, Object value) {
      builder.value = (String) value;
    }

    @SuppressWarnings("unchecked")
    private static void setOptions(Builder builder, Object value) {
      // Only the ImmutableList type is checked at runtime; the String element type is assumed.
      builder.options = (ImmutableList<String>) value;
    }

    private static void setCommand(Builder builder, Object value) {
      builder.command = (String) value;
    }

    @Override
    public RunUnder.CommandRunUnder call() {
      // The constructor arguments follow the same order as the fields on the wire: value, options,
      // command.
      return new RunUnder.CommandRunUnder(value, options, command);
    }
  }
}
