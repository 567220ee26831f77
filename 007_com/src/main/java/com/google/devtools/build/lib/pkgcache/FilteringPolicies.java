package com.google.devtools.build.lib.pkgcache;

import java.util.Objects;

/** Policies that filter the targets a target pattern matches. */
public final class FilteringPolicies {
  private FilteringPolicies() {}

  /** Keeps the rules of one rule class, and, if asked, every target named explicitly. */
  public static class RuleTypeFilter implements FilteringPolicy {
    private final String ruleName;
    private final boolean keepExplicit;

    /** For the generated subclass, which holds its own values and overrides the accessors. */
    RuleTypeFilter() {
      this("", false);
    }

    RuleTypeFilter(String ruleName, boolean keepExplicit) {
      this.ruleName = ruleName;
      this.keepExplicit = keepExplicit;
    }

    public static RuleTypeFilter create(String ruleName, boolean keepExplicit) {
      return new RuleTypeFilter(ruleName, keepExplicit);
    }

    String ruleName() {
      return ruleName;
    }

    boolean keepExplicit() {
      return keepExplicit;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof RuleTypeFilter that
          && ruleName().equals(that.ruleName())
          && keepExplicit() == that.keepExplicit();
    }

    @Override
    public int hashCode() {
      return Objects.hash(ruleName(), keepExplicit());
    }
  }
}
