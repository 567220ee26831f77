package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.Converter;
import com.google.devtools.common.options.OptionsParsingException;
import java.util.List;

/**
 * Reads {@code --run_under}: its first word is a target (a label) or a command, the other words
 * its options.
 */
public final class RunUnderConverter implements Converter<RunUnder> {
  @Override
  public RunUnder convert(String input) throws OptionsParsingException {
    List<String> words = Splitter.on(' ').omitEmptyStrings().splitToList(input);
    if (words.isEmpty()) {
      throw new OptionsParsingException("Empty command to run under");
    }
    String first = words.get(0);
    ImmutableList<String> options = ImmutableList.copyOf(words.subList(1, words.size()));
    if (first.startsWith("//") || first.startsWith("@")) {
      return new RunUnderLabel(input, new CoreOptionConverters.LabelConverter().convert(first), options);
    }
    return new RunUnderCommand(input, first, options);
  }

  /** A target to run under. */
  public static final class RunUnderLabel extends RunUnder {
    private final String input;
    private final Label runUnderLabel;
    private final ImmutableList<String> runUnderList;

    public RunUnderLabel(String input, Label runUnderLabel, ImmutableList<String> runUnderList) {
      this.input = Preconditions.checkNotNull(input);
      this.runUnderLabel = Preconditions.checkNotNull(runUnderLabel);
      this.runUnderList = Preconditions.checkNotNull(runUnderList);
    }

    @Override
    public String toString() {
      return input;
    }
  }

  /** A command to run under. */
  public static final class RunUnderCommand extends RunUnder {
    private final String input;
    private final String runUnderCommand;
    private final ImmutableList<String> runUnderList;

    public RunUnderCommand(String input, String runUnderCommand, ImmutableList<String> runUnderList) {
      this.input = Preconditions.checkNotNull(input);
      this.runUnderCommand = Preconditions.checkNotNull(runUnderCommand);
      this.runUnderList = Preconditions.checkNotNull(runUnderList);
    }

    @Override
    public String toString() {
      return input;
    }
  }
}
