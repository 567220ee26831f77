/*
 * Encodes and rebuilds RepoDefinitionValue.NotFound objects, which carry no state. Encoding writes
 * nothing and decoding reads nothing, and a Builder that holds no fields makes a fresh NotFound
 * when called.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.devtools.build.lib.bazel.repository.RepoDefinitionValue.NotFound;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class RepoDefinitionValue_NotFound_AutoCodec extends DeferredObjectCodec<NotFound> {

  @Override
  public Class<NotFound> getEncodedClass() {
    return NotFound.class;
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
  public MemoizationEquality getMemoizationEquality(NotFound obj) {
    // Returns BY_REFERENCE for every NotFound, so two separate instances are not treated as equal
    // for memoization.
    return MemoizationEquality.BY_REFERENCE;
  }

  /**
   * The body is empty: no fields are written, so nothing in the stream marks a NotFound except
   * what the framework writes around it.
   */
  @Override
  public void serialize(SerializationContext context, NotFound obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // No bytes are consumed, which matches the empty serialize body.
    Builder builder = new Builder();
    return builder;
  }

  class Builder implements DeferredValue<NotFound> {

    @Override
    public NotFound call() {
      // Returns a new instance on each call, not a shared one.
      return new NotFound();
    }
  }
}
