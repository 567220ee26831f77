/*
 * Immutable value pairing a FileSystem with an optional virtual source root, whose equality and
 * hash code depend on both. The constructor rejects null for either, so a missing root must be
 * passed as Optional.empty().
 */
package com.google.devtools.build.lib.runtime;

import com.google.devtools.build.lib.vfs.FileSystem;
import com.google.devtools.build.lib.vfs.Root;

import java.util.Optional;

final class AutoValue_BlazeModule_ModuleFileSystem extends BlazeModule.ModuleFileSystem {

  private final FileSystem fileSystem;

  private final Optional<Root> virtualSourceRoot;

  AutoValue_BlazeModule_ModuleFileSystem(
      FileSystem fileSystem,
      Optional<Root> virtualSourceRoot) {
    if (fileSystem == null) {
      throw new NullPointerException("Null fileSystem");
    }
    this.fileSystem = fileSystem;
    if (virtualSourceRoot == null) {
      throw new NullPointerException("Null virtualSourceRoot");
    }
    this.virtualSourceRoot = virtualSourceRoot;
  }

  @Override
  public FileSystem fileSystem() {
    return fileSystem;
  }

  @Override
  Optional<Root> virtualSourceRoot() {
    return virtualSourceRoot;
  }

  @Override
  public String toString() {
    return "ModuleFileSystem{"
        + "fileSystem=" + fileSystem + ", "
        + "virtualSourceRoot=" + virtualSourceRoot
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the abstract type's accessors, so any BlazeModule.ModuleFileSystem with
    // equal components counts as equal, not only this class.
    if (o instanceof BlazeModule.ModuleFileSystem) {
      BlazeModule.ModuleFileSystem that = (BlazeModule.ModuleFileSystem) o;
      return this.fileSystem.equals(that.fileSystem())
          && this.virtualSourceRoot.equals(that.virtualSourceRoot());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before XORing in each component's hash. Because of
    // this, swapping the two hashes changes the result, and the value stays consistent with
    // equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= fileSystem.hashCode();
    h$ *= 1000003;
    h$ ^= virtualSourceRoot.hashCode();
    return h$;
  }

}
