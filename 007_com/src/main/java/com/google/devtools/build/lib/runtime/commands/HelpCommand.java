/*
 * Answers help in two modes chosen by the residue. With no words it lists every registered command
 * with its short description. With exactly one word it prints that command's help text, then one
 * line per option from each of its options classes. describe builds each option line and calls
 * typeDescription for the type part; --help_verbosity, or its expansions -l/--long and --short,
 * decides how much of each line is kept. Two or more words, or an unknown command name, end in a
 * command-line error.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.common.base.Ascii;
import com.google.common.base.Strings;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.build.lib.util.ExitCode;
import com.google.devtools.build.lib.util.io.OutErr;
import com.google.devtools.common.options.HelpVerbosity;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.OptionsParser;
import java.util.ArrayList;
import java.util.List;

/** Lists the commands, or describes one command and its options. */
@Command(
    name = "help",
    options = {HelpCommand.Options.class},
    allowResidue = true,
    shortDescription = "Prints help for commands.",
    help = "Prints the list of commands, or with a command name the command's help and options.")
public final class HelpCommand implements BlazeCommand {
  /** Options for the help command. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    /**
     * The levels nest: short stops after the name and abbreviation, medium adds the type or
     * expansion and the default, and long also adds the help text on a second, indented line.
     */
    @Option(
        name = "help_verbosity",
        defaultValue = "medium",
        documentationCategory = OptionDocumentationCategory.OUTPUT_PARAMETERS,
        effectTags = {OptionEffectTag.TERMINAL_OUTPUT},
        help = "How much to say about each option: short (names), medium (with type and default)"
            + " or long (with the help text).")
    public abstract HelpVerbosity getHelpVerbosity();

    /**
     * abbrev 'l' makes -l the same as --long, and describe shows this option as --long [-l].
     */
    @Option(
        name = "long",
        abbrev = 'l',
        defaultValue = "null",
        expansion = {"--help_verbosity=long"},
        documentationCategory = OptionDocumentationCategory.OUTPUT_PARAMETERS,
        effectTags = {OptionEffectTag.TERMINAL_OUTPUT},
        help = "Shows the full description of each option.")
    public abstract Void getShowLongFormOptions();

    @Option(
        name = "short",
        defaultValue = "null",
        expansion = {"--help_verbosity=short"},
        documentationCategory = OptionDocumentationCategory.OUTPUT_PARAMETERS,
        effectTags = {OptionEffectTag.TERMINAL_OUTPUT},
        help = "Shows only the names of the options.")
    public abstract Void getShowShortFormOptions();
  }

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    BlazeRuntime runtime = env.getRuntime();
    OutErr outErr = env.getOutErr();
    List<String> residue = options.getResidue();
    if (residue.isEmpty()) {
      outErr.printOutLn("Usage: <command> <options> ...");
      outErr.printOutLn("");
      outErr.printOutLn("Available commands:");
      // Commands appear in the key order of the command map; each name is padded to 14 columns so
      // the descriptions line up, e.g. canonicalize (12 characters) gets two spaces, and a name of
      // 14 or more characters gets none.
      runtime
          .getCommandMap()
          .keySet()
          .forEach(
              name ->
                  outErr.printOutLn(
                      "  " + Strings.padEnd(name, 14, ' ')
                          + runtime.getCommandAnnotation(name).shortDescription()));
      outErr.printOutLn("");
      outErr.printOutLn("Getting more help:");
      outErr.printOutLn("  help <command>  Prints help and options for <command>.");
      return BlazeCommandResult.success();
    }
    // A list of several commands is rejected rather than answered with the first one.
    if (residue.size() > 1) {
      outErr.printErrLn("ERROR: You must specify exactly one command");
      return BlazeCommandResult.exitCode(ExitCode.COMMAND_LINE_ERROR);
    }
    String commandName = residue.get(0);
    Command command = runtime.getCommandAnnotation(commandName);
    // A null annotation means no command of that name is registered, so there are neither help
    // text nor options to print.
    if (command == null) {
      outErr.printErrLn("ERROR: No help available for '" + commandName + "'.");
      return BlazeCommandResult.exitCode(ExitCode.COMMAND_LINE_ERROR);
    }
    HelpVerbosity verbosity = options.getOptions(Options.class).getHelpVerbosity();
    // A usage line is added only when the help text has none of its own, e.g. clean's help gets
    // "Usage: clean <options> ..." above it, while build's is printed as it is.
    if (!command.help().startsWith("Usage: ")) {
      outErr.printOutLn("Usage: " + commandName + " <options> ...");
      outErr.printOutLn("");
    }
    outErr.printOutLn(command.help());
    outErr.printOutLn("");
    outErr.printOutLn("Options:");
    for (Class<? extends OptionsBase> optionsClass : runtime.getCommandOptions(commandName)) {
      for (OptionDefinition definition : OptionDefinition.getOptionDefinitions(optionsClass)) {
        outErr.printOutLn(describe(definition, verbosity));
      }
    }
    return BlazeCommandResult.success();
  }

  /** One option at {@code verbosity}: its name, then its type and default, then its help. */
  private static String describe(OptionDefinition definition, HelpVerbosity verbosity) {
    // Boolean options get [no] in front because the parser accepts both --name and --noname for
    // them.
    StringBuilder text = new StringBuilder("  --");
    if (definition.isBooleanOption()) {
      text.append("[no]");
    }
    text.append(definition.getOptionName());
    // The character '\0' means the option has no abbreviation, so no [-x] part is added.
    if (definition.getAbbreviation() != '\0') {
      text.append(" [-").append(definition.getAbbreviation()).append(']');
    }
    if (verbosity == HelpVerbosity.SHORT) {
      return text.toString();
    }
    // Expansion options show what they expand to in place of a type and default, since they hold
    // no value of their own.
    if (definition.isExpansionOption()) {
      text.append(" (expands to: ").append(String.join(" ", definition.getExpansion())).append(')');
    } else {
      text.append(" (").append(typeDescription(definition));
      // Options that may repeat show no default; the others show it unless its string is "null",
      // e.g. CleanCommand's --expunge prints as --[no]expunge (boolean; default: "false").
      if (definition.allowsMultiple()) {
        text.append("; may be used multiple times");
      } else if (!definition.getDefaultValueString().equals("null")) {
        text.append("; default: \"").append(definition.getDefaultValueString()).append('"');
      }
      text.append(')');
    }
    // An empty help text adds nothing even at long verbosity, so no blank indented line appears.
    if (verbosity == HelpVerbosity.LONG && !definition.getHelpText().isEmpty()) {
      text.append("\n    ").append(definition.getHelpText());
    }
    return text.toString();
  }

  // Enum types list their constants lowercased in declaration order, e.g. ConfigCommand's --output
  // gives "text, json"; booleans give "boolean", String gives "a string", and any other type its
  // lowercased simple name, such as "regexfilter" for --sky_key_filter.
  private static String typeDescription(OptionDefinition definition) {
    Class<?> type = definition.getValueType();
    if (type.isEnum()) {
      List<String> values = new ArrayList<>();
      for (Object constant : type.getEnumConstants()) {
        values.add(Ascii.toLowerCase(((Enum<?>) constant).name()));
      }
      return String.join(", ", values);
    }
    if (definition.isBooleanOption()) {
      return "boolean";
    }
    return type == String.class ? "a string" : Ascii.toLowerCase(type.getSimpleName());
  }
}
