/*
 * Supplies the sixteen commands every build of the program has. BlazeRuntime reads them through
 * getCommands when it builds its command map. There each one is keyed by the name in its class's
 * @Command annotation, not by its place in this list.
 */
package com.google.devtools.build.lib.runtime;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.runtime.commands.AqueryCommand;
import com.google.devtools.build.lib.runtime.commands.BuildCommand;
import com.google.devtools.build.lib.runtime.commands.CanonicalizeCommand;
import com.google.devtools.build.lib.runtime.commands.CleanCommand;
import com.google.devtools.build.lib.runtime.commands.ConfigCommand;
import com.google.devtools.build.lib.runtime.commands.CoverageCommand;
import com.google.devtools.build.lib.runtime.commands.CqueryCommand;
import com.google.devtools.build.lib.runtime.commands.DumpCommand;
import com.google.devtools.build.lib.runtime.commands.HelpCommand;
import com.google.devtools.build.lib.runtime.commands.InfoCommand;
import com.google.devtools.build.lib.runtime.commands.PrintActionCommand;
import com.google.devtools.build.lib.runtime.commands.QueryCommand;
import com.google.devtools.build.lib.runtime.commands.RunCommand;
import com.google.devtools.build.lib.runtime.commands.ShutdownCommand;
import com.google.devtools.build.lib.runtime.commands.TestCommand;
import com.google.devtools.build.lib.runtime.commands.VersionCommand;

/** Registers the commands that every build of the program has. */
public final class BuiltinCommandModule extends BlazeModule {
  @Override
  public Iterable<? extends BlazeCommand> getCommands() {
    // Each call makes new command instances; the runtime calls it once while it is constructed.
    // The order here does not matter, since the runtime sorts commands by name. Any other module
    // registering a command under a name used here makes the runtime's constructor fail on the
    // duplicate.
    return ImmutableList.of(
        new HelpCommand(),
        new VersionCommand(),
        new InfoCommand(),
        new CleanCommand(),
        new ShutdownCommand(),
        new CanonicalizeCommand(),
        new BuildCommand(),
        new TestCommand(),
        new CoverageCommand(),
        new PrintActionCommand(),
        new QueryCommand(),
        new AqueryCommand(),
        new CqueryCommand(),
        new RunCommand(),
        new ConfigCommand(),
        new DumpCommand());
  }
}
