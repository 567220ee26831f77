/*
 * Immutable pair of a non-null Label and Location with value-based equality, hashing and a
 * readable string form.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.events.Location;

final class AutoValue_LabelAndLocation extends LabelAndLocation {

  private final Label label;
  private final Location location;

  /**
   * Rejects a null for either argument with NullPointerException, so equals and hashCode can
   * dereference both fields without checks.
   */
  AutoValue_LabelAndLocation(
      Label label,
      Location location) {
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
  }

  @Override
  public Label getLabel() {
    return label;
  }

  @Override
  public Location getLocation() {
    return location;
  }

  @Override
  public String toString() {
    return "LabelAndLocation{"
        + "label=" + label + ", "
        + "location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any LabelAndLocation, not just this class, comparing through the other object's
    // getters.
    if (o instanceof LabelAndLocation) {
      LabelAndLocation that = (LabelAndLocation) o;
      return (this.label.equals(that.getLabel()))
           && (this.location.equals(that.getLocation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in turn, multiplies by 1000003 and XORs in that field's
    // hash, letting int overflow wrap.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= label.hashCode();
    h$ *= 1000003;
    h$ ^= location.hashCode();
    return h$;
  }

}
