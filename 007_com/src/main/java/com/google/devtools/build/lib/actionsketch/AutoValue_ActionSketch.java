/*
 * Immutable value holding two nullable hashes, with value-based equality and a Builder for
 * creating and copying instances. The private constructor is called only from Builder.autoBuild,
 * which passes the builder's fields without checks, so a field left unset stays null. toBuilder
 * seeds a new Builder from an existing instance. This lets a caller change one hash and build a
 * new sketch while the original stays as it was.
 */
package com.google.devtools.build.lib.actionsketch;

import java.math.BigInteger;

import javax.annotation.Nullable;

 final class AutoValue_ActionSketch extends ActionSketch {

  private final HashAndVersion transitiveSourceHash;
  private final BigInteger transitiveActionLookupHash;

  private AutoValue_ActionSketch(
      @Nullable HashAndVersion transitiveSourceHash,
      @Nullable BigInteger transitiveActionLookupHash) {
    this.transitiveSourceHash = transitiveSourceHash;
    this.transitiveActionLookupHash = transitiveActionLookupHash;
  }

  @Override
  @Nullable
  public HashAndVersion transitiveSourceHash() {
    return transitiveSourceHash;
  }

  @Override
  @Nullable
  public BigInteger transitiveActionLookupHash() {
    return transitiveActionLookupHash;
  }

  @Override
  public String toString() {
    return "ActionSketch{"
        + "transitiveSourceHash=" + transitiveSourceHash + ", "
        + "transitiveActionLookupHash=" + transitiveActionLookupHash
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ActionSketch) {
      ActionSketch that = (ActionSketch) o;
      // For each field, null equals null and otherwise equals is used. Any ActionSketch is
      // accepted and read through its accessors, so a different subclass holding the same values
      // compares equal.
      return (transitiveSourceHash == null
              ? that.transitiveSourceHash() == null
              : transitiveSourceHash.equals(that.transitiveSourceHash()))
          && (transitiveActionLookupHash == null
              ? that.transitiveActionLookupHash() == null
              : transitiveActionLookupHash.equals(that.transitiveActionLookupHash()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then xoring its hash, with null
    // counting as 0. With both fields null: 1 becomes 1000003, and multiplying again overflows int
    // to -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= transitiveSourceHash == null ? 0 : transitiveSourceHash.hashCode();
    h$ *= 1000003;
    h$ ^= transitiveActionLookupHash == null ? 0 : transitiveActionLookupHash.hashCode();
    return h$;
  }

  @Override
  public ActionSketch.Builder toBuilder() {
    return new AutoValue_ActionSketch.Builder(this);
  }

  static final class Builder extends ActionSketch.Builder {
    private HashAndVersion transitiveSourceHash;
    private BigInteger transitiveActionLookupHash;

    Builder() {
    }

    /**
     * Copies the source's current values into this builder, so later setter calls change only this
     * builder and leave the source sketch unchanged.
     */
    private Builder(ActionSketch source) {
      this.transitiveSourceHash = source.transitiveSourceHash();
      this.transitiveActionLookupHash = source.transitiveActionLookupHash();
    }

    @Override
    public ActionSketch.Builder setTransitiveSourceHash(HashAndVersion transitiveSourceHash) {
      // No null check is made; null is accepted here, matching the nullable getter.
      this.transitiveSourceHash = transitiveSourceHash;
      return this;
    }

    @Override
    @Nullable
    HashAndVersion transitiveSourceHash() {
      return transitiveSourceHash;
    }

    @Override
    public ActionSketch.Builder setTransitiveActionLookupHash(BigInteger transitiveActionLookupHash) {
      this.transitiveActionLookupHash = transitiveActionLookupHash;
      return this;
    }

    @Override
    @Nullable
    BigInteger transitiveActionLookupHash() {
      return transitiveActionLookupHash;
    }

    /**
     * The builder is not reset, so calling autoBuild twice yields two equal but distinct
     * instances.
     */
    @Override
    ActionSketch autoBuild() {
      return new AutoValue_ActionSketch(
          this.transitiveSourceHash,
          this.transitiveActionLookupHash);
    }
  }
}
