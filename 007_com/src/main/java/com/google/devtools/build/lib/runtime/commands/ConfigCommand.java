/*
 * Declares the config command, which parses two options of its own plus the user-defined fragment
 * options class. exec turns --dump_all and --output into a text description and passes it to
 * BlazeCommandResult.noEngine.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.analysis.config.output.ConfigurationForOutput;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.OptionsParser;

/** Displays details of configurations: parses its options, then needs the build engine, which is not in the program. */
@Command(
    name = "config",
    options = {ConfigCommand.ConfigOptions.class, ConfigurationForOutput.UserDefinedFragment.class},
    allowResidue = true,
    shortDescription = "Displays details of configurations.",
    help = "Usage: config [<options>] [<config id> ...]")
public final class ConfigCommand implements BlazeCommand {
  /** The output format. */
  public enum OutputType {
    TEXT,
    JSON
  }
  /** Options of config command. */
  @OptionsClass
  public abstract static class ConfigOptions extends OptionsBase {
    /**
     * Changes only the wording of the description: true gives "all configurations" and false gives
     * "the configurations".
     */
    @Option(
        name = "dump_all",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Dump all configurations.")
    public abstract boolean getDumpAll();

    /**
     * exec lowercases the enum constant's name with the root locale, so TEXT and JSON appear as
     * text and json in the description.
     */
    @Option(
        name = "output",
        defaultValue = "text",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "The output format.")
    public abstract ConfigCommand.OutputType getOutputType();
  }

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    ConfigOptions configOptions = options.getOptions(ConfigOptions.class);
    // With no options given, the description reads "print the configurations as text"; with
    // --dump_all --output=json it reads "print all configurations as json".
    return BlazeCommandResult.noEngine(
        env,
        "print "
            + (configOptions.getDumpAll() ? "all configurations" : "the configurations")
            + " as "
            + configOptions.getOutputType().name().toLowerCase(java.util.Locale.ROOT));
  }
}
