/*
 * Encodes a RegisteredToolchainsValue as two private fields, the registered toolchains list and
 * then the rejected-toolchains table, reading them through VarHandles and writing each through the
 * SerializationContext. Decoding reads those two objects in that order into a Builder through
 * static setters. The Builder's call() passes both to the RegisteredToolchainsValue constructor.
 * Handles are resolved once in the constructor, so a renamed or retyped field stops codec
 * creation.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableTable;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class RegisteredToolchainsValue_AutoCodec
    extends DeferredObjectCodec<RegisteredToolchainsValue> {
  /**
   * Private-field handles used only by serialize; decoding builds a fresh object through the
   * constructor instead.
   */
  private final VarHandle registeredToolchainsHandle;
  private final VarHandle rejectedToolchainsHandle;

  @SuppressWarnings("unchecked")
  RegisteredToolchainsValue_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // A private lookup is needed to reach the private fields; refusal surfaces as an
      // IllegalStateException.
      lookup =
          MethodHandles.privateLookupIn(RegisteredToolchainsValue.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The declared types passed here must equal the fields' types exactly (ImmutableList and
      // ImmutableTable) or the lookup throws and becomes an AssertionError.
      registeredToolchainsHandle = lookup.findVarHandle(RegisteredToolchainsValue.class, "registeredToolchains",
          ImmutableList.class);
      rejectedToolchainsHandle = lookup.findVarHandle(RegisteredToolchainsValue.class, "rejectedToolchains",
          ImmutableTable.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RegisteredToolchainsValue> getEncodedClass() {
    return RegisteredToolchainsValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, RegisteredToolchainsValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The list is written before the table, and deserializeDeferred must read them in that same
    // order.
    context.serialize((ImmutableList) registeredToolchainsHandle.get(obj), codedOut);
    context.serialize((ImmutableTable) rejectedToolchainsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<RegisteredToolchainsValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each decoded object goes to the named setter, which casts it to its field type.
    context.deserialize(codedIn, builder, Builder::setRegisteredToolchains);
    context.deserialize(codedIn, builder, Builder::setRejectedToolchains);
    return builder;
  }

  @SuppressWarnings("UnusedVariable")
  class Builder implements DeferredObjectCodec.DeferredValue<RegisteredToolchainsValue> {

    private ImmutableList registeredToolchains;
    private ImmutableTable rejectedToolchains;

    private static void setRegisteredToolchains(Builder builder, Object value) {
      builder.registeredToolchains = (ImmutableList) value;
    }

    private static void setRejectedToolchains(Builder builder, Object value) {
      builder.rejectedToolchains = (ImmutableTable) value;
    }

    @Override
    public RegisteredToolchainsValue call() {
      // The constructor receives the values as the setters stored them; a field whose setter has
      // not run is still null.
      return new RegisteredToolchainsValue(
          registeredToolchains, rejectedToolchains);
    }
  }
}
