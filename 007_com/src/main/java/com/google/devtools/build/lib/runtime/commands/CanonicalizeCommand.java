/*
 * Reparses a list of options as another command would and prints it in canonical form. exec first
 * checks that --for_command names a registered command. It then builds a fresh parser from that
 * command's options classes plus FlagClashCanaryOptions, expands configs in the residue, parses it
 * and prints the canonical list. With --canonicalize_policy it prints the --invocation_policy text
 * instead and parses nothing. With --include_default_values it also prints each option that was
 * not given and has a non-null default.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.build.lib.util.ExitCode;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.OptionsParser;
import com.google.devtools.common.options.OptionsParsingException;

/**
 * Prints the canonical form of the options after {@code --} for the command {@code
 * --for_command} names: one {@code --name=value} a line, configs and expansions expanded, the
 * last value of each option.
 */
@Command(
    name = "canonicalize",
    options = {CanonicalizeCommand.Options.class},
    allowResidue = true,
    shortDescription = "Canonicalizes a list of options.",
    help = "Usage: canonicalize --for_command=<command> -- <options>")
public final class CanonicalizeCommand implements BlazeCommand {
  /** Options of canonicalize command. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    /**
     * The default of build means a bare canonicalize -- <options> canonicalizes build options; any
     * value must be a name the runtime has an annotation for, or exec ends with a command-line
     * error.
     */
    @Option(
        name = "for_command",
        defaultValue = "build",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "The command whose options are canonicalized.")
    public abstract String getForCommand();

    /**
     * exec reads this only when --canonicalize_policy is set, and then prints it exactly as given.
     */
    @Option(
        name = "invocation_policy",
        defaultValue = "",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "An invocation policy to apply before canonicalizing.")
    public abstract String getInvocationPolicy();

    /**
     * When true, exec returns right after printing --invocation_policy, before the residue is
     * parsed, so bad options in the residue raise no error.
     */
    @Option(
        name = "canonicalize_policy",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Print the invocation policy instead of the flags.")
    public abstract boolean getCanonicalizePolicy();

    /**
     * Defaults are printed after the given options, grouped by options class; expansion options,
     * options that were given, and options whose default string is "null" are left out.
     */
    @Option(
        name = "include_default_values",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Also print the options left at their defaults.")
    public abstract boolean getIncludeDefaultValues();
  }

  /** Options of canonicalize command. */
  @OptionsClass
  public abstract static class FlagClashCanaryOptions extends OptionsBase {
    /**
     * FlagClashCanaryOptions is added to every canonicalizing parser, so its three names are
     * accepted whatever --for_command says; the two expanders below both set this one flag, to
     * opposite values.
     */
    @Option(
        name = "flag_clash_canary",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Canary for flag clashes in canonicalization.")
    public abstract boolean getFlagClashCanary();

    /**
     * Void type and a "null" default because an expansion option holds no value of its own; the
     * parser replaces it by its expansion, and the default listing skips it through
     * isExpansionOption.
     */
    @Option(
        name = "flag_clash_canary_expander1",
        defaultValue = "null",
        expansion = {"--flag_clash_canary=1"},
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Expands to --flag_clash_canary=1.")
    public abstract Void getFlagClashCanaryExpander1();

    @Option(
        name = "flag_clash_canary_expander2",
        defaultValue = "null",
        expansion = {"--flag_clash_canary=0"},
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Expands to --flag_clash_canary=0.")
    public abstract Void getFlagClashCanaryExpander2();
  }

  // Works on two parsers: the incoming one holds canonicalize's own options and the raw residue,
  // and a second one built here parses that residue as the target command would.
  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    Options canonicalizeOptions = options.getOptions(Options.class);
    String command = canonicalizeOptions.getForCommand();
    // getCommandAnnotation gives null for a name with no registered command; checking here stops
    // the unknown name from reaching getCommandOptions and the config expansion below.
    if (env.getRuntime().getCommandAnnotation(command) == null) {
      env.getOutErr().printErrLn("ERROR: Not a valid command: '" + command + "'");
      return BlazeCommandResult.exitCode(ExitCode.COMMAND_LINE_ERROR);
    }
    // This branch comes before any parsing, so the residue is ignored entirely when the policy is
    // printed.
    if (canonicalizeOptions.getCanonicalizePolicy()) {
      env.getOutErr().printOutLn(canonicalizeOptions.getInvocationPolicy());
      return BlazeCommandResult.success();
    }
    // A new parser is needed because the options being canonicalized belong to the target command,
    // not to canonicalize; for example, --for_command=build parses with the build command's
    // options classes plus the canary class.
    OptionsParser parser =
        OptionsParser.create(
            ImmutableList.<Class<? extends com.google.devtools.common.options.OptionsBase>>builder()
                .addAll(env.getRuntime().getCommandOptions(command))
                .add(FlagClashCanaryOptions.class)
                .build());
    try {
      // Configs are expanded against the target command's annotation before parsing, so a --config
      // in the residue is resolved as that command would resolve it.
      parser.parse(env.getConfigs().expand(
          env.getRuntime().getCommandAnnotation(command), options.getResidue()));
    } catch (OptionsParsingException e) {
      // A parse failure prints only the parser's message and returns before anything is written to
      // stdout, so no partial canonical list appears.
      env.getOutErr().printErrLn("ERROR: " + e.getMessage());
      return BlazeCommandResult.exitCode(ExitCode.COMMAND_LINE_ERROR);
    }
    for (String option : parser.asCanonicalList()) {
      // Entries beginning with --config= are skipped, so only concrete options are printed.
      if (!option.startsWith("--config=")) {
        env.getOutErr().printOutLn(option);
      }
    }
    if (canonicalizeOptions.getIncludeDefaultValues()) {
      for (var optionsClass : parser.getOptionsClasses()) {
        for (OptionDefinition definition : OptionDefinition.getOptionDefinitions(optionsClass)) {
          // For example, if --flag_clash_canary was not given this prints
          // --flag_clash_canary=false, while its two expanders are skipped as expansion options.
          if (!definition.isExpansionOption() && !parser.wasGiven(definition)
              && !definition.getDefaultValueString().equals("null")) {
            env.getOutErr()
                .printOutLn(
                    "--" + definition.getOptionName() + "=" + definition.getDefaultValueString());
          }
        }
      }
    }
    return BlazeCommandResult.success();
  }
}
