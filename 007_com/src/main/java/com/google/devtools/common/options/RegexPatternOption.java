/*
 * Holds a compiled regular expression as an option value; its nested Converter compiles the
 * command-line text and reports bad syntax as a parsing error. Equality, hashing and printing use
 * the source text of the expression.
 */
package com.google.devtools.common.options;

import com.google.common.base.Preconditions;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/** An option value that is a regular expression, compiled once. */
public final class RegexPatternOption {
  private final Pattern pattern;

  private RegexPatternOption(Pattern pattern) {
    this.pattern = Preconditions.checkNotNull(pattern);
  }

  public Pattern regexPattern() {
    return pattern;
  }

  @Override
  public boolean equals(Object other) {
    // Pattern has no value equality of its own, so two options compare equal when their source
    // texts are identical.
    return other instanceof RegexPatternOption that && pattern.pattern().equals(that.pattern.pattern());
  }

  @Override
  public int hashCode() {
    return pattern.pattern().hashCode();
  }

  @Override
  public String toString() {
    return pattern.pattern();
  }

  /** Compiles the option's text. */
  public static final class Converter
      implements com.google.devtools.common.options.Converter<RegexPatternOption> {
    @Override
    public RegexPatternOption convert(String input) throws OptionsParsingException {
      try {
        // OptionDefinition finds this class by its simple name when an option of this type names
        // no converter.
        return new RegexPatternOption(Pattern.compile(input));
      } catch (PatternSyntaxException e) {
        throw new OptionsParsingException("Not a valid regular expression: " + e.getMessage(), e);
      }
    }
  }
}
