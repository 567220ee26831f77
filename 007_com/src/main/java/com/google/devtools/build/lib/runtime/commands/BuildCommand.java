package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.authandtls.AuthAndTLSOptions;
import com.google.devtools.build.lib.exec.local.LocalExecutionOptions;
import com.google.devtools.build.lib.includescanning.IncludeScanningOptions;
import com.google.devtools.build.lib.rules.android.BazelAndroidConfiguration;
import com.google.devtools.build.lib.rules.config.ConfigFeatureFlagOptions;
import com.google.devtools.build.lib.rules.objc.ObjcCommandLineOptions;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.build.lib.runtime.KeepGoingOption;
import com.google.devtools.build.lib.runtime.KeepStateAfterBuildOption;
import com.google.devtools.build.lib.runtime.LoadingPhaseThreadsOption;
import com.google.devtools.build.lib.runtime.MemoryPressureOptions;
import com.google.devtools.common.options.OptionsParser;

/** Builds the specified targets: parses its options, then needs the build engine, which is not in the program. */
@Command(
    name = "build",
    options = {KeepGoingOption.class, KeepStateAfterBuildOption.class, LoadingPhaseThreadsOption.class, MemoryPressureOptions.class, AuthAndTLSOptions.class, LocalExecutionOptions.class, IncludeScanningOptions.class, ConfigFeatureFlagOptions.class, ObjcCommandLineOptions.class, BazelAndroidConfiguration.Options.class},
    builds = true,
    allowResidue = true,
    shortDescription = "Builds the specified targets.",
    help = "Usage: build <options> <targets>")
public final class BuildCommand implements BlazeCommand {

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    if (options.getResidue().isEmpty()) {
      env.getOutErr().printErrLn("WARNING: Usage: build <options> <targets>; no targets given.");
      return BlazeCommandResult.success();
    }
    return BlazeCommandResult.noEngine(env, "build " + String.join(" ", options.getResidue()));
  }
}
