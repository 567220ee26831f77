/*
 * Declares the dump command, its two enums and its options; exec only checks that a dump was asked
 * for. Four boolean flags, --skyframe and --memory count as requests. If none is set, exec fails
 * with a command-line error; otherwise it passes a fixed description to
 * BlazeCommandResult.noEngine. --syralix_memory, --sky_key_filter and the two skycache options do
 * not count, so giving only those still fails.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.build.lib.util.ExitCode;
import com.google.devtools.build.lib.util.RegexFilter;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.OptionsParser;

/** Dumps the internal state of the server process: parses its options, then needs the build engine, which is not in the program. */
@Command(
    name = "dump",
    options = {DumpCommand.DumpOptions.class},
    allowResidue = true,
    shortDescription = "Dumps the internal state of the server process.",
    help = "Usage: dump <options>")
public final class DumpCommand implements BlazeCommand {
  /** How much of the engine's graph to dump. */
  public enum SkyframeDumpOption {
    /**
     * OFF is both the default of --skyframe and the value exec treats as "no graph dump asked
     * for"; SUMMARY and DETAILED each count as a request.
     */
    OFF,
    SUMMARY,
    DETAILED
  }

  /** Which memory to dump. */
  public enum MemoryMode {
    SUMMARY,
    FULL
  }
  /** Options of dump command. */
  @OptionsClass
  public abstract static class DumpOptions extends OptionsBase {
    @Option(
        name = "dump_packages",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Dump packages.")
    public abstract boolean getDumpPackages();

    @Option(
        name = "dump_action_cache",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Dump action cache.")
    public abstract boolean getDumpActionCache();

    @Option(
        name = "dump_rule_classes",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Dump rule classes.")
    public abstract boolean getDumpRuleClasses();

    @Option(
        name = "dump_rules",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Dump rules.")
    public abstract boolean getDumpRules();

    /**
     * Its default is null and the check in exec leaves it out, so giving only this option still
     * ends in "Nothing to dump".
     */
    @Option(
        name = "syralix_memory",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Syralix memory.")
    public abstract String getSyralixMemory();

    /**
     * The default string "off" has to parse to OFF for exec to treat an unset --skyframe as no
     * request.
     */
    @Option(
        name = "skyframe",
        defaultValue = "off",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Dump skyframe.")
    public abstract DumpCommand.SkyframeDumpOption getDumpSkyframe();

    /**
     * The default ".*" is parsed into a RegexFilter; exec's check does not look at it, so it takes
     * part only next to an option that does count.
     */
    @Option(
        name = "sky_key_filter",
        defaultValue = ".*",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Sky key filter.")
    public abstract RegexFilter getSkyKeyFilter();

    /**
     * Has no default, so null means no memory dump was asked for; either SUMMARY or FULL counts as
     * a request.
     */
    @Option(
        name = "memory",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Memory.")
    public abstract DumpCommand.MemoryMode getMemory();

    /**
     * Like --syralix_memory and --skycache_fingerprint, this is a string with a null default that
     * the check in exec does not consult.
     */
    @Option(
        name = "skycache_cache",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Skycache cache.")
    public abstract String getSkycacheCache();

    @Option(
        name = "skycache_fingerprint",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Skycache fingerprint.")
    public abstract String getSkycacheFingerprint();
  }

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    DumpOptions dumpOptions = options.getOptions(DumpOptions.class);
    // For example, dump --skyframe=summary passes because SUMMARY is not OFF, while dump
    // --sky_key_filter=foo fails because a filter alone asks for nothing.
    if (!dumpOptions.getDumpPackages()
        && !dumpOptions.getDumpActionCache()
        && !dumpOptions.getDumpRuleClasses()
        && !dumpOptions.getDumpRules()
        && dumpOptions.getDumpSkyframe() == SkyframeDumpOption.OFF
        && dumpOptions.getMemory() == null) {
      env.getOutErr().printErrLn("ERROR: Nothing to dump; give at least one --dump_* option.");
      return BlazeCommandResult.exitCode(ExitCode.COMMAND_LINE_ERROR);
    }
    // Every accepted request gets the same description, whichever dump options were given.
    return BlazeCommandResult.noEngine(env, "dump the engine's state");
  }
}
