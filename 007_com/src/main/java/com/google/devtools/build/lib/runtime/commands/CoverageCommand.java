/*
 * Declares the coverage command, which adds no options and takes those of the test command through
 * inherits. exec warns and succeeds when no targets are given, and otherwise passes a description
 * naming the targets to BlazeCommandResult.noEngine.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.common.options.OptionsParser;

/** Generates code coverage report for specified test targets: parses its options, then needs the build engine, which is not in the program. */
@Command(
    name = "coverage",
    options = {},
    inherits = {TestCommand.class},
    builds = true,
    allowResidue = true,
    shortDescription = "Generates code coverage report for specified test targets.",
    help = "Usage: coverage <options> <test targets>")
public final class CoverageCommand implements BlazeCommand {

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    // Same rule as build: no targets gives a warning with a success result, not a command-line
    // error.
    if (options.getResidue().isEmpty()) {
      env.getOutErr().printErrLn("WARNING: Usage: coverage <options> <targets>; no targets given.");
      return BlazeCommandResult.success();
    }
    // For example, coverage //a:t //b:t gives the description "collect the coverage of //a:t
    // //b:t".
    return BlazeCommandResult.noEngine(env, "collect the coverage of " + String.join(" ", options.getResidue()));
  }
}
