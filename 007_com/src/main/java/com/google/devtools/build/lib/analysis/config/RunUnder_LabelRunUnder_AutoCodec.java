/*
 * Converts RunUnder.LabelRunUnder values to and from a byte stream for the skyframe serialization
 * framework. Each value is a value string, an options list and a Label. serialize reads the three
 * private fields through VarHandles and hands them to the context in the order value, options,
 * label. deserializeDeferred asks the context for them in the same order, giving a setter for each
 * so it can fill a Builder, and the Builder's call() then constructs the LabelRunUnder. The layout
 * matches the CommandRunUnder codec except that the third field is a Label instead of a command
 * string.
 */
package com.google.devtools.build.lib.analysis.config;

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

class RunUnder_LabelRunUnder_AutoCodec extends DeferredObjectCodec<RunUnder.LabelRunUnder> {
  public Class<RunUnder.LabelRunUnder> getEncodedClass() {
    return RunUnder.LabelRunUnder.class;
  }

  public boolean autoRegister() {
    return true;
  }

  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  public MemoizationEquality getMemoizationEquality(RunUnder.LabelRunUnder obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  public void serialize(SerializationContext context, RunUnder.LabelRunUnder obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Order is value, options, label, and deserializeDeferred must match it one to one. A mismatch
    // makes a setter cast the wrong object type, for example a String to Label, and throw
    // ClassCastException.
    context.serialize(valueHandle.get(obj), codedOut);
    context.serialize(optionsHandle.get(obj), codedOut);
    context.serialize(labelHandle.get(obj), codedOut);
  }

  public DeferredValue<RunUnder.LabelRunUnder> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The setters are callbacks, so the context assigns each field when it delivers the value. The
    // builder is returned without waiting.
    context.deserialize(codedIn, builder, Builder::setValue);
    context.deserialize(codedIn, builder, Builder::setOptions);
    context.deserialize(codedIn, builder, Builder::setLabel);
    return builder;
  }

  /**
   * Accumulates the decoded parts for call(). It is an inner class, so a codec instance is needed
   * to create it.
   */
  class Builder implements DeferredValue<RunUnder.LabelRunUnder>{
    private static void setValue(Builder builder, Object value) {
      builder.value = (String) value;
    }

    private String value;

    private static void setOptions(Builder builder, Object value) {
      // A raw ImmutableList cast, so the element type goes unchecked here.
      builder.options = (ImmutableList) value;
    }

    private ImmutableList options;

    private static void setLabel(Builder builder, Object value) {
      builder.label = (Label) value;
    }

    private Label label;

    /**
     * Builds from the stored fields as they stand. A field that was never set reaches the
     * constructor as null.
     */
    public RunUnder.LabelRunUnder call() {
      RunUnder.LabelRunUnder result = new RunUnder.LabelRunUnder(value, options, label);
      return result;
    }

  }

  private static final VarHandle valueHandle;
  private static final VarHandle optionsHandle;
  private static final VarHandle labelHandle;
  // Handles for reading the encoded object's private fields.
  static {
    try {
      // Both the lookup and findVarHandle need the exact private field names and types. If any of
      // them is missing, an AssertionError makes initialization of this codec class fail.
      MethodHandles.Lookup privateLookup = MethodHandles.privateLookupIn(RunUnder.LabelRunUnder.class, MethodHandles.lookup());
      valueHandle = privateLookup.findVarHandle(RunUnder.LabelRunUnder.class, "value", String.class);
      optionsHandle = privateLookup.findVarHandle(RunUnder.LabelRunUnder.class, "options", ImmutableList.class);
      labelHandle = privateLookup.findVarHandle(RunUnder.LabelRunUnder.class, "label", Label.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
