/*
 * Encodes and rebuilds RepoDefinitionValue.RepoOverride objects. The private repoPath field is
 * read through a VarHandle and written as one nested PathFragment. Decoding reads it back into a
 * Builder, whose call method passes the path to the RepoOverride constructor. The handle set in
 * the static initializer must exist before serialize can run.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.devtools.build.lib.bazel.repository.RepoDefinitionValue.RepoOverride;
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

class RepoDefinitionValue_RepoOverride_AutoCodec extends DeferredObjectCodec<RepoOverride> {
  /**
   * Stays unset only if initialization fails, in which case the class cannot load at all.
   */
  private static final VarHandle repoPathHandle;

  static {
    try {
      // Handle for reading the private field during serialization.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(RepoOverride.class, MethodHandles.lookup());
      // The field must be declared with exactly the type PathFragment, or findVarHandle throws and
      // initialization fails.
      repoPathHandle = lookup.findVarHandle(RepoOverride.class, "repoPath", PathFragment.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RepoOverride> getEncodedClass() {
    return RepoOverride.class;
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
  public MemoizationEquality getMemoizationEquality(RepoOverride obj) {
    // Returns BY_REFERENCE for every override, whatever path it holds.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, RepoOverride obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The path is the only field written, so one read on decode is enough to restore it.
    context.serialize(repoPathHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Reads the single nested value that serialize wrote and passes it to setRepoPath.
    context.deserialize(codedIn, builder, Builder::setRepoPath);
    return builder;
  }

  class Builder implements DeferredValue<RepoOverride> {
    private PathFragment repoPath;

    private static void setRepoPath(Builder builder, Object value) {
      // A decoded value that is not a PathFragment fails this cast.
      builder.repoPath = (PathFragment) value;
    }

    @Override
    public RepoOverride call() {
      // Builds a new RepoOverride from whatever the setter stored, so it relies on that setter
      // having run.
      return new RepoOverride(
        this.repoPath
      );
    }
  }
}
