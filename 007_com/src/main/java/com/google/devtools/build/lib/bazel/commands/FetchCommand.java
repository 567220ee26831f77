/*
 * Implements fetch. exec reads FetchOptions and the residue (the targets after the options), words
 * what would be fetched, and passes that text with env to BlazeCommandResult.noEngine. Of the
 * declared options, exec consults only repo and force.
 */
package com.google.devtools.build.lib.bazel.commands;

import com.google.devtools.build.lib.bazel.repository.RepositoryOptions;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.build.lib.runtime.KeepGoingOption;
import com.google.devtools.build.lib.runtime.KeepStateAfterBuildOption;
import com.google.devtools.build.lib.runtime.LoadingPhaseThreadsOption;
import com.google.devtools.common.options.OptionsParser;

/** Fetches external repositories: parses its options, then needs the build engine, which is not in the program. */
@Command(
    name = "fetch",
    options = {FetchOptions.class, KeepGoingOption.class, LoadingPhaseThreadsOption.class, RepositoryOptions.class},
    allowResidue = true,
    shortDescription = "Fetches external repositories.",
    help = "Usage: fetch [<options>] [<targets>]")
public final class FetchCommand implements BlazeCommand {

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    FetchOptions fetchOptions = options.getOptions(FetchOptions.class);
    // Named repos win over targets. With --repo=@a --repo=@b the text is "@a @b". With no repos it
    // is "the repositories of the targets" when targets follow, and "all repositories" otherwise.
    String what =
        fetchOptions.getRepos().isEmpty()
            ? options.getResidue().isEmpty() ? "all repositories" : "the repositories of the targets"
            : String.join(" ", fetchOptions.getRepos());
    // --force only changes the verb. With force set and neither repos nor targets, the text is
    // "fetch again all repositories".
    return BlazeCommandResult.noEngine(
        env, (fetchOptions.getForce() ? "fetch again " : "fetch ") + what);
  }
}
