/*
 * Immutable value recording a parent checksum and a child checksum, both required to be non-null
 * at construction. Equality, hashing and toString use the two strings in parent-then-child order,
 * so an event with the checksums swapped is a different value.
 */
package com.google.devtools.build.lib.analysis.config;

final class AutoValue_ConfigurationTransitionEvent extends ConfigurationTransitionEvent {

  private final String parentChecksum;

  private final String childChecksum;

  AutoValue_ConfigurationTransitionEvent(
      String parentChecksum,
      String childChecksum) {
    // The null checks run in parameter order, so when both arguments are null the exception names
    // parentChecksum.
    if (parentChecksum == null) {
      throw new NullPointerException("Null parentChecksum");
    }
    this.parentChecksum = parentChecksum;
    if (childChecksum == null) {
      throw new NullPointerException("Null childChecksum");
    }
    this.childChecksum = childChecksum;
  }

  @Override
  public String parentChecksum() {
    return parentChecksum;
  }

  @Override
  public String childChecksum() {
    return childChecksum;
  }

  @Override
  public String toString() {
    return "ConfigurationTransitionEvent{"
        + "parentChecksum=" + parentChecksum + ", "
        + "childChecksum=" + childChecksum
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ConfigurationTransitionEvent implementation through its accessors, so equality
    // does not depend on the concrete class.
    if (o instanceof ConfigurationTransitionEvent) {
      ConfigurationTransitionEvent that = (ConfigurationTransitionEvent) o;
      return this.parentChecksum.equals(that.parentChecksum())
          && this.childChecksum.equals(that.childChecksum());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= parentChecksum.hashCode();
    h$ *= 1000003;
    h$ ^= childChecksum.hashCode();
    return h$;
  }

}
