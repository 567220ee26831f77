/*
 * Serializes an ArtifactValue as its single private value field, an Artifact, which is handed to
 * the serialization context. It rebuilds the object by passing the decoded Artifact to the
 * ArtifactValue constructor through a Builder.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.ArtifactValue;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainVariables_ArtifactValue_AutoCodec extends DeferredObjectCodec<ArtifactValue> {

  private final VarHandle valueHandle;

  CcToolchainVariables_ArtifactValue_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // The private lookup in ArtifactValue allows the value handle to read a private field; if
      // access is denied, the codec cannot be constructed and IllegalStateException is thrown.
      lookup = MethodHandles.privateLookupIn(ArtifactValue.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(java.lang.Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      valueHandle =
          lookup.findVarHandle(
              ArtifactValue.class,
              "value",
              com.google.devtools.build.lib.actions.Artifact.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Raised if ArtifactValue has no field named value declared as Artifact.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ArtifactValue> getEncodedClass() {
    return ArtifactValue.class;
  }
  @Override
  public boolean autoRegister() {
    return true;
  }
  @Override
  public void serialize(
      SerializationContext context, ArtifactValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {

    // The Artifact itself is not encoded here; the context handles it, so how artifacts are
    // written is decided outside this codec.
    context.serialize((com.google.devtools.build.lib.actions.Artifact) valueHandle.get(obj), codedOut);

  }

  @Override
  public DeferredValue<ArtifactValue> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // The one read mirrors the one write; setValue receives the decoded object once the context
    // delivers it.
    context.deserialize(
        codedIn, builder, Builder::setValue);
    return builder;
  }

  /**
   * call() only wraps the stored Artifact; it must run after setValue, or the ArtifactValue is
   * built with null.
   */
  class Builder implements DeferredValue<ArtifactValue> {
    private com.google.devtools.build.lib.actions.Artifact value;
    private static void setValue(Builder builder, Object value) {
      builder.value = (com.google.devtools.build.lib.actions.Artifact) value;
    }
    @Override
    public ArtifactValue call() {
      return new ArtifactValue(value);
    }
  }
}
