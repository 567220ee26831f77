/*
 * Holds the label of a constraint setting and the optional label of its default value, both fixed
 * at construction. Equality needs both labels to match, and a null default matches only another
 * null. Hashing and printing use the setting's label alone, so settings that differ only in
 * default share a hash.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Objects;
import javax.annotation.Nullable;

/** A constraint setting, such as the CPU, with the label of its default value if it has one. */
public final class ConstraintSettingInfo {
  private final Label label;
  @Nullable private final Label defaultConstraintValueLabel;

  public ConstraintSettingInfo(Label label, @Nullable Label defaultConstraintValueLabel) {
    this.label = Preconditions.checkNotNull(label);
    this.defaultConstraintValueLabel = defaultConstraintValueLabel;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ConstraintSettingInfo that
        && label.equals(that.label)
        && Objects.equals(defaultConstraintValueLabel, that.defaultConstraintValueLabel);
  }

  @Override
  public int hashCode() {
    return label.hashCode();
  }

  @Override
  public String toString() {
    return label.toString();
  }
}
