/*
 * Decides whether a string passes a pair of optional regular expressions, and parses the option
 * text that builds such a filter. The Converter splits its input on commas. It sends parts that
 * start with a minus to the exclusion list and the rest to the inclusion list, then joins each
 * list into one alternation pattern.
 */
package com.google.devtools.build.lib.util;

import com.google.common.base.Splitter;
import com.google.devtools.common.options.OptionsParsingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import javax.annotation.Nullable;

/**
 * Includes the strings that match one of the inclusion patterns and none of the exclusion
 * patterns; with no inclusion pattern, every string not excluded is included.
 */
public final class RegexFilter {
  @Nullable private final Pattern inclusionPattern;
  @Nullable private final Pattern exclusionPattern;

  public RegexFilter(@Nullable Pattern inclusionPattern, @Nullable Pattern exclusionPattern) {
    this.inclusionPattern = inclusionPattern;
    this.exclusionPattern = exclusionPattern;
  }

  public boolean isIncluded(String value) {
    // find() matches anywhere in the string, so the pattern foo includes xfooy; anchor with ^ and
    // $ to match whole strings.
    return (inclusionPattern == null || inclusionPattern.matcher(value).find())
        && (exclusionPattern == null || !exclusionPattern.matcher(value).find());
  }

  @Override
  public boolean equals(Object other) {
    // Two filters are equal when their rendered pattern text matches, not when they accept the
    // same strings.
    return other instanceof RegexFilter that && toString().equals(that.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  @Override
  public String toString() {
    // Example: inclusion foo|baz with exclusion bar renders as foo|baz,-bar, and an exclusion of
    // bar alone renders as ,-bar.
    return (inclusionPattern == null ? "" : inclusionPattern.pattern())
        + (exclusionPattern == null ? "" : ",-" + exclusionPattern.pattern());
  }

  /** Reads comma-separated patterns; one that starts with {@code -} excludes. */
  public static final class Converter
      implements com.google.devtools.common.options.Converter<RegexFilter> {
    @Override
    public RegexFilter convert(String input) throws OptionsParsingException {
      List<String> included = new ArrayList<>();
      List<String> excluded = new ArrayList<>();
      // Splitting happens before compiling, so a pattern cannot contain a comma; empty parts from
      // doubled commas are dropped.
      for (String part : Splitter.on(',').omitEmptyStrings().split(input)) {
        if (part.startsWith("-")) {
          excluded.add(part.substring(1));
        } else {
          included.add(part);
        }
      }
      try {
        return new RegexFilter(union(included), union(excluded));
      } catch (PatternSyntaxException e) {
        // A syntax error from either compile is reported as an options parsing error that keeps
        // the original cause.
        throw new OptionsParsingException("Not a valid regular expression: " + e.getMessage(), e);
      }
    }

    @Nullable
    private static Pattern union(List<String> patterns) {
      return patterns.isEmpty() ? null : Pattern.compile(String.join("|", patterns));
    }
  }
}
