/*
 * Wraps the list of registered execution platform keys as an immutable value whose equality and
 * hash code depend only on that list, so two values with equal lists in the same order are equal.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;

final class AutoValue_RegisteredExecutionPlatformsValue
    extends RegisteredExecutionPlatformsValue {

  private final ImmutableList<ConfiguredTargetKey> registeredExecutionPlatformKeys;

  AutoValue_RegisteredExecutionPlatformsValue(
      ImmutableList<ConfiguredTargetKey> registeredExecutionPlatformKeys) {
    // Rejecting null here means the accessor, equals and hashCode never see a null list.
    if (registeredExecutionPlatformKeys == null) {
      throw new NullPointerException("Null registeredExecutionPlatformKeys");
    }
    this.registeredExecutionPlatformKeys = registeredExecutionPlatformKeys;
  }

  @Override
  public ImmutableList<ConfiguredTargetKey> registeredExecutionPlatformKeys() {
    return registeredExecutionPlatformKeys;
  }

  @Override
  public String toString() {
    return "RegisteredExecutionPlatformsValue{"
        + "registeredExecutionPlatformKeys=" + registeredExecutionPlatformKeys
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisteredExecutionPlatformsValue) {
      RegisteredExecutionPlatformsValue that = (RegisteredExecutionPlatformsValue) o;
      return this.registeredExecutionPlatformKeys.equals(that.registeredExecutionPlatformKeys());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1, multiplies by 1000003 and XORs in the list hash, the same fold used for the
    // multi-property values.
    int h = 1;
    h *= 1000003;
    h ^= this.registeredExecutionPlatformKeys.hashCode();
    return h;
  }

}
