/*
 * Parses the --run_under option string into a RunUnder value. The input is split on single spaces
 * with empty words dropped. The first word becomes a label when it starts with "//" or "@", and a
 * plain command name otherwise; the remaining words become the options list. The two nested
 * classes hold the same three pieces (raw input, command or label, options) with value equality
 * over all three, but convert builds the RunUnder records rather than these classes.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.Converter;
import com.google.devtools.common.options.OptionsParsingException;
import java.util.List;
import java.util.Objects;

/**
 * Reads {@code --run_under}: its first word is a target (a label) or a command, the other words
 * its options.
 */
public final class RunUnderConverter implements Converter<RunUnder> {
  @Override
  public RunUnder convert(String input) throws OptionsParsingException {
    // Only the space character separates words, so a tab stays inside a word; omitEmptyStrings
    // makes a run of spaces count as one, so "gdb  --args" gives ["gdb", "--args"].
    List<String> words = Splitter.on(' ').omitEmptyStrings().splitToList(input);
    // An empty input, or one made only of spaces, leaves no words and is rejected here, before
    // get(0) could fail.
    if (words.isEmpty()) {
      throw new OptionsParsingException("Empty command to run under");
    }
    String first = words.get(0);
    // subList(1, size) is empty when only one word was given, so "valgrind" yields options [].
    ImmutableList<String> options = ImmutableList.copyOf(words.subList(1, words.size()));
    // Example: "//tools:wrapper -v" is parsed as the label //tools:wrapper with options ["-v"],
    // while "gdb -v" falls through to the command case.
    if (first.startsWith("//") || first.startsWith("@")) {
      return new RunUnder.LabelRunUnder(
          input, options, new CoreOptionConverters.LabelConverter().convert(first));
    }
    // The value keeps the whole original input, including extra spaces, not the rejoined words.
    return new RunUnder.CommandRunUnder(input, options, first);
  }

  /** A command given to {@code --run_under}, with the options after it. */
  public static final class RunUnderCommand {
    private final String input;
    private final String runUnderCommand;
    private final ImmutableList<String> runUnderList;

    /**
     * All three arguments must be non-null, or checkNotNull throws NullPointerException.
     */
    public RunUnderCommand(String input, String runUnderCommand, ImmutableList<String> runUnderList) {
      this.input = Preconditions.checkNotNull(input);
      this.runUnderCommand = Preconditions.checkNotNull(runUnderCommand);
      this.runUnderList = Preconditions.checkNotNull(runUnderList);
    }

    @Override
    public boolean equals(Object o) {
      // The raw input takes part in equality, so "gdb  x" and "gdb x" give unequal objects even
      // though their command and options match.
      return o instanceof RunUnderCommand that
          && input.equals(that.input)
          && runUnderCommand.equals(that.runUnderCommand)
          && runUnderList.equals(that.runUnderList);
    }

    @Override
    public int hashCode() {
      return Objects.hash(input, runUnderCommand, runUnderList);
    }
  }

  /** A target given to {@code --run_under}, with the options after it. */
  public static final class RunUnderLabel {
    private final String input;
    private final Label runUnderLabel;
    private final ImmutableList<String> runUnderList;

    public RunUnderLabel(String input, Label runUnderLabel, ImmutableList<String> runUnderList) {
      this.input = Preconditions.checkNotNull(input);
      this.runUnderLabel = Preconditions.checkNotNull(runUnderLabel);
      this.runUnderList = Preconditions.checkNotNull(runUnderList);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof RunUnderLabel that
          && input.equals(that.input)
          && runUnderLabel.equals(that.runUnderLabel)
          && runUnderList.equals(that.runUnderList);
    }

    @Override
    public int hashCode() {
      return Objects.hash(input, runUnderLabel, runUnderList);
    }
  }
}
