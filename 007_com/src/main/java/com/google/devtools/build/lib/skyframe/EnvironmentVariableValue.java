package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;
import javax.annotation.Nullable;

/** The value of an environment variable; null when the variable is unset. */
public final class EnvironmentVariableValue implements SkyValue {
  @Nullable private final String value;

  public EnvironmentVariableValue(@Nullable String value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof EnvironmentVariableValue that && Objects.equals(value, that.value);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(value);
  }
}
