package com.google.devtools.build.lib.actions;

/** The command lines of a spawned action. */
public final class CommandLines {
  private CommandLines() {}

  /** How long a command line may be before its arguments go to a parameter file. */
  public static final class CommandLineLimits {
    private CommandLineLimits() {}
  }
}
