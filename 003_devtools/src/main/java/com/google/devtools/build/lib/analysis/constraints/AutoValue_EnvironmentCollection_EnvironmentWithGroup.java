/*
 * Immutable value pairing an environment label with its environment group; both parts are
 * required, and equality, hashing and the text form all derive from the two fields.
 */
package com.google.devtools.build.lib.analysis.constraints;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.EnvironmentGroup;

final class AutoValue_EnvironmentCollection_EnvironmentWithGroup extends EnvironmentCollection.EnvironmentWithGroup {

  private final Label environment;

  private final EnvironmentGroup group;

  /**
   * Rejecting null here lets the accessors, equals and hashCode dereference both fields without
   * further checks.
   */
  AutoValue_EnvironmentCollection_EnvironmentWithGroup(
      Label environment,
      EnvironmentGroup group) {
    if (environment == null) {
      throw new NullPointerException("Null environment");
    }
    this.environment = environment;
    if (group == null) {
      throw new NullPointerException("Null group");
    }
    this.group = group;
  }

  @Override
  Label environment() {
    return environment;
  }

  @Override
  EnvironmentGroup group() {
    return group;
  }

  @Override
  public String toString() {
    return "EnvironmentWithGroup{"
        + "environment=" + environment + ", "
        + "group=" + group
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EnvironmentWithGroup, not only this class, and reads the other side through its
    // accessors.
    if (o instanceof EnvironmentCollection.EnvironmentWithGroup) {
      EnvironmentCollection.EnvironmentWithGroup that = (EnvironmentCollection.EnvironmentWithGroup) o;
      return (this.environment.equals(that.environment()))
           && (this.group.equals(that.group()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in order multiplies by 1000003 and XORs in that field's
    // hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= environment.hashCode();
    h$ *= 1000003;
    h$ ^= group.hashCode();
    return h$;
  }

}
