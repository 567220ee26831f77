/*
 * Encodes an EnvironmentGroupConfiguredTarget as nothing but its lookup key, and rebuilds it from
 * that key through a builder. serialize writes the key through the serialization context.
 * deserializeDeferred registers Builder::setLookupKey with the context, so the decoded key lands
 * in a Builder. Builder.call() then passes that key alone to the constructor.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class EnvironmentGroupConfiguredTarget_AutoCodec
    extends DeferredObjectCodec<EnvironmentGroupConfiguredTarget> {
  @Override
  public Class<EnvironmentGroupConfiguredTarget> getEncodedClass() {
    return EnvironmentGroupConfiguredTarget.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(
      EnvironmentGroupConfiguredTarget obj) {
    // Memoization identifies targets by reference, not by equals(), so only the very same instance
    // is recognised as already written.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext serializationContext,
      EnvironmentGroupConfiguredTarget input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // This key is the only value written, so deserializeDeferred must read exactly one value back.
    serializationContext.serialize(input.getLookupKey(), codedOut);
  }

  @Override
  public DeferredValue<EnvironmentGroupConfiguredTarget> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The context hands the decoded key to setLookupKey on this builder; returning the builder
    // rather than a finished target leaves construction to call(), which reads the field the
    // setter filled.
    context.deserialize(codedIn, builder, Builder::setLookupKey);
    return builder;
  }

  /**
   * Holds the decoded key until call() builds the target; lookupKey stays null until setLookupKey
   * runs.
   */
  private class Builder
      implements DeferredObjectCodec.DeferredValue<EnvironmentGroupConfiguredTarget> {
    private ActionLookupKey lookupKey;

    void setLookupKey(Object lookupKey) {
      // Throws ClassCastException if the decoded value is not an ActionLookupKey.
      this.lookupKey = (ActionLookupKey) lookupKey;
    }

    @Override
    public EnvironmentGroupConfiguredTarget call() {
      return new EnvironmentGroupConfiguredTarget(this.lookupKey);
    }
  }
}
