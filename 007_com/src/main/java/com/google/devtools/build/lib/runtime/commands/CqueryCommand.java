package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.query2.cquery.CqueryOptions;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.common.options.OptionsParser;

/**
 * Analyzes the given targets and queries the configured target graph: parses its options, then
 * needs the build engine, which is not in the program.
 */
@Command(
    name = "cquery",
    options = {CqueryOptions.class},
    inherits = {BuildCommand.class},
    builds = true,
    allowResidue = true,
    shortDescription = "Analyzes the given targets and queries the configured target graph.",
    help = "Usage: cquery <options> <cquery expression>")
public final class CqueryCommand implements BlazeCommand {

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    return QueryCommand.evaluate(env, options, options.getOptions(CqueryOptions.class));
  }
}
