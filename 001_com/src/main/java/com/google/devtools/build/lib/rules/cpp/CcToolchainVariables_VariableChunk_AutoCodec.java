/*
 * Writes and reads a CcToolchainVariables.VariableChunk as its private variableName string and
 * nothing else. The constructor resolves a handle to that field. serialize uses the handle to read
 * the field and writes the name through the context. deserializeDeferred gives the context a
 * Builder plus setVariableName to receive the decoded name, and call() then builds the chunk.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainVariables_VariableChunk_AutoCodec extends DeferredObjectCodec<CcToolchainVariables.VariableChunk> {
  private final VarHandle variableNameHandle;

  CcToolchainVariables_VariableChunk_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // A private lookup into VariableChunk is needed before its private field can be bound; an
      // access failure becomes IllegalStateException.
      lookup = MethodHandles.privateLookupIn(CcToolchainVariables.VariableChunk.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Binding needs the field name variableName and the exact type String, and a mismatch is
      // reported as AssertionError during construction.
      variableNameHandle = lookup.findVarHandle(CcToolchainVariables.VariableChunk.class, "variableName", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<CcToolchainVariables.VariableChunk> getEncodedClass() {
    return CcToolchainVariables.VariableChunk.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, CcToolchainVariables.VariableChunk obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // Only the name is written, encoded by the context, so the reader must expect a single value.
    context.serialize((String) variableNameHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // The decoded name arrives through setVariableName, possibly after this call returns, so the
    // pending builder is what gets returned.
    context.deserialize(codedIn, builder, Builder::setVariableName);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainVariables.VariableChunk> {
    private String variableName;

    private static void setVariableName(Builder builder, Object value) {
      builder.variableName = (String) value;
    }

    @Override
    public CcToolchainVariables.VariableChunk call() {
      // Constructs the chunk from the stored name, or from null if setVariableName has not run.
      return new CcToolchainVariables.VariableChunk(variableName);
    }
  }
}
