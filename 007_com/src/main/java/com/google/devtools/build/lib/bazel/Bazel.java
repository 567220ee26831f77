/*
 * Starts the program: builds the runtime from the module list, the services and an output base
 * derived from the current directory, then parses the leading startup options and reads the rc
 * files they choose. A parse or rc-file failure ends the run with the command-line error code
 * before any command runs. Otherwise the leftover arguments and the rc options go to a dispatcher,
 * whose result becomes the process exit code.
 */
package com.google.devtools.build.lib.bazel;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.devtools.build.lib.bazel.commands.BazelCommandsModule;
import com.google.devtools.build.lib.bazel.coverage.BazelCoverageReportModule;
import com.google.devtools.build.lib.bazel.rules.BazelRulesModule;
import com.google.devtools.build.lib.metrics.MetricsModule;
import com.google.devtools.build.lib.metrics.PostGCMemoryUseRecorder;
import com.google.devtools.build.lib.outputfilter.OutputFilteringModule;
import com.google.devtools.build.lib.runtime.BlazeCommandDispatcher;
import com.google.devtools.build.lib.runtime.ExecutionGraphModule;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.BlazeModule;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.runtime.BuiltinCommandModule;
import com.google.devtools.build.lib.runtime.CommandDispatcher;
import com.google.devtools.build.lib.runtime.proto.InvocationPolicyOuterClass.InvocationPolicy;
import com.google.devtools.build.lib.util.ExitCode;
import com.google.devtools.build.lib.util.io.OutErr;
import com.google.devtools.common.options.OptionsParser;
import com.google.devtools.common.options.OptionsParsingException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * The program's start: {@code [startup options] <command> [options] [arguments]}. Creates the
 * runtime from the modules and {@link BazelServices#BAZEL_SERVICES}, reads the startup options
 * and the rc files they name, and hands the command to the dispatcher.
 */
public final class Bazel {
  /**
   * Not instantiable; all members are static.
   */
  private Bazel() {}

  /** The program's modules, in the order they contribute commands and options. */
  static ImmutableList<BlazeModule> modules() {
    return ImmutableList.of(
        new BazelStartupOptionsModule(),
        new BuiltinCommandModule(),
        new BazelCommandsModule(),
        new MetricsModule(),
        new PostGCMemoryUseRecorder.GcAfterBuildModule(),
        new OutputFilteringModule(),
        new ExecutionGraphModule(),
        new BazelCoverageReportModule(),
        new BazelRulesModule());
  }

  /**
   * The output base: the system property {@value #OUTPUT_BASE_PROPERTY}, else a directory for the
   * workspace below the user's cache.
   */
  static Path outputBase(Path workspace) {
    // A set property wins outright; the hash fallback only applies when it is absent.
    String outputBase = System.getProperty(OUTPUT_BASE_PROPERTY);
    // Integer.toHexString prints the hash as unsigned, so a negative hashCode such as -1 becomes
    // "ffffffff" and the directory name has at most eight hex digits.
    return outputBase != null
        ? Path.of(outputBase)
        : Path.of(System.getProperty("user.home"), ".cache", "blaze")
            .resolve(Integer.toHexString(workspace.toString().hashCode()));
  }

  static final String OUTPUT_BASE_PROPERTY = "blaze.output_base";

  public static void main(String[] args) throws InterruptedException {
    // System.exit ends the JVM with the code from run, so nothing after this line executes.
    System.exit(run(Arrays.asList(args), OutErr.SYSTEM_OUT_ERR));
  }

  /** Runs one command line and returns the exit code. */
  public static int run(List<String> args, OutErr outErr) throws InterruptedException {
    // The workspace is the absolute form of the working directory the process was started in.
    Path workspace = Path.of("").toAbsolutePath();
    BlazeRuntime runtime =
        new BlazeRuntime(
            modules(), BazelServices.BAZEL_SERVICES, workspace, outputBase(workspace));
    OptionsParser startupOptions = OptionsParser.create(runtime.getStartupOptions());
    ImmutableListMultimap<String, String> rcOptions;
    try {
      // Consumes only the startup options before the command name; the command and what follows
      // stay in the residue passed to exec below.
      startupOptions.parseLeading(args);
      // The rc files are read after parsing because the startup options decide which of them to
      // read.
      rcOptions =
          BazelStartupOptionsModule.readRcFiles(
              startupOptions.getOptions(BazelStartupOptionsModule.Options.class),
              workspace,
              Path.of(System.getProperty("user.home")));
    } catch (OptionsParsingException e) {
      outErr.printErrLn("ERROR: " + e.getMessage());
      // Returns without creating the dispatcher, so no command runs on bad startup options or an
      // unreadable rc file.
      return ExitCode.COMMAND_LINE_ERROR.getNumericExitCode();
    }
    CommandDispatcher dispatcher = new BlazeCommandDispatcher(runtime, rcOptions);
    BlazeCommandResult result =
        dispatcher.exec(
            InvocationPolicy.getDefaultInstance(),
            startupOptions.getResidue(),
            outErr,
            CommandDispatcher.LockingMode.ERROR_OUT,
            CommandDispatcher.UiVerbosity.NORMAL,
            "command line",
            System.currentTimeMillis(),
            Optional.empty(),
            ImmutableList::of,
            ImmutableList.of(),
            extension -> {});
    return result.getExitCode().getNumericExitCode();
  }
}
