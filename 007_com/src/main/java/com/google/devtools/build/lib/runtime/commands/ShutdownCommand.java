/*
 * Implements shutdown with one optional heap limit. exec measures the heap this process is using
 * at that moment and compares it with the limit in megabytes. When the limit is zero or exceeded
 * it prints an informational line. It returns success either way.
 */
package com.google.devtools.build.lib.runtime.commands;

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

/**
 * Stops the program's server. The program runs each command in its own process and keeps no
 * server, so there is nothing left running once the command ends.
 */
@Command(
    name = "shutdown",
    options = {ShutdownCommand.Options.class},
    shortDescription = "Stops the server.",
    help = "Stops the server; with --heap_size_limit only if its heap is larger than the limit.")
public final class ShutdownCommand implements BlazeCommand {
  /** Options of shutdown command. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    /**
     * Zero is the default and skips the comparison. A negative limit is below every measured size,
     * so it acts like zero.
     */
    @Option(
        name = "heap_size_limit",
        defaultValue = "0",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Shut down only if the heap is larger than this many megabytes (0: always).")
    public abstract int getHeapSizeLimit();
  }

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    int limit = options.getOptions(Options.class).getHeapSizeLimit();
    Runtime runtime = Runtime.getRuntime();
    // Used heap is the allocated total minus its free part, shifted right by 20 bits to whole
    // megabytes, rounding down. For example, 314,572,800 bytes gives 300.
    long usedMegabytes = (runtime.totalMemory() - runtime.freeMemory()) >> 20;
    if (limit == 0 || usedMegabytes > limit) {
      env.getOutErr().printErrLn("INFO: No server is running.");
    }
    return BlazeCommandResult.success();
  }
}
