/*
 * Implements run on the build command's options plus its own RunOptions. exec needs at least one
 * residue argument and takes the first as the target. It then describes either writing a launch
 * script or running the target, optionally under the --run_under value from CoreOptions. Of the
 * RunOptions getters, exec reads only the script path.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.analysis.config.CoreOptions;
import com.google.devtools.build.lib.analysis.config.RunUnder;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.build.lib.util.EnvVar;
import com.google.devtools.build.lib.util.ExitCode;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.OptionsParser;
import java.util.List;

/**
 * Builds and runs the specified target: parses its options, then needs the build engine, which is
 * not in the program.
 */
@Command(
    name = "run",
    options = {RunCommand.RunOptions.class},
    inherits = {BuildCommand.class},
    builds = true,
    allowResidue = true,
    shortDescription = "Runs the specified target.",
    help = "Usage: run <options> -- <binary target> <flags to binary>")
public final class RunCommand implements BlazeCommand {
  /** Options of the run command. */
  @OptionsClass
  public abstract static class RunOptions extends OptionsBase {
    /**
     * Left unset, the path stays null, which makes exec describe a direct run instead of writing a
     * script. The converter parses the flag text into a PathFragment.
     */
    @Option(
        name = "script_path",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.PathFragmentConverter.class,
        help = "Script path.")
    public abstract PathFragment getScriptPath();

    @Option(
        name = "emit_script_path_in_exec_request",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Emit script path in exec request.")
    public abstract boolean getEmitScriptPathInExecRequest();

    @Option(
        name = "run_built_target",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Run built target.")
    public abstract boolean getRunBuiltTarget();

    @Option(
        name = "portable_paths",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Portable paths.")
    public abstract boolean getPortablePaths();

    /**
     * Each occurrence of --run_environment adds one EnvVar, parsed by EnvVarConverter, to the
     * list.
     */
    @Option(
        name = "run_environment",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        converter = CoreOptionConverters.EnvVarConverter.class,
        help = "Run environment.")
    public abstract List<EnvVar> getRunEnvironment();

    @Option(
        name = "run_in_cwd",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Run in cwd.")
    public abstract boolean getRunInCwd();

    @Option(
        name = "run_omit_run_args",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Run omit run args.")
    public abstract boolean getRunOmitRunArgs();
}

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    // Unlike print_action and test, a run with no residue is a command-line error, because there
    // is nothing to run.
    if (options.getResidue().isEmpty()) {
      env.getOutErr().printErrLn("ERROR: Must specify a target to run.");
      return BlazeCommandResult.exitCode(ExitCode.COMMAND_LINE_ERROR);
    }
    RunOptions runOptions = options.getOptions(RunOptions.class);
    // The run-under value is read from CoreOptions, not from RunOptions; a null RunUnder means
    // none was set.
    RunUnder runUnder = options.getOptions(CoreOptions.class).getRunUnder();
    // Only the first residue word is the target. Per the usage text, later words are flags for the
    // binary, and they are left out of the description.
    String target = options.getResidue().get(0);
    // A script path wins over run-under. With --script_path=/tmp/r.sh the text is build //a and
    // write a script that runs it to /tmp/r.sh. Without it, a run-under of valgrind gives build
    // and run //a under 'valgrind'.
    return BlazeCommandResult.noEngine(
        env,
        runOptions.getScriptPath() != null
            ? "build " + target + " and write a script that runs it to " + runOptions.getScriptPath()
            : "build and run " + target + (runUnder != null ? " under '" + runUnder.value() + "'" : ""));
  }
}
