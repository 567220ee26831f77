/*
 * Serializes an ArtifactValue as nothing but its single private Artifact field, which it reads
 * through a VarHandle and hands to the serialization context. Decoding delivers that Artifact to a
 * Builder through a setter callback, and the Builder's call() wraps it in a new ArtifactValue. No
 * other state of the object is written, so the round trip holds only while value is the object's
 * sole field.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainVariables_ArtifactValue_AutoCodec
    extends DeferredObjectCodec<CcToolchainVariables.ArtifactValue> {
  private static final VarHandle valueHandle;
  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(
                    CcToolchainVariables.ArtifactValue.class, MethodHandles.lookup());
      // The lookup needs a field named value whose declared type is exactly Artifact; any mismatch
      // throws during class initialization.
      valueHandle =
          lookup.findVarHandle(
                  CcToolchainVariables.ArtifactValue.class,
                  "value",
                  Artifact.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<CcToolchainVariables.ArtifactValue> getEncodedClass() {
    return CcToolchainVariables.ArtifactValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(
      CcToolchainVariables.ArtifactValue input) {
    // Returns the same answer for every input, whatever the object holds.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcToolchainVariables.ArtifactValue input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The encoding of the Artifact is left to the context; no bytes are written directly to
    // codedOut here.
    context.serialize(valueHandle.get(input), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The decoded Artifact reaches the builder through setValue rather than as a return value.
    context.deserialize(
        codedIn,
        builder,
        CcToolchainVariables_ArtifactValue_AutoCodec.Builder::setValue);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainVariables.ArtifactValue> {
    private Artifact value;

    private static void setValue(Builder builder, Object value) {
      // A decoded object of any other type fails this cast with ClassCastException.
      builder.value = (Artifact) value;
    }

    @Override
    public CcToolchainVariables.ArtifactValue call() {
      return
          new CcToolchainVariables.ArtifactValue(value);
    }
  }
}
