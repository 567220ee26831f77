/*
 * Encodes the RepoOverride variant by writing its single repoPath component and decodes it back
 * into a new RepoOverride. The constructor gets a private lookup into RepoOverride and a VarHandle
 * on the private PathFragment field, so serialize() can read it directly. Deserialization returns
 * a Builder at once. The context later passes the decoded path to setRepoPath, and call() builds
 * the value from it.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class RepoDefinitionValue_RepoOverride_AutoCodec extends DeferredObjectCodec<RepoDefinitionValue.RepoOverride> {
  private final VarHandle repoPathHandle;

  RepoDefinitionValue_RepoOverride_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup =
          MethodHandles.privateLookupIn(
              RepoDefinitionValue.RepoOverride.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      // Failing to obtain access stops codec construction with IllegalStateException. A missing
      // field or type mismatch raises AssertionError.
      throw new IllegalStateException(e);
    }

    try {
      repoPathHandle =
          lookup.findVarHandle(RepoDefinitionValue.RepoOverride.class, "repoPath", PathFragment.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RepoDefinitionValue.RepoOverride> getEncodedClass() {
    return RepoDefinitionValue.RepoOverride.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, RepoDefinitionValue.RepoOverride obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Encoding the path itself is left to the context.
    context.serialize((PathFragment) repoPathHandle.get(obj), codedOut);
  }

  @SuppressWarnings("unchecked")
  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Resolution may be deferred, so the path is delivered through the static setter rather than
    // returned here.
    context.deserialize(codedIn, builder, Builder::setRepoPath);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<RepoDefinitionValue.RepoOverride> {
    private PathFragment repoPath;

    private static void setRepoPath(Builder builder, Object value) {
      // Casts the decoded object to PathFragment. Any other type throws ClassCastException.
      builder.repoPath = (PathFragment) value;
    }

    @Override
    public RepoDefinitionValue.RepoOverride call() {
      // Constructs the override from the path the context delivered to the builder.
      return new RepoDefinitionValue.RepoOverride(repoPath);
    }
  }
}
