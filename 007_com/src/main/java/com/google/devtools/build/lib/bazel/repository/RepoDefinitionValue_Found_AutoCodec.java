/*
 * Encodes and rebuilds RepoDefinitionValue.Found objects. The object's only state, a private
 * repoDefinition field, is read through a VarHandle and written as one nested value. Decoding
 * reads that one value into a Builder, whose call method wraps it in a new Found.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.devtools.build.lib.bazel.repository.RepoDefinitionValue.Found;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * The codec registers itself and encodes exactly one nested value for each Found.
 */
class RepoDefinitionValue_Found_AutoCodec extends DeferredObjectCodec<Found> {
  private static final VarHandle repoDefinitionHandle;

  static {
    try {
      // Handle for reading the private field during serialization.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(Found.class, MethodHandles.lookup());
      // The lookup and the field type must match the declared field, or class initialization fails
      // with the AssertionError below.
      repoDefinitionHandle =
          lookup.findVarHandle(Found.class, "repoDefinition", RepoDefinition.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<Found> getEncodedClass() {
    return Found.class;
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
  public MemoizationEquality getMemoizationEquality(Found obj) {
    // Returns BY_REFERENCE for every Found, whatever its contents.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, Found obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The RepoDefinition is written as a nested value, so its own registered codec decides how it
    // is encoded.
    context.serialize(repoDefinitionHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // This is the only value in the stream for a Found, so the read here must match the single
    // write in serialize.
    context.deserialize(codedIn, builder, Builder::setRepoDefinition);
    return builder;
  }

  class Builder implements DeferredValue<Found> {
    private RepoDefinition repoDefinition;

    private static void setRepoDefinition(Builder builder, Object value) {
      // The cast fails if the decoded value is not a RepoDefinition, for example when the stream
      // does not line up with serialize.
      builder.repoDefinition = (RepoDefinition) value;
    }

    @Override
    public Found call() {
      // Builds a new Found on every call from whatever the setter stored.
      return new Found(
        this.repoDefinition
      );
    }
  }
}
