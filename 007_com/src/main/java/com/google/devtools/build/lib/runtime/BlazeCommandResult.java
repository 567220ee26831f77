package com.google.devtools.build.lib.runtime;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.util.ExitCode;

/** How a command ended. */
public final class BlazeCommandResult {
  private static final BlazeCommandResult SUCCESS = new BlazeCommandResult(ExitCode.SUCCESS);

  private final ExitCode exitCode;

  private BlazeCommandResult(ExitCode exitCode) {
    this.exitCode = Preconditions.checkNotNull(exitCode);
  }

  public static BlazeCommandResult success() {
    return SUCCESS;
  }

  public static BlazeCommandResult exitCode(ExitCode exitCode) {
    return new BlazeCommandResult(exitCode);
  }

  public ExitCode getExitCode() {
    return exitCode;
  }

  public boolean isSuccess() {
    return exitCode.equals(ExitCode.SUCCESS);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("exitCode", exitCode).toString();
  }
}
