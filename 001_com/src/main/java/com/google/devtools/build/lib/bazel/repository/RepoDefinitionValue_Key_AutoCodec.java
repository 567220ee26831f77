/*
 * Encodes a repository-definition key as its single argument and rebuilds it from that argument.
 * The argument lives in the private arg field of AbstractSkyKey, the key's superclass, so the
 * VarHandle is taken through a lookup into that class. Deserialization hands back a Builder that
 * the context fills once the argument is decoded, and call() recreates the key through Key.create.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class RepoDefinitionValue_Key_AutoCodec extends DeferredObjectCodec<RepoDefinitionValue.Key> {
  private final VarHandle argHandle;

  RepoDefinitionValue_Key_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      MethodHandles.privateLookupIn(RepoDefinitionValue.Key.class, MethodHandles.lookup());
      // The lookup must be in AbstractSkyKey because the arg field is declared there, not in Key.
      lookup = MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }

    try {
      // The field is declared as Object, so the handle uses Object as its type and casting happens
      // at deserialization.
      argHandle = lookup.findVarHandle(AbstractSkyKey.class, "arg", Object.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RepoDefinitionValue.Key> getEncodedClass() {
    return RepoDefinitionValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, RepoDefinitionValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Writes the argument as a plain Object, letting the context choose how to encode its runtime
    // type.
    context.serialize((Object) argHandle.get(obj), codedOut);
  }

  @SuppressWarnings("unchecked")
  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setArg);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<RepoDefinitionValue.Key> {
    private RepositoryName arg;

    private static void setArg(Builder builder, Object value) {
      // Casts back to RepositoryName. A decoded value of any other type fails here with
      // ClassCastException.
      builder.arg = (RepositoryName) value;
    }

    @Override
    public RepoDefinitionValue.Key call() {
      // Rebuilds through the factory method rather than a constructor, so any rules Key.create
      // applies also hold for decoded keys.
      return RepoDefinitionValue.Key.create(arg);
    }
  }
}
