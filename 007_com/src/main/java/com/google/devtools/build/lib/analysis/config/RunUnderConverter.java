package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Objects;

/** The values that {@code --run_under} converts to. */
public final class RunUnderConverter {
  private RunUnderConverter() {}

  /** A command given to {@code --run_under}, with the options after it. */
  public static final class RunUnderCommand {
    private final String input;
    private final String runUnderCommand;
    private final ImmutableList<String> runUnderList;

    public RunUnderCommand(String input, String runUnderCommand, ImmutableList<String> runUnderList) {
      this.input = Preconditions.checkNotNull(input);
      this.runUnderCommand = Preconditions.checkNotNull(runUnderCommand);
      this.runUnderList = Preconditions.checkNotNull(runUnderList);
    }

    @Override
    public boolean equals(Object o) {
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
