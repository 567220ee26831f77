/*
 * Implements test on the build command's options plus the test summary and test options. With
 * targets present it describes the run, including the sharding strategy and timeout settings, for
 * BlazeCommandResult.noEngine.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.analysis.test.TestConfiguration;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.build.lib.runtime.TestSummaryOptions;
import com.google.devtools.common.options.OptionsParser;

/** Builds and runs the specified test targets: parses its options, then needs the build engine, which is not in the program. */
@Command(
    name = "test",
    options = {TestSummaryOptions.class, TestConfiguration.TestOptions.class},
    inherits = {BuildCommand.class},
    builds = true,
    allowResidue = true,
    shortDescription = "Builds and runs the specified test targets.",
    help = "Usage: test <options> <test targets>")
public final class TestCommand implements BlazeCommand {

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    // As with print_action, giving no targets is a warning with a success result, not an error.
    if (options.getResidue().isEmpty()) {
      env.getOutErr().printErrLn("WARNING: Usage: test <options> <targets>; no targets given.");
      return BlazeCommandResult.success();
    }
    TestConfiguration.TestOptions testOptions = options.getOptions(TestConfiguration.TestOptions.class);
    // The strategy's enum name is lowercased with Locale.ROOT so the text does not depend on the
    // default locale, whose case rules differ for some letters.
    return BlazeCommandResult.noEngine(
        env,
        "build and run the tests " + String.join(" ", options.getResidue())
            + " (sharding " + testOptions.getTestShardingStrategy().name().toLowerCase(java.util.Locale.ROOT)
            + ", timeouts " + testOptions.getTestTimeout() + ")");
  }
}
