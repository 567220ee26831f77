package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.devtools.common.options.OptionsParsingException;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Adds keys to or removes them from the execution info of the actions whose mnemonic matches a
 * pattern: {@code pattern=+key,-key…}.
 */
public final class ExecutionInfoModifier {
  private final String pattern;
  private final ImmutableList<String> expressions;

  private ExecutionInfoModifier(String pattern, ImmutableList<String> expressions) {
    this.pattern = Preconditions.checkNotNull(pattern);
    this.expressions = Preconditions.checkNotNull(expressions);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ExecutionInfoModifier that
        && pattern.equals(that.pattern)
        && expressions.equals(that.expressions);
  }

  @Override
  public int hashCode() {
    return 31 * pattern.hashCode() + expressions.hashCode();
  }

  @Override
  public String toString() {
    return pattern + "=" + String.join(",", expressions);
  }

  /** Reads {@code pattern=+key,-key…}. */
  public static final class Converter
      implements com.google.devtools.common.options.Converter<ExecutionInfoModifier> {
    @Override
    public ExecutionInfoModifier convert(String input) throws OptionsParsingException {
      int equals = input.lastIndexOf('=');
      if (equals < 0) {
        throw new OptionsParsingException("'" + input + "' must be pattern=+key,-key,...");
      }
      try {
        Pattern.compile(input.substring(0, equals));
      } catch (PatternSyntaxException e) {
        throw new OptionsParsingException("Not a valid regular expression: " + e.getMessage(), e);
      }
      ImmutableList<String> expressions =
          ImmutableList.copyOf(Splitter.on(',').split(input.substring(equals + 1)));
      for (String expression : expressions) {
        if (expression.length() < 2 || "+-".indexOf(expression.charAt(0)) < 0) {
          throw new OptionsParsingException(
              "'" + expression + "' in '" + input + "' must be +key or -key");
        }
      }
      return new ExecutionInfoModifier(input.substring(0, equals), expressions);
    }
  }
}
