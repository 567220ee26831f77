package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A module version: its release and prerelease identifiers and the normalized string they were
 * read from.
 */
public record Version(
    ImmutableList<Version.Identifier> release,
    ImmutableList<Version.Identifier> prerelease,
    String normalized) {

  private static final Pattern PATTERN =
      Pattern.compile(
          "(?<release>[a-zA-Z0-9.]+)(?:-(?<prerelease>[a-zA-Z0-9.-]+))?(?:\\+[a-zA-Z0-9.-]+)?");

  /**
   * Reads {@code release[-prerelease][+build]}; the build part is dropped. The empty string is the
   * empty version.
   */
  public static Version parse(String s) throws IOException {
    if (s.isEmpty()) {
      return new Version(ImmutableList.of(), ImmutableList.of(), "");
    }
    Matcher m = PATTERN.matcher(s);
    if (!m.matches()) {
      throw new IOException("Bad version: " + s);
    }
    String prerelease = m.group("prerelease");
    return new Version(
        identifiers(m.group("release"), s),
        prerelease == null ? ImmutableList.of() : identifiers(prerelease, s),
        prerelease == null ? m.group("release") : m.group("release") + "-" + prerelease);
  }

  private static ImmutableList<Identifier> identifiers(String dotted, String version)
      throws IOException {
    ImmutableList.Builder<Identifier> ids = ImmutableList.builder();
    for (String id : Splitter.on('.').split(dotted)) {
      if (id.isEmpty()) {
        throw new IOException("Empty identifier in version " + version);
      }
      boolean digits = id.chars().allMatch(Character::isDigit);
      ids.add(new Identifier(digits, digits ? Long.parseLong(id) : 0, id));
    }
    return ids.build();
  }

  /** One dot-separated part of a version: a number when it holds only digits, else a string. */
  public record Identifier(boolean isDigitsOnly, long asNumber, String asString) {}

  @Override
  public String toString() {
    return normalized;
  }
}
