/*
 * Holds a rule name and a keepExplicit flag as an immutable value, and gives the parent
 * RuleTypeFilter type value-based equality, hashing and a readable string.
 */
package com.google.devtools.build.lib.pkgcache;

final class AutoValue_FilteringPolicies_RuleTypeFilter extends FilteringPolicies.RuleTypeFilter {

  private final String ruleName;

  private final boolean keepExplicit;

  AutoValue_FilteringPolicies_RuleTypeFilter(
      String ruleName,
      boolean keepExplicit) {
    // A null ruleName is rejected here, so equals and hashCode can call methods on ruleName
    // without null checks.
    if (ruleName == null) {
      throw new NullPointerException("Null ruleName");
    }
    this.ruleName = ruleName;
    this.keepExplicit = keepExplicit;
  }

  @Override
  String ruleName() {
    return ruleName;
  }

  @Override
  boolean keepExplicit() {
    return keepExplicit;
  }

  @Override
  public String toString() {
    return "RuleTypeFilter{"
        + "ruleName=" + ruleName + ", "
        + "keepExplicit=" + keepExplicit
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FilteringPolicies.RuleTypeFilter) {
      FilteringPolicies.RuleTypeFilter that = (FilteringPolicies.RuleTypeFilter) o;
      return this.ruleName.equals(that.ruleName())
          && this.keepExplicit == that.keepExplicit();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= ruleName.hashCode();
    h$ *= 1000003;
    // The boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses.
    h$ ^= keepExplicit ? 1231 : 1237;
    return h$;
  }

}
