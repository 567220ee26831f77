package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.query2.aquery.AqueryOptions;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.common.options.OptionsParser;

/** Analyzes the given targets and queries the action graph: parses its options, then needs the build engine, which is not in the program. */
@Command(
    name = "aquery",
    options = {AqueryOptions.class},
    inherits = {BuildCommand.class},
    builds = true,
    allowResidue = true,
    shortDescription = "Analyzes the given targets and queries the action graph.",
    help = "Usage: aquery <options> <aquery expression>")
public final class AqueryCommand implements BlazeCommand {

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    return QueryCommand.evaluate(env, options, options.getOptions(AqueryOptions.class));
  }
}
