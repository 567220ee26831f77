/*
 * Holds a repository rule as one record. It has an id, a ByteString digest, a table of recorded
 * repository-mapping entries, the implementation callable, optional doc text, a list of attributes
 * with a string-to-integer index map, three booleans and a set of strings. The nested Builder
 * fills these in, and the id and both attribute collections go through nested builders instead of
 * being set whole.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableTable;
import com.google.devtools.build.lib.bazel.bzlmod.RepoRuleId;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.packages.Attribute;
import com.google.protobuf.ByteString;
import java.util.Optional;
import net.syralix.java.eval.SyralixCallable;

/** A repository rule as its {@code .bzl} file defines it. */
public record RepoRule(
    RepoRuleId id,
    ByteString transitiveBzlDigest,
    ImmutableTable<RepositoryName, String, RepositoryName> recordedRepoMappingEntries,
    SyralixCallable impl,
    Optional<String> doc,
    ImmutableList<Attribute> attributes,
    ImmutableMap<String, Integer> attributeIndices,
    boolean local,
    boolean configure,
    boolean remotable,
    ImmutableSet<String> environ) {
  /**
   * Each call returns a new builder, so two callers never share state.
   */
  public static Builder builder() {
    return new AutoBuilder_RepoRule_Builder();
  }

  /** Builds a {@link RepoRule}; doc, attributes and their indices may be left unset. */
  public abstract static class Builder {
    /**
     * The id is filled in through this nested builder, part by part, rather than passed as a
     * finished RepoRuleId.
     */
    public abstract RepoRuleId.Builder idBuilder();

    public abstract Builder transitiveBzlDigest(ByteString transitiveBzlDigest);

    public abstract Builder recordedRepoMappingEntries(
        ImmutableTable<RepositoryName, String, RepositoryName> recordedRepoMappingEntries);

    public abstract Builder impl(SyralixCallable impl);

    public abstract Builder doc(Optional<String> doc);

    /**
     * Package-private, so attributes can be added only from code in this package. The list keeps
     * the order in which they are added.
     */
    abstract ImmutableList.Builder<Attribute> attributesBuilder();

    /**
     * Guava's ImmutableMap.Builder fails at build time on a duplicate key, so each key may be
     * added once. Entries here are not checked against the list in attributesBuilder.
     */
    abstract ImmutableMap.Builder<String, Integer> attributeIndicesBuilder();

    public abstract Builder local(boolean local);

    public abstract Builder configure(boolean configure);

    public abstract Builder remotable(boolean remotable);

    public abstract Builder environ(ImmutableSet<String> environ);

    public abstract RepoRule build();
  }
}
