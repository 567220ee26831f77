/*
 * Deletes the execution root, or with --expunge the output base, either in place or by renaming it
 * and starting a separate rm -rf process. exec picks the directory and returns success at once if
 * it does not exist. Any IOException from the existence check, the rename, the process start or
 * the recursive delete becomes a local environmental error.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.common.io.MoreFiles;
import com.google.common.io.RecursiveDeleteOption;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.build.lib.util.ExitCode;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.OptionsParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Removes the program's output tree (the execution root), or with {@code --expunge} the whole
 * output base; {@code --async} moves it aside and deletes it in a process of its own, which
 * outlives the program.
 */
@Command(
    name = "clean",
    options = {CleanCommand.Options.class},
    shortDescription = "Removes output files.",
    help = "Removes the output tree; --expunge removes the whole output base.")
public final class CleanCommand implements BlazeCommand {
  /** Options of clean command. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    /**
     * Switches the directory to delete from the execution root to the whole output base.
     */
    @Option(
        name = "expunge",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.LOSES_INCREMENTAL_STATE},
        help = "Also remove the whole output base.")
    public abstract boolean getExpunge();

    /**
     * Expands to --expunge --async, so giving it has the same effect as giving both.
     */
    @Option(
        name = "expunge_async",
        defaultValue = "null",
        expansion = {"--expunge", "--async"},
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.LOSES_INCREMENTAL_STATE},
        help = "Expunge in the background.")
    public abstract Void getExpungeAsync();

    /**
     * With this set, exec returns as soon as the rm process has started; errors from rm go to its
     * inherited stderr and do not change this command's exit code.
     */
    @Option(
        name = "async",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.LOSES_INCREMENTAL_STATE},
        help = "Remove the output tree in the background.")
    public abstract boolean getAsync();
  }

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    Options cleanOptions = options.getOptions(Options.class);
    // The runtime's path is converted through its string form to a java.nio Path so that Files and
    // MoreFiles can work on it.
    Path target =
        Path.of((cleanOptions.getExpunge() ? env.getOutputBase() : env.getExecRoot()).getPathString());
    try {
      // A directory that is already gone counts as cleaned, so running clean twice succeeds both
      // times.
      if (!Files.exists(target)) {
        return BlazeCommandResult.success();
      }
      if (cleanOptions.getAsync()) {
        // The rename frees the original name at once, so a new tree can be created there while rm
        // runs; the nanoTime suffix gives each background clean its own name, e.g. a directory
        // named out becomes out_tmp_ followed by the nanosecond count.
        Path moved = target.resolveSibling(target.getFileName() + "_tmp_" + System.nanoTime());
        Files.move(target, moved);
        // rm's stdout is discarded and its stderr inherited; start does not wait for the process,
        // so it can keep running after this command has returned.
        new ProcessBuilder("rm", "-rf", moved.toString())
            .redirectOutput(ProcessBuilder.Redirect.DISCARD)
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start();
        env.getOutErr().printErrLn("INFO: Deleting " + target + " in the background.");
      } else {
        // ALLOW_INSECURE lets Guava delete recursively on file systems that lack secure directory
        // streams, where it would otherwise throw instead of deleting.
        MoreFiles.deleteRecursively(target, RecursiveDeleteOption.ALLOW_INSECURE);
      }
    } catch (IOException e) {
      // The message names the directory exec chose, which is the output base under --expunge and
      // otherwise the execution root.
      env.getOutErr().printErrLn("ERROR: Cannot clean " + target + ": " + e.getMessage());
      return BlazeCommandResult.exitCode(ExitCode.LOCAL_ENVIRONMENTAL_ERROR);
    }
    return BlazeCommandResult.success();
  }
}
