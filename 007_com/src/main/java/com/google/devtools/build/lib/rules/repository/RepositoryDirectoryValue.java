package com.google.devtools.build.lib.rules.repository;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyValue;

/** The directory of a fetched external repository, or why it could not be fetched. */
public abstract class RepositoryDirectoryValue implements SkyValue {
  private RepositoryDirectoryValue() {}

  /** The key of the directory of {@code repository}. */
  public static Key key(RepositoryName repository) {
    return Key.intern(new Key(repository));
  }

  /** A repository fetched into {@code root}. */
  public static final class Success extends RepositoryDirectoryValue {
    private final Root root;
    private final boolean excludeFromVendoring;

    public Success(Root root, boolean excludeFromVendoring) {
      this.root = Preconditions.checkNotNull(root);
      this.excludeFromVendoring = excludeFromVendoring;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Success that
          && root.equals(that.root)
          && excludeFromVendoring == that.excludeFromVendoring;
    }

    @Override
    public int hashCode() {
      return 31 * root.hashCode() + Boolean.hashCode(excludeFromVendoring);
    }
  }

  /** A repository that could not be fetched, with the error message. */
  public static final class Failure extends RepositoryDirectoryValue {
    private final String errorMsg;

    public Failure(String errorMsg) {
      this.errorMsg = Preconditions.checkNotNull(errorMsg);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Failure that && errorMsg.equals(that.errorMsg);
    }

    @Override
    public int hashCode() {
      return errorMsg.hashCode();
    }
  }

  /** The key of a repository's directory; one instance per repository. */
  public static final class Key extends AbstractSkyKey<RepositoryName> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME =
        SkyFunctionName.createHermetic("REPOSITORY_DIRECTORY");

    private Key(RepositoryName repository) {
      super(repository);
    }

    static Key intern(Key key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }
  }
}
