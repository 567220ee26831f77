package com.google.devtools.build.lib.util;

import com.google.common.base.MoreObjects;

/** The exit codes a command ends with: a name and the number the process exits with. */
public final class ExitCode {
  public static final ExitCode SUCCESS = new ExitCode("SUCCESS", 0);
  public static final ExitCode COMMAND_LINE_ERROR = new ExitCode("COMMAND_LINE_ERROR", 2);
  public static final ExitCode INTERNAL_ERROR = new ExitCode("INTERNAL_ERROR", 37);
  public static final ExitCode LOCAL_ENVIRONMENTAL_ERROR =
      new ExitCode("LOCAL_ENVIRONMENTAL_ERROR", 36);
  /** The command needs the build engine, which this program does not hold. */
  public static final ExitCode BUILD_ENGINE_NOT_PRESENT =
      new ExitCode("BUILD_ENGINE_NOT_PRESENT", 38);

  private final String name;
  private final int numericExitCode;

  private ExitCode(String name, int numericExitCode) {
    this.name = name;
    this.numericExitCode = numericExitCode;
  }

  public int getNumericExitCode() {
    return numericExitCode;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("name", name)
        .add("code", numericExitCode)
        .toString();
  }
}
