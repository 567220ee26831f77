/*
 * Implements query by passing the parsed QueryOptions to a static evaluate step. That step checks
 * where the query comes from and then reports through BlazeCommandResult.noEngine. evaluate takes
 * the broader CommonQueryOptions, so code holding another option class can share the same check.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.bazel.repository.RepositoryOptions;
import com.google.devtools.build.lib.query2.common.CommonQueryOptions;
import com.google.devtools.build.lib.query2.query.output.QueryOptions;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.build.lib.runtime.KeepGoingOption;
import com.google.devtools.build.lib.runtime.KeepStateAfterBuildOption;
import com.google.devtools.build.lib.runtime.LoadingPhaseThreadsOption;
import com.google.devtools.build.lib.util.ExitCode;
import com.google.devtools.common.options.OptionsParser;

/** Executes a dependency graph query: parses its options, then needs the build engine, which is not in the program. */
@Command(
    name = "query",
    options = {QueryOptions.class, KeepGoingOption.class, LoadingPhaseThreadsOption.class, RepositoryOptions.class},
    allowResidue = true,
    shortDescription = "Executes a dependency graph query.",
    help = "Usage: query <options> <query expression>")
public final class QueryCommand implements BlazeCommand {

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    return evaluate(env, options, options.getOptions(QueryOptions.class));
  }

  /** Checks that the query comes either from the command line or from --query_file. */
  static BlazeCommandResult evaluate(
      CommandEnvironment env, OptionsParser options, CommonQueryOptions queryOptions) {
    // All residue words form one expression, so deps(//a) union //b arrives as three words and is
    // rejoined into one string. An empty residue means no expression and is held as null.
    String expression =
        options.getResidue().isEmpty() ? null : String.join(" ", options.getResidue());
    String queryFile = queryOptions.getQueryFile();
    // Both sides are true when neither source is given and both false when both are, so equal
    // sides mean an error; an empty --query_file counts as absent. Example: expression deps(//a)
    // with no file gives false == true, which passes.
    if ((expression == null) == (queryFile == null || queryFile.isEmpty())) {
      env.getOutErr()
          .printErrLn("ERROR: Give either a query expression or --query_file, not both or none.");
      return BlazeCommandResult.exitCode(ExitCode.COMMAND_LINE_ERROR);
    }
    return BlazeCommandResult.noEngine(
        env, "evaluate " + (expression != null ? expression : "the query in " + queryFile));
  }
}
