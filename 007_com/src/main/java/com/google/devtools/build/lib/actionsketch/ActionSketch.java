package com.google.devtools.build.lib.actionsketch;

import java.math.BigInteger;
import javax.annotation.Nullable;

/** A summary of an action's transitive inputs: a source hash and an action lookup hash. */
public abstract class ActionSketch {
  @Nullable
  public abstract HashAndVersion transitiveSourceHash();

  @Nullable
  public abstract BigInteger transitiveActionLookupHash();

  public abstract Builder toBuilder();

  public static Builder builder() {
    return new AutoValue_ActionSketch.Builder();
  }

  /** Builds an {@link ActionSketch}. */
  public abstract static class Builder {
    public abstract Builder setTransitiveSourceHash(HashAndVersion transitiveSourceHash);

    public abstract Builder setTransitiveActionLookupHash(BigInteger transitiveActionLookupHash);

    @Nullable
    abstract HashAndVersion transitiveSourceHash();

    @Nullable
    abstract BigInteger transitiveActionLookupHash();

    abstract ActionSketch autoBuild();

    public ActionSketch build() {
      return autoBuild();
    }
  }
}
