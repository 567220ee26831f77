package com.google.devtools.build.lib.bugreport;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.util.ExitCode;

/** A crash of the program: the throwable that caused it and the exit code it ends with. */
public final class Crash {
  private final Throwable throwable;
  private final ExitCode exitCode;

  private Crash(Throwable throwable, ExitCode exitCode) {
    this.throwable = Preconditions.checkNotNull(throwable);
    this.exitCode = exitCode;
  }

  /** A crash caused by {@code throwable}, ending with {@link ExitCode#INTERNAL_ERROR}. */
  public static Crash from(Throwable throwable) {
    return new Crash(throwable, ExitCode.INTERNAL_ERROR);
  }

  public Throwable getThrowable() {
    return throwable;
  }

  public ExitCode getExitCode() {
    return exitCode;
  }
}
