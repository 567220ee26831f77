package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;

/**
 * A module version: its release and prerelease identifiers and the normalized string they were
 * read from.
 */
public record Version(
    ImmutableList<Version.Identifier> release,
    ImmutableList<Version.Identifier> prerelease,
    String normalized) {

  /** One dot-separated part of a version: a number when it holds only digits, else a string. */
  public record Identifier(boolean isDigitsOnly, long asNumber, String asString) {}

  @Override
  public String toString() {
    return normalized;
  }
}
