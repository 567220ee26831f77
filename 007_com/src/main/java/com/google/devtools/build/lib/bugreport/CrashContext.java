package com.google.devtools.build.lib.bugreport;

/** How a crash is handled: whether the process halts after it is reported. */
public final class CrashContext {
  private static final CrashContext HALT = new CrashContext(true);

  private final boolean haltJvm;

  private CrashContext(boolean haltJvm) {
    this.haltJvm = haltJvm;
  }

  /** Reports the crash, then halts the process with the crash's exit code. */
  public static CrashContext halt() {
    return HALT;
  }

  public boolean haltJvm() {
    return haltJvm;
  }
}
