/*
 * Handles the NotFound variant, which carries no fields: serialize writes nothing and
 * deserialization reads nothing. The constructor only performs private lookups into NotFound and
 * Record, so access problems surface as IllegalStateException when the codec is built. Each decode
 * yields a new NotFound from Builder.call().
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

class RepoDefinitionValue_NotFound_AutoCodec extends DeferredObjectCodec<RepoDefinitionValue.NotFound> {
  RepoDefinitionValue_NotFound_AutoCodec() {
    try {
      MethodHandles.privateLookupIn(RepoDefinitionValue.NotFound.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }

  }

  @Override
  public Class<RepoDefinitionValue.NotFound> getEncodedClass() {
    return RepoDefinitionValue.NotFound.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  /**
   * Nothing is written, so the encoded form of a NotFound consists only of whatever the context
   * writes around it.
   */
  @Override
  public void serialize(
      SerializationContext context, RepoDefinitionValue.NotFound obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
  }

  @SuppressWarnings("unchecked")
  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // No bytes are consumed from codedIn, matching the empty output of serialize().
    Builder builder = new Builder();
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<RepoDefinitionValue.NotFound> {
    @Override
    public RepoDefinitionValue.NotFound call() {
      // Each call returns a new instance, so round-tripped values compare equal only through
      // NotFound's own equals.
      return new RepoDefinitionValue.NotFound();
    }
  }
}
