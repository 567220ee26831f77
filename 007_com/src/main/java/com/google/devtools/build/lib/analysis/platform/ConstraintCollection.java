package com.google.devtools.build.lib.analysis.platform;

import com.google.common.collect.ImmutableMap;
import java.util.Map;
import javax.annotation.Nullable;

/**
 * The constraint values of a platform or toolchain, one per setting; settings without a value here
 * are looked up in the parent collection.
 */
public abstract class ConstraintCollection {
  @Nullable
  abstract ConstraintCollection parent();

  abstract ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo> constraints();

  /**
   * The collection of {@code constraints} over {@code parent}.
   *
   * @throws DuplicateConstraintException when a value is given for a setting other than its own,
   *     which would give that setting two values
   */
  public static ConstraintCollection create(
      @Nullable ConstraintCollection parent,
      ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo> constraints)
      throws DuplicateConstraintException {
    for (Map.Entry<ConstraintSettingInfo, ConstraintValueInfo> entry : constraints.entrySet()) {
      if (!entry.getKey().equals(entry.getValue().constraint())) {
        throw new DuplicateConstraintException(entry.getKey(), entry.getValue());
      }
    }
    return new AutoValue_ConstraintCollection(parent, constraints);
  }

  /** Thrown when a collection would hold two values of one setting. */
  public static final class DuplicateConstraintException extends Exception {
    DuplicateConstraintException(ConstraintSettingInfo setting, ConstraintValueInfo value) {
      super("value " + value + " of setting " + value.constraint() + " given for setting " + setting);
    }
  }
}
