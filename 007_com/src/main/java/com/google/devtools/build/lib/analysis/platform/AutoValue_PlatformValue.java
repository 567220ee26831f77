/*
 * Holds a PlatformInfo together with parsed flags that may be absent, as an immutable value
 * compared and hashed field by field.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.devtools.build.lib.skyframe.config.ParsedFlagsValue;

import java.util.Optional;

final class AutoValue_PlatformValue extends PlatformValue {

  private final PlatformInfo platformInfo;

  /**
   * Absence is an empty Optional, not null; the constructor rejects a null Optional.
   */
  private final Optional<ParsedFlagsValue> parsedFlags;

  AutoValue_PlatformValue(
      PlatformInfo platformInfo,
      Optional<ParsedFlagsValue> parsedFlags) {
    if (platformInfo == null) {
      throw new NullPointerException("Null platformInfo");
    }
    this.platformInfo = platformInfo;
    if (parsedFlags == null) {
      throw new NullPointerException("Null parsedFlags");
    }
    this.parsedFlags = parsedFlags;
  }

  @Override
  public PlatformInfo platformInfo() {
    return platformInfo;
  }

  @Override
  public Optional<ParsedFlagsValue> parsedFlags() {
    return parsedFlags;
  }

  @Override
  public String toString() {
    return "PlatformValue{"
        + "platformInfo=" + platformInfo + ", "
        + "parsedFlags=" + parsedFlags
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlatformValue) {
      PlatformValue that = (PlatformValue) o;
      // Two empty Optionals are equal, so values without parsed flags compare by platformInfo
      // alone.
      return this.platformInfo.equals(that.platformInfo())
          && this.parsedFlags.equals(that.parsedFlags());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= platformInfo.hashCode();
    h$ *= 1000003;
    // Optional.hashCode is 0 when empty and the contained value's hash otherwise, so the empty
    // case still adds a defined value.
    h$ ^= parsedFlags.hashCode();
    return h$;
  }

}
