/*
 * Immutable value pairing a user-friendly name, a regex Pattern and a String-to-String validator
 * function for an execution requirement. All three are required: the constructor throws
 * NullPointerException naming the first null argument it meets. This lets equals and hashCode use
 * each field directly.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.base.Function;

import java.util.regex.Pattern;

final class AutoValue_ExecutionRequirements_ParseableRequirement extends ExecutionRequirements.ParseableRequirement {

  private final String userFriendlyName;
  private final Pattern detectionPattern;
  private final Function<String, String> validator;

  AutoValue_ExecutionRequirements_ParseableRequirement(
      String userFriendlyName,
      Pattern detectionPattern,
      Function<String, String> validator) {
    if (userFriendlyName == null) {
      throw new NullPointerException("Null userFriendlyName");
    }
    this.userFriendlyName = userFriendlyName;
    if (detectionPattern == null) {
      throw new NullPointerException("Null detectionPattern");
    }
    this.detectionPattern = detectionPattern;
    if (validator == null) {
      throw new NullPointerException("Null validator");
    }
    this.validator = validator;
  }

  @Override
  public String userFriendlyName() {
    return userFriendlyName;
  }

  @Override
  public Pattern detectionPattern() {
    return detectionPattern;
  }

  @Override
  public Function<String, String> validator() {
    return validator;
  }

  @Override
  public String toString() {
    return "ParseableRequirement{"
         + "userFriendlyName=" + userFriendlyName + ", "
         + "detectionPattern=" + detectionPattern + ", "
         + "validator=" + validator
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExecutionRequirements.ParseableRequirement) {
      ExecutionRequirements.ParseableRequirement that = (ExecutionRequirements.ParseableRequirement) o;
      // Pattern does not override Object.equals, so two patterns compiled from the same regex
      // compare unequal unless they are the same object. The validator is likewise compared only
      // by its own equals.
      return (this.userFriendlyName.equals(that.userFriendlyName()))
           && (this.detectionPattern.equals(that.detectionPattern()))
           && (this.validator.equals(that.validator()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same field order as equals, multiplying by 1000003 and then XORing each field's
    // hash. The result therefore follows whatever hashCode the Pattern and validator supply.
    int h = 1;
    h *= 1000003;
    h ^= userFriendlyName.hashCode();
    h *= 1000003;
    h ^= detectionPattern.hashCode();
    h *= 1000003;
    h ^= validator.hashCode();
    return h;
  }

}
