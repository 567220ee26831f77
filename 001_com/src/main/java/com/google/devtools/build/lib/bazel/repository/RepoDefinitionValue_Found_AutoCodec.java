/*
 * Serializes and deserializes the Found variant by writing and reading its single repoDefinition
 * component. The constructor gets a private lookup into Found and a VarHandle on that private
 * field, so serialize() reads it without an accessor. Deserialization returns a Builder at once.
 * The context fills it when the component becomes available, and call() then constructs the Found.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class RepoDefinitionValue_Found_AutoCodec extends DeferredObjectCodec<RepoDefinitionValue.Found> {
  private final VarHandle repoDefinitionHandle;

  RepoDefinitionValue_Found_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup =
          MethodHandles.privateLookupIn(RepoDefinitionValue.Found.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      // Lack of access fails codec construction with IllegalStateException, while a field name or
      // type mismatch is treated as an impossible state with AssertionError.
      throw new IllegalStateException(e);
    }

    try {
      repoDefinitionHandle =
          lookup.findVarHandle(
              RepoDefinitionValue.Found.class, "repoDefinition", RepoDefinition.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RepoDefinitionValue.Found> getEncodedClass() {
    return RepoDefinitionValue.Found.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, RepoDefinitionValue.Found obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Delegates the component's encoding to the context instead of writing bytes directly.
    context.serialize((RepoDefinition) repoDefinitionHandle.get(obj), codedOut);
  }

  @SuppressWarnings("unchecked")
  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The context may resolve the value later. It then invokes setRepoDefinition on this builder,
    // which is why the builder, not a finished Found, is returned.
    context.deserialize(codedIn, builder, Builder::setRepoDefinition);
    return builder;
  }

  /**
   * Holds the partly decoded state until call() builds the value.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<RepoDefinitionValue.Found> {
    private RepoDefinition repoDefinition;

    private static void setRepoDefinition(Builder builder, Object value) {
      builder.repoDefinition = (RepoDefinition) value;
    }

    @Override
    public RepoDefinitionValue.Found call() {
      return new RepoDefinitionValue.Found(repoDefinition);
    }
  }
}
