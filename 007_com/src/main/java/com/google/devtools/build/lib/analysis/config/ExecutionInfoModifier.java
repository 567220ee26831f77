/*
 * Checks and stores one pattern=+key,-key flag value, keeping the raw text as its only state.
 * Equality, hashing and toString all use that text, and the private constructor means only
 * Converter builds instances.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Splitter;
import com.google.devtools.common.options.OptionsParsingException;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Adds keys to or removes them from the execution info of the actions whose mnemonic matches a
 * pattern: {@code pattern=+key,-key…}.
 */
public final class ExecutionInfoModifier {
  private final String input;

  private ExecutionInfoModifier(String input) {
    this.input = input;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ExecutionInfoModifier that && input.equals(that.input);
  }

  @Override
  public int hashCode() {
    return input.hashCode();
  }

  @Override
  public String toString() {
    return input;
  }

  /** Reads {@code pattern=+key,-key…}: a valid pattern, each key after a plus or minus sign. */
  public static final class Converter
      implements com.google.devtools.common.options.Converter<ExecutionInfoModifier> {
    @Override
    public ExecutionInfoModifier convert(String input) throws OptionsParsingException {
      // Uses lastIndexOf, so an '=' inside the pattern stays part of it: 'a=b=+x' gives the
      // pattern 'a=b' and the item '+x'.
      int equals = input.lastIndexOf('=');
      if (equals < 0) {
        throw new OptionsParsingException("'" + input + "' must be pattern=+key,-key,...");
      }
      try {
        // The pattern is compiled only to check its syntax, and the compiled result is discarded.
        Pattern.compile(input.substring(0, equals));
      } catch (PatternSyntaxException e) {
        throw new OptionsParsingException("Not a valid regular expression: " + e.getMessage(), e);
      }
      for (String expression : Splitter.on(',').split(input.substring(equals + 1))) {
        // Each comma-separated item needs a leading sign and at least one more character, so '+'
        // alone fails, and so does 'p=', which splits into one empty item.
        if (expression.length() < 2 || "+-".indexOf(expression.charAt(0)) < 0) {
          throw new OptionsParsingException(
              "'" + expression + "' in '" + input + "' must be +key or -key");
        }
      }
      // Keeps the whole input, not the parsed parts.
      return new ExecutionInfoModifier(input);
    }
  }
}
