/*
 * Encodes ConfigFlagDefinitions.ConfigDefinition by reading its flags and rcSource fields through
 * VarHandles and writing them in that order. Decoding reads them back in the same order into a
 * Builder. The Builder acts as a deferred value: the context stores each decoded field into it
 * through a setter callback, and call() then constructs the ConfigDefinition from the stored
 * fields. The VarHandles are resolved once, in the constructor, and reused for every object
 * serialized.
 */
package com.google.devtools.build.lib.runtime;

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

class ConfigFlagDefinitions_ConfigDefinition_AutoCodec
    extends DeferredObjectCodec<ConfigFlagDefinitions.ConfigDefinition> {

  @Override
  public Class<ConfigFlagDefinitions.ConfigDefinition> getEncodedClass() {
    return ConfigFlagDefinitions.ConfigDefinition.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  /**
   * Resolved once per codec instance and shared by every serialize call.
   */
  private final VarHandle flagsHandle;
  private final VarHandle rcSourceHandle;

  ConfigFlagDefinitions_ConfigDefinition_AutoCodec() {
    MethodHandles.Lookup autoCodecLookup;
    try {
      // A private lookup in ConfigDefinition gives findVarHandle access to its fields. If that
      // access is refused, the codec cannot be created and construction fails with
      // IllegalStateException.
      autoCodecLookup =
          MethodHandles.privateLookupIn(
              ConfigFlagDefinitions.ConfigDefinition.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The names and types must match ConfigDefinition's fields exactly. A mismatch fails
      // construction with an AssertionError rather than failing later during serialization.
      flagsHandle =
          autoCodecLookup.findVarHandle(
              ConfigFlagDefinitions.ConfigDefinition.class, "flags", ImmutableList.class);
      rcSourceHandle =
          autoCodecLookup.findVarHandle(
              ConfigFlagDefinitions.ConfigDefinition.class, "rcSource", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void serialize(
      SerializationContext context,
      ConfigFlagDefinitions.ConfigDefinition obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The write order, flags then rcSource, must match the order in which deserializeDeferred
    // reads them back.
    context.serialize((ImmutableList) flagsHandle.get(obj), codedOut);
    context.serialize((String) rcSourceHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<ConfigFlagDefinitions.ConfigDefinition>
      deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
          throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each call hands the context a setter that stores the decoded value into the builder. If
    // call() ran before both setters had run, the constructor would receive null for the missing
    // field.
    context.deserialize(codedIn, builder, Builder::setFlags);
    context.deserialize(codedIn, builder, Builder::setRcSource);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<ConfigFlagDefinitions.ConfigDefinition> {

    /**
     * Raw type, because the setters receive plain Objects and cast them; call() suppresses the
     * resulting unchecked warning.
     */
    private ImmutableList flags;

    private String rcSource;

    private static void setFlags(Builder builder, Object value) {
      builder.flags = (ImmutableList) value;
    }

    private static void setRcSource(Builder builder, Object value) {
      builder.rcSource = (String) value;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ConfigFlagDefinitions.ConfigDefinition call() {
      return new ConfigFlagDefinitions.ConfigDefinition(flags, rcSource);
    }
  }
}
