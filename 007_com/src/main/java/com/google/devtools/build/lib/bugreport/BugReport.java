package com.google.devtools.build.lib.bugreport;

/** Reports crashes of the program. */
public final class BugReport {
  private BugReport() {}

  /**
   * Writes the crash and its stack trace to the standard error, then halts the process with the
   * crash's exit code where {@code context} says so.
   */
  public static void handleCrash(Crash crash, CrashContext context) {
    System.err.println(
        "FATAL: the program crashed (exit code "
            + crash.getExitCode().getNumericExitCode() + "):");
    crash.getThrowable().printStackTrace(System.err);
    System.err.flush();
    if (context.haltJvm()) {
      Runtime.getRuntime().halt(crash.getExitCode().getNumericExitCode());
    }
  }
}
