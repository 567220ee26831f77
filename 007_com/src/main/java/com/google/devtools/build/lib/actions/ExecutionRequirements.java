package com.google.devtools.build.lib.actions;

import com.google.auto.value.AutoValue;
import com.google.common.base.Function;
import java.util.regex.Pattern;

/** Execution requirements that actions declare through their tags. */
public class ExecutionRequirements {
  /** A requirement whose tag carries a value: the pattern detects the tag, the validator checks it. */
  @AutoValue
  public abstract static class ParseableRequirement {
    public abstract String userFriendlyName();

    public abstract Pattern detectionPattern();

    public abstract Function<String, String> validator();

    public static ParseableRequirement create(
        String userFriendlyName, Pattern detectionPattern, Function<String, String> validator) {
      return new AutoValue_ExecutionRequirements_ParseableRequirement(
          userFriendlyName, detectionPattern, validator);
    }
  }
}
