package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;

/** The arguments of a command, as an action holds them before they are expanded. */
public abstract class CommandLine {

  /** Another command line with arguments before it. */
  public static final class PrefixedCommandLine extends CommandLine {
    private final ImmutableList<String> executableArgs;
    private final CommandLine commandLine;

    public PrefixedCommandLine(ImmutableList<String> executableArgs, CommandLine commandLine) {
      this.executableArgs = executableArgs;
      this.commandLine = commandLine;
    }
  }

  /** Another command line with arguments after it. */
  public static final class SuffixedCommandLine extends CommandLine {
    private final ImmutableList<String> executableArgs;
    private final CommandLine commandLine;

    public SuffixedCommandLine(ImmutableList<String> executableArgs, CommandLine commandLine) {
      this.executableArgs = executableArgs;
      this.commandLine = commandLine;
    }
  }
}
