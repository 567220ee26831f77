package com.google.devtools.build.lib.runtime;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.runtime.commands.HelpCommand;
import com.google.devtools.build.lib.runtime.commands.VersionCommand;

/** Registers the commands that every build of the program has. */
public final class BuiltinCommandModule extends BlazeModule {
  @Override
  public Iterable<? extends BlazeCommand> getCommands() {
    return ImmutableList.of(new HelpCommand(), new VersionCommand());
  }
}
