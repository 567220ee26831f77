/*
 * Serializes a RepoSpecValue as two nested values: its RepoSpec, then its map of registry file
 * hashes. Both private fields are read through VarHandles. Deserialization registers one setter
 * per field with the asynchronous context and returns the Builder as the deferred result. call()
 * passes the two collected values to the RepoSpecValue constructor. Because the wire holds no
 * field tags, both directions must use the same order: repoSpec first, registryFileHashes second.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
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

class RepoSpecValue_AutoCodec extends DeferredObjectCodec<RepoSpecValue> {
  private static final VarHandle repoSpecHandle;
  /**
   * Bound with the raw ImmutableMap class because erasure leaves no generic field type to match.
   */
  private static final VarHandle registryFileHashesHandle;

  static {
    try {
      // Lookup scoped to RepoSpecValue so its private fields can be read from this codec.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(RepoSpecValue.class, MethodHandles.lookup());
      repoSpecHandle = lookup.findVarHandle(RepoSpecValue.class, "repoSpec", RepoSpec.class);
      // findVarHandle needs the declared field type exactly. A field declared as Map instead of
      // ImmutableMap would throw NoSuchFieldException here.
      registryFileHashesHandle =
          lookup.findVarHandle(RepoSpecValue.class, "registryFileHashes", ImmutableMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Turns a field that is missing or unreachable into a class-initialization failure, so the
      // codec cannot run half-bound.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RepoSpecValue> getEncodedClass() {
    return RepoSpecValue.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(RepoSpecValue obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, RepoSpecValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The RepoSpec goes through the context, which picks the codec for its runtime class rather
    // than writing its parts inline here.
    context.serialize((Object) repoSpecHandle.get(obj), codedOut);
    // The map is written as one nested object after the RepoSpec, and the reader depends on that
    // position.
    context.serialize((Object) registryFileHashesHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    var builder = new Builder();
    // Registers the read; the setter fires when the value has been decoded, which may be after
    // this method returns.
    context.deserialize(codedIn, builder, Builder::setRepoSpec);
    context.deserialize(codedIn, builder, Builder::setRegistryFileHashes);
    return builder;
  }

  class Builder implements DeferredValue<RepoSpecValue> {
    private RepoSpec repoSpec;
    /**
     * A raw type: the setter checks only that the value is an ImmutableMap, not the types of its
     * keys and values.
     */
    private ImmutableMap registryFileHashes;

    private static void setRepoSpec(Builder builder, Object repoSpec) {
      builder.repoSpec = (RepoSpec) repoSpec;
    }

    private static void setRegistryFileHashes(Builder builder, Object registryFileHashes) {
      builder.registryFileHashes = (ImmutableMap) registryFileHashes;
    }

    @Override
    public RepoSpecValue call() {
      // Runs after both setters have stored their values. A field never set is passed to the
      // constructor as null.
      return new RepoSpecValue(repoSpec, registryFileHashes);
    }
  }
}
