/*
 * Holds two boolean settings, enabled and verboseExplanations, as an immutable
 * ActionCacheChecker.CacheConfig value. Instances come only from the nested Builder, whose build()
 * needs both flags to have been set. equals accepts any CacheConfig and compares both flags
 * through its accessors, and hashCode mixes the same two flags, so equal configs hash alike.
 */
package com.google.devtools.build.lib.actions;

final class AutoValue_ActionCacheChecker_CacheConfig extends ActionCacheChecker.CacheConfig {

  private final boolean enabled;
  private final boolean verboseExplanations;

  private AutoValue_ActionCacheChecker_CacheConfig(
      boolean enabled,
      boolean verboseExplanations) {
    this.enabled = enabled;
    this.verboseExplanations = verboseExplanations;
  }

  @Override
  boolean enabled() {
    return enabled;
  }

  @Override
  boolean verboseExplanations() {
    return verboseExplanations;
  }

  @Override
  public String toString() {
    return "CacheConfig{"
         + "enabled=" + enabled + ", "
         + "verboseExplanations=" + verboseExplanations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ActionCacheChecker.CacheConfig) {
      ActionCacheChecker.CacheConfig that = (ActionCacheChecker.CacheConfig) o;
      return (this.enabled == that.enabled())
           && (this.verboseExplanations == that.verboseExplanations());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Multiplying by
    // 1000003 between fields makes each flag's contribution depend on its position in the chain.
    h ^= enabled ? 1231 : 1237;
    h *= 1000003;
    h ^= verboseExplanations ? 1231 : 1237;
    return h;
  }

  static final class Builder extends ActionCacheChecker.CacheConfig.Builder {
    /**
     * Boxed Boolean, so that null marks a property that was never set; build() checks for that
     * instead of silently defaulting to false.
     */
    private Boolean enabled;
    private Boolean verboseExplanations;
    Builder() {
    }
    @Override
    public ActionCacheChecker.CacheConfig.Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public ActionCacheChecker.CacheConfig.Builder setVerboseExplanations(boolean verboseExplanations) {
      this.verboseExplanations = verboseExplanations;
      return this;
    }
    @Override
    public ActionCacheChecker.CacheConfig build() {
      // Collects the name of every unset property so that one exception lists them all. For
      // example, a builder with only setEnabled called fails with "Missing required properties:
      // verboseExplanations".
      String missing = "";
      if (enabled == null) {
        missing += " enabled";
      }
      if (verboseExplanations == null) {
        missing += " verboseExplanations";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ActionCacheChecker_CacheConfig(
          this.enabled,
          this.verboseExplanations);
    }
  }

}
