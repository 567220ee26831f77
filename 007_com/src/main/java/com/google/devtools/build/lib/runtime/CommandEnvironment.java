package com.google.devtools.build.lib.runtime;

import com.google.devtools.build.lib.util.io.OutErr;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.Path;

/**
 * What one command sees while it runs: the runtime, its name, its output streams and the rc files'
 * configs.
 */
public final class CommandEnvironment {
  private final BlazeRuntime runtime;
  private final String commandName;
  private final OutErr outErr;
  private final ConfigFlagDefinitions configs;

  CommandEnvironment(
      BlazeRuntime runtime, String commandName, OutErr outErr, ConfigFlagDefinitions configs) {
    this.runtime = runtime;
    this.commandName = commandName;
    this.outErr = outErr;
    this.configs = configs;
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

  /** The configs the rc files define. */
  public ConfigFlagDefinitions getConfigs() {
    return configs;
  }

  private static Path path(java.nio.file.Path path) {
    return new JavaIoFileSystem().getPath(path.toAbsolutePath().normalize().toString());
  }

  /** The workspace the command works on. */
  public Path getWorkspace() {
    return path(runtime.getWorkspace());
  }

  /** The directory the command was started in. */
  public Path getWorkingDirectory() {
    return path(java.nio.file.Path.of(""));
  }

  /** The directory that holds the program's output tree. */
  public Path getOutputBase() {
    return path(runtime.getOutputBase());
  }

  /** The root of the actions' execution; the output tree is below it. */
  public Path getExecRoot() {
    return getOutputBase().getRelative("execroot");
  }
}
