/*
 * Holds the five settings of a CompletionContext as an immutable value: an artifact expander, a
 * path resolver, two fileset flags and an optional exec root. The constructor rejects a null
 * expander or path resolver, so equals and hashCode can dereference those two without checks,
 * while execRoot alone may be null. Equality accepts any CompletionContext through its accessors,
 * and hashCode mixes the same five fields, so equal objects hash equally.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.vfs.Path;

import javax.annotation.Nullable;

final class AutoValue_CompletionContext extends CompletionContext {

  private final Artifact.ArtifactExpander expander;
  private final ArtifactPathResolver pathResolver;
  private final boolean expandFilesets;
  private final boolean fullyResolveFilesetLinks;
  private final Path execRoot;

  AutoValue_CompletionContext(
      Artifact.ArtifactExpander expander,
      ArtifactPathResolver pathResolver,
      boolean expandFilesets,
      boolean fullyResolveFilesetLinks,
      @Nullable Path execRoot) {
    // Null checks run at construction, so a missing argument fails here rather than later inside
    // equals or hashCode.
    if (expander == null) {
      throw new NullPointerException("Null expander");
    }
    this.expander = expander;
    if (pathResolver == null) {
      throw new NullPointerException("Null pathResolver");
    }
    this.pathResolver = pathResolver;
    this.expandFilesets = expandFilesets;
    this.fullyResolveFilesetLinks = fullyResolveFilesetLinks;
    // execRoot is the one reference field left unchecked, which is why its accessor is marked
    // Nullable and equals and hashCode special-case null.
    this.execRoot = execRoot;
  }

  @Override
  public Artifact.ArtifactExpander expander() {
    return expander;
  }

  @Override
  public ArtifactPathResolver pathResolver() {
    return pathResolver;
  }

  @Override
  public boolean expandFilesets() {
    return expandFilesets;
  }

  @Override
  public boolean fullyResolveFilesetLinks() {
    return fullyResolveFilesetLinks;
  }

  @Nullable
  @Override
  public Path execRoot() {
    return execRoot;
  }

  @Override
  public String toString() {
    return "CompletionContext{"
        + "expander=" + expander + ", "
        + "pathResolver=" + pathResolver + ", "
        + "expandFilesets=" + expandFilesets + ", "
        + "fullyResolveFilesetLinks=" + fullyResolveFilesetLinks + ", "
        + "execRoot=" + execRoot
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other side is read through its accessors, not its fields, so the comparison works
    // against any CompletionContext implementation.
    if (o instanceof CompletionContext) {
      CompletionContext that = (CompletionContext) o;
      return (this.expander.equals(that.expander()))
           && (this.pathResolver.equals(that.pathResolver()))
           && (this.expandFilesets == that.expandFilesets())
           && (this.fullyResolveFilesetLinks == that.fullyResolveFilesetLinks())
           && ((this.execRoot == null) ? (that.execRoot() == null) : this.execRoot.equals(that.execRoot()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field; after the first two steps h$ is
    // 1000003 ^ expander.hashCode(). The booleans add 1231 or 1237, the values Boolean.hashCode
    // uses, and a null execRoot adds 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= expander.hashCode();
    h$ *= 1000003;
    h$ ^= pathResolver.hashCode();
    h$ *= 1000003;
    h$ ^= expandFilesets ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= fullyResolveFilesetLinks ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (execRoot == null) ? 0 : execRoot.hashCode();
    return h$;
  }

}
