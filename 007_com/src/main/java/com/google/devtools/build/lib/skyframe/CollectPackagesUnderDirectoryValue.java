/*
 * Records, for one directory scanned for packages, whether it is a package or has an error,
 * together with a map holding one Boolean per subdirectory. The abstract base holds, compares and
 * hashes that map. One subclass adds the package flag and the other an error message, and an
 * instance of one never equals an instance of the other. The nested Key names the directory with
 * its repository and a set of excluded paths, and is interned so that equal keys share one
 * instance.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;

/**
 * Whether a directory is a package or holds an error, and which of its subdirectories hold packages
 * or errors below them.
 */
public abstract class CollectPackagesUnderDirectoryValue implements SkyValue {
  /**
   * Maps each subdirectory to one Boolean; it is the only state the base class compares and
   * hashes.
   */
  private final ImmutableMap<RootedPath, Boolean> subdirectoryTransitivelyContainsPackagesOrErrors;

  CollectPackagesUnderDirectoryValue(
      ImmutableMap<RootedPath, Boolean> subdirectoryTransitivelyContainsPackagesOrErrors) {
    this.subdirectoryTransitivelyContainsPackagesOrErrors =
        Preconditions.checkNotNull(subdirectoryTransitivelyContainsPackagesOrErrors);
  }

  @Override
  public boolean equals(Object o) {
    // The classes must match exactly rather than by instanceof, so an error value and a no-error
    // value with the same map never compare equal, and a subclass's cast after super.equals cannot
    // fail.
    return o != null
        && o.getClass() == getClass()
        && subdirectoryTransitivelyContainsPackagesOrErrors.equals(
            ((CollectPackagesUnderDirectoryValue) o)
                .subdirectoryTransitivelyContainsPackagesOrErrors);
  }

  @Override
  public int hashCode() {
    return subdirectoryTransitivelyContainsPackagesOrErrors.hashCode();
  }

  /** The value of a directory without an error: whether it is a package. */
  public static final class NoErrorCollectPackagesUnderDirectoryValue
      extends CollectPackagesUnderDirectoryValue {
    private final boolean isDirectoryPackage;

    public NoErrorCollectPackagesUnderDirectoryValue(
        boolean isDirectoryPackage, ImmutableMap<RootedPath, Boolean> subdirectories) {
      super(subdirectories);
      this.isDirectoryPackage = isDirectoryPackage;
    }

    @Override
    public boolean equals(Object o) {
      // Equal only when the map and the package flag both match.
      return super.equals(o)
          && isDirectoryPackage == ((NoErrorCollectPackagesUnderDirectoryValue) o).isDirectoryPackage;
    }

    @Override
    public int hashCode() {
      // Example: a map hashing to 7 with the flag true (Boolean.hashCode gives 1231) yields 31 * 7
      // + 1231 = 1448.
      return 31 * super.hashCode() + Boolean.hashCode(isDirectoryPackage);
    }
  }

  /** The value of a directory whose package has an error. */
  public static final class ErrorCollectPackagesUnderDirectoryValue
      extends CollectPackagesUnderDirectoryValue {
    private final String errorMessage;

    public ErrorCollectPackagesUnderDirectoryValue(
        String errorMessage, ImmutableMap<RootedPath, Boolean> subdirectories) {
      super(subdirectories);
      // The message is required, since equals and hashCode dereference it.
      this.errorMessage = Preconditions.checkNotNull(errorMessage);
    }

    @Override
    public boolean equals(Object o) {
      return super.equals(o)
          && errorMessage.equals(((ErrorCollectPackagesUnderDirectoryValue) o).errorMessage);
    }

    @Override
    public int hashCode() {
      // Folds in the message hash the same way the other subclass folds in its flag.
      return 31 * super.hashCode() + errorMessage.hashCode();
    }
  }

  /** The key of a directory's value; one instance per directory and exclusions. */
  public static final class Key extends RecursivePkgKey implements SkyKey {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName COLLECT_PACKAGES_UNDER_DIRECTORY =
        SkyFunctionName.createHermetic("COLLECT_PACKAGES_UNDER_DIRECTORY");

    private Key(
        RepositoryName repositoryName, RootedPath rootedPath, ImmutableSet<PathFragment> excluded) {
      super(repositoryName, rootedPath, excluded);
    }

    /** The interned key of the directory {@code rootedPath} less {@code excluded}. */
    public static Key create(
        RepositoryName repositoryName, RootedPath rootedPath, ImmutableSet<PathFragment> excluded) {
      // Equality for interning is inherited, since Key overrides neither equals nor hashCode; two
      // keys differing only in their excluded set are distinct only if that inherited equality
      // compares the set.
      return intern(new Key(repositoryName, rootedPath, excluded));
    }

    static Key intern(Key key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return COLLECT_PACKAGES_UNDER_DIRECTORY;
    }
  }
}
