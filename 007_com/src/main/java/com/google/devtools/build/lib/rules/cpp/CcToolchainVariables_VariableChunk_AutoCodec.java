/*
 * Serializes a VariableChunk as its one private String field, variableName, and rebuilds it on
 * read. serialize reads the field through a VarHandle and hands it to the context.
 * deserializeDeferred registers a setter that fills a Builder, and the Builder's call() constructs
 * the chunk from the stored name.
 */
package com.google.devtools.build.lib.rules.cpp;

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

class CcToolchainVariables_VariableChunk_AutoCodec
    extends DeferredObjectCodec<CcToolchainVariables.VariableChunk> {
  /**
   * Bound once in the static initializer to the private variableName field, so serialize needs no
   * getter on VariableChunk.
   */
  private static final VarHandle variableNameHandle;

  // The encoded field is private, so it is read through a VarHandle.
  static {
    try {
      var privateLookup =
          MethodHandles.privateLookupIn(
              CcToolchainVariables.VariableChunk.class, MethodHandles.lookup());
      variableNameHandle =
          privateLookup.findVarHandle(
              CcToolchainVariables.VariableChunk.class, "variableName", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or inaccessible field fails class initialization, so renaming or retyping
      // variableName breaks this codec as soon as it loads.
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
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(CcToolchainVariables.VariableChunk obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcToolchainVariables.VariableChunk obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Exactly one value is written, so deserializeDeferred must read exactly one, or later values
    // in the stream would be misread.
    context.serialize((String) variableNameHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<CcToolchainVariables.VariableChunk> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The context hands the decoded value to setVariableName for this builder instead of returning
    // it here.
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
      // Builds a new VariableChunk from the decoded name rather than reusing the serialized
      // instance.
      return new CcToolchainVariables.VariableChunk(variableName);
    }
  }
}
