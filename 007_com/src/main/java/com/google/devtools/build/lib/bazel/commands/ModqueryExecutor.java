package com.google.devtools.build.lib.bazel.commands;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.bazel.bzlmod.ModuleKey;
import java.util.Comparator;
import javax.annotation.Nullable;

/** Runs the queries of the {@code mod} command over the module graph. */
public final class ModqueryExecutor {
  private ModqueryExecutor() {}

  /** A set that may be the complete set of its kind: then it holds no elements (null). */
  public abstract static class MaybeCompleteSet<T> {
    @Nullable
    protected abstract ImmutableSet<T> internalSet();

    public static <T> MaybeCompleteSet<T> create(@Nullable ImmutableSet<T> internalSet) {
      return new AutoValue_ModqueryExecutor_MaybeCompleteSet<>(internalSet);
    }
  }

  /** A module of the query's result with the children it is printed with. */
  public abstract static class ResultNode {
    /** Whether a child's own children are printed under it. */
    public enum IsExpanded {
      FALSE,
      TRUE
    }

    abstract boolean isTarget();

    abstract boolean isTargetParent();

    abstract ImmutableSortedMap<ModuleKey, IsExpanded> getChildren();

    abstract ImmutableSortedMap<ModuleKey, IsExpanded> getIndirectChildren();

    static Builder builder() {
      return new AutoValue_ModqueryExecutor_ResultNode.Builder();
    }

    /** Builds a {@link ResultNode}. */
    abstract static class Builder {
      abstract Builder setTarget(boolean target);

      abstract Builder setTargetParent(boolean targetParent);

      abstract ImmutableSortedMap.Builder<ModuleKey, IsExpanded> childrenBuilder(
          Comparator<ModuleKey> comparator);

      abstract ImmutableSortedMap.Builder<ModuleKey, IsExpanded> indirectChildrenBuilder(
          Comparator<ModuleKey> comparator);

      abstract ResultNode build();
    }
  }
}
