/*
 * Implements mod. The first residue word is the subcommand, and exec fails early with a
 * command-line error when no residue is given. Otherwise it builds a text naming that subcommand
 * and the base module's name, and passes it with env to BlazeCommandResult.noEngine.
 */
package com.google.devtools.build.lib.bazel.commands;

import com.google.devtools.build.lib.bazel.repository.RepositoryOptions;
import com.google.devtools.build.lib.bazel.bzlmod.modcommand.ModOptions;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.build.lib.runtime.KeepGoingOption;
import com.google.devtools.build.lib.runtime.KeepStateAfterBuildOption;
import com.google.devtools.build.lib.runtime.LoadingPhaseThreadsOption;
import com.google.devtools.build.lib.util.ExitCode;
import com.google.devtools.common.options.OptionsParser;

/** Queries the external dependency graph: parses its options, then needs the build engine, which is not in the program. */
@Command(
    name = "mod",
    options = {ModOptions.class, KeepGoingOption.class, LoadingPhaseThreadsOption.class, RepositoryOptions.class},
    allowResidue = true,
    shortDescription = "Queries the external dependency graph.",
    help = "Usage: mod <subcommand> [<options>] [<arg> ...]")
public final class ModCommand implements BlazeCommand {

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    // This runs before ModOptions is read, so a bare "mod" prints the usage error to stderr and
    // returns COMMAND_LINE_ERROR without looking at any option.
    if (options.getResidue().isEmpty()) {
      env.getOutErr().printErrLn("ERROR: No subcommand given. Usage: mod <subcommand> ...");
      return BlazeCommandResult.exitCode(ExitCode.COMMAND_LINE_ERROR);
    }
    ModOptions modOptions = options.getOptions(ModOptions.class);
    // Only the first residue word and the base module's name appear; later residue words and the
    // module's version are dropped. For "mod graph" with a base ModuleArg named foo at version
    // 1.0, the text is "resolve the module graph for 'graph' from foo".
    return BlazeCommandResult.noEngine(
        env,
        "resolve the module graph for '" + options.getResidue().get(0) + "' from "
            + modOptions.getBaseModule().name());
  }
}
