/*
 * Records the exit code a command ended with. Success uses one shared instance, and each other
 * code gets a new one. noEngine first prints an ERROR line naming the command and the work it
 * would do, then returns BUILD_ENGINE_NOT_PRESENT.
 */
package com.google.devtools.build.lib.runtime;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.util.ExitCode;

/** How a command ended. */
public final class BlazeCommandResult {
  /**
   * Shared by every success() call; sharing is possible because the only field is final.
   */
  private static final BlazeCommandResult SUCCESS = new BlazeCommandResult(ExitCode.SUCCESS);

  private final ExitCode exitCode;

  private BlazeCommandResult(ExitCode exitCode) {
    // A null exit code fails here, so getExitCode never returns null.
    this.exitCode = Preconditions.checkNotNull(exitCode);
  }

  public static BlazeCommandResult success() {
    return SUCCESS;
  }

  public static BlazeCommandResult exitCode(ExitCode exitCode) {
    return new BlazeCommandResult(exitCode);
  }

  /** Says that {@code work} needs the build engine, which is not in the program. */
  public static BlazeCommandResult noEngine(CommandEnvironment env, String work) {
    env.getOutErr()
        .printErrLn(
            "ERROR: '" + env.getCommandName() + "' would " + work
                + ", but the build engine is not in this program");
    return exitCode(ExitCode.BUILD_ENGINE_NOT_PRESENT);
  }

  public ExitCode getExitCode() {
    return exitCode;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("exitCode", exitCode).toString();
  }
}
