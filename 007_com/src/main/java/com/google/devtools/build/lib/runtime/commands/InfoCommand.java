/*
 * Prints four directory items that are looked up by name in ITEMS. exec rejects the whole request
 * if any named item is unknown, and prints the bare path when exactly one item is named. Otherwise
 * it prints "name: path" lines, for every item in ITEMS order when none are named, or for the
 * named ones in the order given.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.build.lib.runtime.commands.info.InfoItemHandler;
import com.google.devtools.build.lib.util.ExitCode;
import com.google.devtools.build.lib.vfs.Path;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.OptionsParser;
import java.util.List;
import java.util.function.Function;

/** Prints the program's directories: all of them, or the items named. */
@Command(
    name = "info",
    options = {InfoCommand.Options.class},
    allowResidue = true,
    shortDescription = "Displays runtime info about the program.",
    help = "Prints each directory item (workspace, output_base, execution_root, output_path),"
        + " or only the items named.")
public final class InfoCommand implements BlazeCommand {
  /** The items, by name, in the order printed. */
  private static final ImmutableMap<String, Function<CommandEnvironment, Path>> ITEMS =
      ImmutableMap.of(
          "workspace", CommandEnvironment::getWorkspace,
          "output_base", CommandEnvironment::getOutputBase,
          "execution_root", CommandEnvironment::getExecRoot,
          "output_path", env -> env.getExecRoot().getRelative("blaze-out"));

  /** Options of info command. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    @Option(
        name = "show_make_environment",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Also print the make environment.")
    public abstract boolean getShowMakeEnvironment();

    @Option(
        name = "info_output_type",
        defaultValue = "stdout",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Where the info items go.")
    public abstract InfoItemHandler.InfoItemOutputType getInfoOutputType();
  }

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    List<String> names = options.getResidue();
    // All names are checked before anything is printed, so info workspace bogus prints only the
    // error and no path.
    for (String name : names) {
      if (!ITEMS.containsKey(name)) {
        env.getOutErr().printErrLn("ERROR: unknown key: '" + name + "'");
        return BlazeCommandResult.exitCode(ExitCode.COMMAND_LINE_ERROR);
      }
    }
    // A single item is printed as the bare path with no name in front, e.g. info output_base
    // prints just the output base.
    if (names.size() == 1) {
      env.getOutErr().printOutLn(ITEMS.get(names.get(0)).apply(env).toString());
      return BlazeCommandResult.success();
    }
    // ImmutableMap.of keeps insertion order, so with no names the lines come as workspace,
    // output_base, execution_root, output_path, where output_path is the execution root with
    // blaze-out appended; a name repeated in the residue is printed each time.
    for (String name : names.isEmpty() ? ITEMS.keySet().asList() : names) {
      env.getOutErr().printOutLn(name + ": " + ITEMS.get(name).apply(env));
    }
    return BlazeCommandResult.success();
  }
}
