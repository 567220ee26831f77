/*
 * Pairs a target's label with the location where the target is declared. Both are required, and
 * equality and hashing cover both.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Objects;
import net.syralix.java.syntax.Location;

/** A target's label and where the target is declared. */
public final class LabelAndLocation {
  private final Label label;
  private final Location location;

  /**
   * A null argument throws NullPointerException here rather than later in equals or hashCode.
   */
  public LabelAndLocation(Label label, Location location) {
    this.label = Preconditions.checkNotNull(label);
    this.location = Preconditions.checkNotNull(location);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof LabelAndLocation that
        && label.equals(that.label)
        && location.equals(that.location);
  }

  @Override
  public int hashCode() {
    return Objects.hash(label, location);
  }
}
