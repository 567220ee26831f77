/*
 * Converts RecursivePkgKey instances to and from a coded protobuf stream as three objects:
 * repository name, rooted path and the set of excluded path fragments. The constructor resolves
 * the three private field offsets once. serialize reads each field directly through its offset and
 * writes it via the context. deserialize reads the same three objects in that order and calls the
 * three-argument constructor, so reordering only one side breaks round-tripping.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class RecursivePkgKey_AutoCodec implements ObjectCodec<RecursivePkgKey> {
  /**
   * Offsets of repositoryName, rootedPath and excludedPaths within RecursivePkgKey, fixed for the
   * lifetime of the codec.
   */
  private final long repositoryName_offset;
  private final long rootedPath_offset;
  private final long excludedPaths_offset;

  RecursivePkgKey_AutoCodec() {
    try {
      repositoryName_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(RecursivePkgKey.class.getDeclaredField("repositoryName"));
    } catch (NoSuchFieldException e) {
      // Reports a missing or renamed field when the codec is created, keeping the
      // NoSuchFieldException as the cause.
      throw new IllegalStateException(e);
    }
    try {
      rootedPath_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(RecursivePkgKey.class.getDeclaredField("rootedPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      excludedPaths_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(RecursivePkgKey.class.getDeclaredField("excludedPaths"));
      return;
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context, RecursivePkgKey input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Fields are read through offsets rather than getters, so any logic in accessors is bypassed
    // and the stored values are written as they are.
    RepositoryName repositoryName = (RepositoryName) UnsafeProvider.getInstance()
        .getObject(input, repositoryName_offset);
    context.serialize(repositoryName, codedOut);
    RootedPath rootedPath = (RootedPath) UnsafeProvider.getInstance().getObject(input, rootedPath_offset);
    context.serialize(rootedPath, codedOut);
    ImmutableSet<PathFragment> excludedPaths = (ImmutableSet<PathFragment>) UnsafeProvider.getInstance()
        .getObject(input, excludedPaths_offset);
    context.serialize(excludedPaths, codedOut);
  }
  @Override
  public RecursivePkgKey deserialize(
      DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // Reads follow the order used in serialize: repository name, rooted path, excluded paths.
    // Swapping the first two would cast a RootedPath to RepositoryName and throw
    // ClassCastException.
    RepositoryName repositoryName = (RepositoryName) context.deserialize(codedIn);
    RootedPath rootedPath = (RootedPath) context.deserialize(codedIn);
    // The cast checks only ImmutableSet; it does not verify that the elements are PathFragment.
    ImmutableSet<PathFragment> excludedPaths = (ImmutableSet<PathFragment>) context.deserialize(codedIn);
    return new RecursivePkgKey(repositoryName, rootedPath, excludedPaths);
  }
  @Override
  public Class<RecursivePkgKey> getEncodedClass() {
    return RecursivePkgKey.class;
  }
}
