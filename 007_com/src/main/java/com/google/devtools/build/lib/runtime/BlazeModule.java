package com.google.devtools.build.lib.runtime;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.vfs.FileSystem;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.common.options.OptionsBase;
import java.util.Optional;

/** A part of the program that contributes commands and options to the runtime. */
public abstract class BlazeModule {
  /** The options classes read before the command. */
  public Iterable<Class<? extends OptionsBase>> getStartupOptions() {
    return ImmutableList.of();
  }

  /** The options classes this module adds to {@code command}. */
  public Iterable<Class<? extends OptionsBase>> getCommandOptions(Command command) {
    return ImmutableList.of();
  }

  /** {@code options} if {@code command} builds targets, else none. */
  protected static Iterable<Class<? extends OptionsBase>> ifBuilds(
      Command command, Class<? extends OptionsBase> options) {
    return command.builds() ? ImmutableList.of(options) : ImmutableList.of();
  }

  /** The commands this module registers. */
  public Iterable<? extends BlazeCommand> getCommands() {
    return ImmutableList.of();
  }

  /** The file system a module provides, with the root of virtual sources if it has one. */
  @AutoValue
  public abstract static class ModuleFileSystem {
    public abstract FileSystem fileSystem();

    abstract Optional<Root> virtualSourceRoot();

    public static ModuleFileSystem create(FileSystem fileSystem, Optional<Root> virtualSourceRoot) {
      return new AutoValue_BlazeModule_ModuleFileSystem(fileSystem, virtualSourceRoot);
    }
  }

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
