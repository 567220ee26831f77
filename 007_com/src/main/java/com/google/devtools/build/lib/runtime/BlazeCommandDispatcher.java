/*
 * Runs one client invocation as a registered command. The first argument picks the command, or
 * help when there are no arguments. The rc-file options for the names collected from the command's
 * annotation are placed before the rest of the command line, and configs are expanded. The parsed
 * options then go to the command along with a new CommandEnvironment. An unknown command, a
 * parsing error or unwanted arguments each print an ERROR line to stderr and return
 * COMMAND_LINE_ERROR without running the command.
 */
package com.google.devtools.build.lib.runtime;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.devtools.build.lib.runtime.proto.InvocationPolicyOuterClass;
import com.google.devtools.build.lib.server.IdleTask;
import com.google.devtools.build.lib.util.ExitCode;
import com.google.devtools.build.lib.util.Pair;
import com.google.devtools.build.lib.util.io.CommandExtensionReporter;
import com.google.devtools.build.lib.util.io.OutErr;
import com.google.devtools.common.options.OptionsParser;
import com.google.devtools.common.options.OptionsParsingException;
import com.google.protobuf.Any;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

/**
 * Runs commands: finds the command, parses its options from the rc files and the command line,
 * and executes it.
 */
public final class BlazeCommandDispatcher implements CommandDispatcher {
  /** The command run when none is given. */
  private static final String DEFAULT_COMMAND = "help";

  private final BlazeRuntime runtime;
  /**
   * Keyed by command name; get returns an empty list for a name with no entries, so a command
   * without rc lines adds nothing here.
   */
  private final ImmutableListMultimap<String, String> rcOptions;

  /**
   * @param rcOptions the options of the rc files by the command they are for; every command takes
   *     those of {@code common} that it knows
   */
  public BlazeCommandDispatcher(
      BlazeRuntime runtime, ImmutableListMultimap<String, String> rcOptions) {
    this.runtime = runtime;
    this.rcOptions = rcOptions;
  }

  @Override
  public BlazeCommandResult exec(
      InvocationPolicyOuterClass.InvocationPolicy invocationPolicy,
      List<String> args,
      OutErr outErr,
      LockingMode lockingMode,
      UiVerbosity uiVerbosity,
      String clientDescription,
      long firstContactTime,
      Optional<List<Pair<String, String>>> startupOptionsTaggedWithInvocationID,
      Supplier<ImmutableList<IdleTask.Result>> idleTasksResultsSupplierMaybe,
      List<Any> commandExtensions,
      CommandExtensionReporter commandExtensionReporter) {
    // An empty argument list runs DEFAULT_COMMAND; otherwise the first word is always taken as the
    // command name, even if it starts with a dash.
    String commandName = args.isEmpty() ? DEFAULT_COMMAND : args.get(0);
    BlazeCommand command = runtime.getCommandMap().get(commandName);
    if (command == null) {
      outErr.printErrLn("ERROR: Command '" + commandName + "' not found. Try 'help'.");
      return BlazeCommandResult.exitCode(ExitCode.COMMAND_LINE_ERROR);
    }
    // Not null here, because getCommandAnnotation reads the same command map in which the command
    // was just found.
    Command annotation = runtime.getCommandAnnotation(commandName);
    OptionsParser parser = OptionsParser.create(runtime.getCommandOptions(commandName));
    ImmutableList.Builder<String> options = ImmutableList.builder();
    List<String> commandNames = new ArrayList<>();
    // The rc options of each collected name are appended in the order the names were collected,
    // all before any command-line word.
    ConfigFlagDefinitions.addCommandNames(annotation, commandNames);
    for (String name : commandNames) {
      options.addAll(rcOptions.get(name));
    }
    // Skips the command name: for args [build, //a] this adds only //a. Math.min makes this
    // subList(0, 0) when args is empty, so that case adds nothing instead of failing.
    options.addAll(args.subList(Math.min(1, args.size()), args.size()));
    ConfigFlagDefinitions configs = ConfigFlagDefinitions.fromRcOptions(rcOptions);
    try {
      // The common rc options go first through parseKnown, which keeps only what this command
      // knows. The command's own rc options and command line are then parsed with parse, so an
      // unknown option there throws and is reported below.
      parser.parseKnown(configs.expand(annotation, rcOptions.get("common")));
      parser.parse(configs.expand(annotation, options.build()));
    } catch (OptionsParsingException e) {
      outErr.printErrLn("ERROR: " + e.getMessage());
      return BlazeCommandResult.exitCode(ExitCode.COMMAND_LINE_ERROR);
    }
    // Residue is what parsing left that is not an option; for a command without allowResidue, a
    // stray word such as foo after the command name ends here as an error listing every residue
    // word.
    if (!annotation.allowResidue() && !parser.getResidue().isEmpty()) {
      outErr.printErrLn(
          "ERROR: '" + commandName + "' does not take any arguments: "
              + String.join(" ", parser.getResidue()));
      return BlazeCommandResult.exitCode(ExitCode.COMMAND_LINE_ERROR);
    }
    return command.exec(new CommandEnvironment(runtime, commandName, outErr, configs), parser);
  }
}
