package com.google.devtools.build.lib.bazel;

import static com.google.common.collect.ImmutableList.toImmutableList;

import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A version of the program: its dot-separated release numbers and the suffix after them. */
public abstract class BazelVersion {
  private static final Pattern PATTERN = Pattern.compile("([0-9]+(?:\\.[0-9]+)*)(.*)");

  abstract ImmutableList<Integer> getRelease();

  abstract String getSuffix();

  public abstract String getOriginal();

  /** Parses a version such as {@code 7.1.0rc2}: release {@code [7, 1, 0]}, suffix {@code rc2}. */
  public static BazelVersion parse(String version) {
    Matcher m = PATTERN.matcher(version);
    Preconditions.checkArgument(m.matches(), "Invalid version: %s", version);
    return new AutoValue_BazelVersion(
        Splitter.on('.').splitToStream(m.group(1)).map(Integer::valueOf).collect(toImmutableList()),
        m.group(2),
        version);
  }
}
