/*
 * Pairs a constraint value's label with the setting it belongs to; both are required and fixed.
 * Equality and the hash cover both the setting and the label, so one label under two settings
 * gives two unequal values. The printed form shows only the value's label.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.Label;

/** A value of a constraint setting, such as one CPU. */
public final class ConstraintValueInfo {
  private final ConstraintSettingInfo constraint;
  private final Label label;

  public ConstraintValueInfo(ConstraintSettingInfo constraint, Label label) {
    this.constraint = Preconditions.checkNotNull(constraint);
    this.label = Preconditions.checkNotNull(label);
  }

  public ConstraintSettingInfo constraint() {
    return constraint;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ConstraintValueInfo that
        && constraint.equals(that.constraint)
        && label.equals(that.label);
  }

  @Override
  public int hashCode() {
    return 31 * constraint.hashCode() + label.hashCode();
  }

  @Override
  public String toString() {
    return label.toString();
  }
}
