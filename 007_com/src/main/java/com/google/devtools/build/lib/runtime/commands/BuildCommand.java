/*
 * Declares the build command: the annotation sets its name and the options classes it parses,
 * marks it as building, and lets it take residue. The aquery and cquery commands name this class
 * in inherits to reuse that list. exec looks at the residue, which holds the targets, and when
 * there are some it passes a description of the requested build to BlazeCommandResult.noEngine.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.analysis.WorkspaceStatusAction;
import com.google.devtools.build.lib.analysis.config.CoreOptions;
import com.google.devtools.build.lib.analysis.test.CoverageConfiguration;
import com.google.devtools.build.lib.authandtls.AuthAndTLSOptions;
import com.google.devtools.build.lib.bazel.debug.DebuggingOptions;
import com.google.devtools.build.lib.bazel.repository.RepositoryOptions;
import com.google.devtools.build.lib.exec.local.LocalExecutionOptions;
import com.google.devtools.build.lib.includescanning.IncludeScanningOptions;
import com.google.devtools.build.lib.pkgcache.PackageOptions;
import com.google.devtools.build.lib.remote.options.RemoteOptions;
import com.google.devtools.build.lib.rules.android.AndroidConfiguration;
import com.google.devtools.build.lib.rules.android.BazelAndroidConfiguration;
import com.google.devtools.build.lib.rules.apple.AppleCommandLineOptions;
import com.google.devtools.build.lib.rules.config.ConfigFeatureFlagOptions;
import com.google.devtools.build.lib.rules.cpp.CppOptions;
import com.google.devtools.build.lib.rules.java.JavaOptions;
import com.google.devtools.build.lib.rules.objc.J2ObjcCommandLineOptions;
import com.google.devtools.build.lib.rules.objc.ObjcCommandLineOptions;
import com.google.devtools.build.lib.rules.proto.ProtoConfiguration;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.build.lib.runtime.KeepGoingOption;
import com.google.devtools.build.lib.runtime.KeepStateAfterBuildOption;
import com.google.devtools.build.lib.runtime.LoadingPhaseThreadsOption;
import com.google.devtools.build.lib.runtime.MemoryPressureOptions;
import com.google.devtools.build.lib.sandbox.SandboxOptions;
import com.google.devtools.common.options.OptionsParser;

/** Builds the specified targets: parses its options, then needs the build engine, which is not in the program. */
@Command(
    name = "build",
    options = {KeepGoingOption.class, KeepStateAfterBuildOption.class, LoadingPhaseThreadsOption.class, MemoryPressureOptions.class, AuthAndTLSOptions.class, LocalExecutionOptions.class, IncludeScanningOptions.class, ConfigFeatureFlagOptions.class, ObjcCommandLineOptions.class, BazelAndroidConfiguration.Options.class,
      CoreOptions.class, CoverageConfiguration.CoverageOptions.class, WorkspaceStatusAction.Options.class, DebuggingOptions.class, RepositoryOptions.class, RemoteOptions.class, SandboxOptions.class, AndroidConfiguration.Options.class, AppleCommandLineOptions.class, CppOptions.class, JavaOptions.class, J2ObjcCommandLineOptions.class, ProtoConfiguration.Options.class, PackageOptions.class},
    builds = true,
    allowResidue = true,
    shortDescription = "Builds the specified targets.",
    help = "Usage: build <options> <targets>")
public final class BuildCommand implements BlazeCommand {

  // Runs after the options listed in the annotation have been parsed; the residue is every word
  // the parser did not take as an option, which for this command are the target patterns.
  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    // An empty residue is a warning, not an error: the result is still success, so a bare build
    // with no targets exits with a success code.
    if (options.getResidue().isEmpty()) {
      env.getOutErr().printErrLn("WARNING: Usage: build <options> <targets>; no targets given.");
      return BlazeCommandResult.success();
    }
    // The targets are joined with single spaces whatever spacing was typed, so the residue [//a,
    // //b] becomes the description "build //a //b".
    return BlazeCommandResult.noEngine(env, "build " + String.join(" ", options.getResidue()));
  }
}
