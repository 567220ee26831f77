package com.google.devtools.build.lib.rules.repository;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.vfs.PathFragment;
import java.util.Objects;
import java.util.Optional;

/** An input that a repository fetch read, recorded to tell when the fetch must run again. */
public abstract class RepoRecordedInput {
  /** A file that the fetch read. */
  public static final class File extends RepoRecordedInput {}

  /** A directory whose entries the fetch listed. */
  public static final class Dirents extends RepoRecordedInput {}

  /** A recorded input with the value it had when the repository was fetched. */
  public static final class WithValue {
    private final RepoRecordedInput input;
    private final String value;

    public WithValue(RepoRecordedInput input, String value) {
      this.input = Preconditions.checkNotNull(input);
      this.value = Preconditions.checkNotNull(value);
    }

    public RepoRecordedInput getInput() {
      return input;
    }

    public String getValue() {
      return value;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof WithValue that && input.equals(that.input) && value.equals(that.value);
    }

    @Override
    public int hashCode() {
      return Objects.hash(input, value);
    }
  }

  /**
   * A path that stays valid across fetches: relative to a repository's root (the main repository
   * when {@code repoName} is empty), or absolute.
   */
  public static final class RepoCacheFriendlyPath extends RepoRecordedInput {
    private final Optional<RepositoryName> repoName;
    private final PathFragment path;

    public RepoCacheFriendlyPath(Optional<RepositoryName> repoName, PathFragment path) {
      this.repoName = Preconditions.checkNotNull(repoName);
      this.path = Preconditions.checkNotNull(path);
    }

    public Optional<RepositoryName> getRepoName() {
      return repoName;
    }

    public PathFragment getPath() {
      return path;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof RepoCacheFriendlyPath that
          && repoName.equals(that.repoName)
          && path.equals(that.path);
    }

    @Override
    public int hashCode() {
      return Objects.hash(repoName, path);
    }
  }
}
