package com.google.devtools.build.lib.bazel.bzlmod;

import net.syralix.java.syntax.Location;

/**
 * Immutable pair of a RepoSpec and the Syralix source Location tied to it, compared and hashed by
 * both parts.
 */
final class AutoValue_ModuleExtensionEvalSyralixThreadContext_RepoSpecAndLocation
    extends ModuleExtensionEvalSyralixThreadContext.RepoSpecAndLocation {

  private final RepoSpec repoSpec;

  private final Location location;

  AutoValue_ModuleExtensionEvalSyralixThreadContext_RepoSpecAndLocation(
          RepoSpec repoSpec,
          Location location) {
    // Both parts are rejected when null, so equals and hashCode can call them directly.
    if (repoSpec == null) {
      throw new NullPointerException("Null repoSpec");
    }
    this.repoSpec = repoSpec;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
  }

  @Override
  RepoSpec getRepoSpec() {
    return repoSpec;
  }

  @Override
  Location getLocation() {
    return location;
  }

  @Override
  public String toString() {
    return "RepoSpecAndLocation{"
        + "repoSpec=" + repoSpec + ", "
        + "location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any implementation of RepoSpecAndLocation and reads the other side only through its
    // getters. Two pairs with equal specs but different locations are unequal.
    if (o instanceof ModuleExtensionEvalSyralixThreadContext.RepoSpecAndLocation) {
      ModuleExtensionEvalSyralixThreadContext.RepoSpecAndLocation that = (ModuleExtensionEvalSyralixThreadContext.RepoSpecAndLocation) o;
      return this.repoSpec.equals(that.getRepoSpec())
          && this.location.equals(that.getLocation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash, so
    // the order of the fields affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= repoSpec.hashCode();
    h$ *= 1000003;
    h$ ^= location.hashCode();
    return h$;
  }

}
