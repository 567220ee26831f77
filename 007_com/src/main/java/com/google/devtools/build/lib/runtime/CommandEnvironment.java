package com.google.devtools.build.lib.runtime;

import com.google.devtools.build.lib.util.io.OutErr;

/** What one command sees while it runs: the runtime, its name and its output streams. */
public final class CommandEnvironment {
  private final BlazeRuntime runtime;
  private final String commandName;
  private final OutErr outErr;

  CommandEnvironment(BlazeRuntime runtime, String commandName, OutErr outErr) {
    this.runtime = runtime;
    this.commandName = commandName;
    this.outErr = outErr;
  }

  public BlazeRuntime getRuntime() {
    return runtime;
  }

  public String getCommandName() {
    return commandName;
  }

  public OutErr getOutErr() {
    return outErr;
  }
}
