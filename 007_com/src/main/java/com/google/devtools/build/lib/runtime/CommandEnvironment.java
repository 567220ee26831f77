package com.google.devtools.build.lib.runtime;

import com.google.devtools.build.lib.util.io.OutErr;
import java.nio.file.Path;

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

  /** The directory the command runs in. */
  public Path getWorkspace() {
    return runtime.getWorkspace();
  }

  /** The directory that holds the program's output tree. */
  public Path getOutputBase() {
    return runtime.getOutputBase();
  }

  /** The root of the actions' execution; the output tree is below it. */
  public Path getExecRoot() {
    return getOutputBase().resolve("execroot");
  }
}
