/*
 * Wraps one boolean setting of android_local_test rules in an immutable value object whose
 * equality and hash both depend on that flag alone.
 */
package com.google.devtools.build.lib.rules.android;

/** The settings of android_local_test rules. */
public final class AndroidLocalTestConfiguration {
  private final boolean androidLocalTestBinaryResources;

  public AndroidLocalTestConfiguration(boolean androidLocalTestBinaryResources) {
    this.androidLocalTestBinaryResources = androidLocalTestBinaryResources;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AndroidLocalTestConfiguration that
        && androidLocalTestBinaryResources == that.androidLocalTestBinaryResources;
  }

  @Override
  public int hashCode() {
    // Agrees with equals, since equal flags give equal hashes and Boolean.hashCode maps true and
    // false to two fixed values.
    return Boolean.hashCode(androidLocalTestBinaryResources);
  }
}
