package com.google.devtools.build.lib.versioning;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A version {@code major.minor.patch}. */
public abstract class SemVer {
  private static final Pattern PATTERN = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)");

  abstract int major();

  abstract int minor();

  abstract int patch();

  public static SemVer create(int major, int minor, int patch) {
    return new AutoValue_SemVer(major, minor, patch);
  }

  /** Parses {@code major.minor.patch}. */
  public static SemVer parse(String s) throws ParseException {
    Matcher matcher = PATTERN.matcher(s);
    if (!matcher.matches()) {
      throw new ParseException("Not a version major.minor.patch: '" + s + "'");
    }
    try {
      return create(
          Integer.parseInt(matcher.group(1)),
          Integer.parseInt(matcher.group(2)),
          Integer.parseInt(matcher.group(3)));
    } catch (NumberFormatException e) {
      throw new ParseException("Version part too large in '" + s + "'");
    }
  }

  @Override
  public String toString() {
    return major() + "." + minor() + "." + patch();
  }
}
