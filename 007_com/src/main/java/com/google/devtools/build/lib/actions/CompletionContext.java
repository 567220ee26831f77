/*
 * Bundles an artifact expander, a path resolver, two fileset flags and an optional exec root into
 * one immutable AutoValue that is built only through create.
 */
package com.google.devtools.build.lib.actions;

import com.google.auto.value.AutoValue;
import com.google.devtools.build.lib.vfs.Path;
import javax.annotation.Nullable;

/** What is needed to list a finished target's outputs: expansions, paths and fileset handling. */
@AutoValue
public abstract class CompletionContext {
  public abstract Artifact.ArtifactExpander expander();

  public abstract ArtifactPathResolver pathResolver();

  public abstract boolean expandFilesets();

  public abstract boolean fullyResolveFilesetLinks();

  @Nullable
  public abstract Path execRoot();

  public static CompletionContext create(
      Artifact.ArtifactExpander expander,
      ArtifactPathResolver pathResolver,
      boolean expandFilesets,
      boolean fullyResolveFilesetLinks,
      @Nullable Path execRoot) {
    // The generated class compares and hashes on all five properties and rejects null for each one
    // not marked @Nullable, so only execRoot may be null.
    return new AutoValue_CompletionContext(
        expander, pathResolver, expandFilesets, fullyResolveFilesetLinks, execRoot);
  }
}
