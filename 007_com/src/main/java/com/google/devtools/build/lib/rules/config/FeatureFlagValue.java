package com.google.devtools.build.lib.rules.config;

import com.google.common.base.Preconditions;

/** The value of a feature flag in a configuration. */
public abstract class FeatureFlagValue {
  private FeatureFlagValue() {}

  /** A flag set to a value. */
  public static final class SetValue extends FeatureFlagValue {
    private final String value;

    public SetValue(String value) {
      this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof SetValue that && value.equals(that.value);
    }

    @Override
    public int hashCode() {
      return value.hashCode();
    }
  }
}
