/*
 * Declares the options of an execution graph log and hands them to commands through
 * getCommandOptions. The nested enum lists the kinds of dependency the log can record. The
 * abstract options class declares six flags, and the options parser fills in their values from the
 * annotations. The override passes that class through ifBuilds for each command it is asked about.
 * Nothing in this file reads the values; it only declares them and attaches them.
 */
package com.google.devtools.build.lib.runtime;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Adds the execution graph log's options to the commands that build. */
public final class ExecutionGraphModule extends BlazeModule {
  /** Which dependencies the execution graph log records. */
  public enum DependencyInfo {
    /** None. */
    NONE,
    /** Those of the runfiles. */
    RUNFILES,
    /** All. */
    ALL
  }

  /** Options of execution graph module. */
  @OptionsClass
  public abstract static class ExecutionGraphOptions extends OptionsBase {
    /**
     * Defaults to false. The path, dependency kind, queue and edge settings below are separate
     * flags, and nothing in this class ties them to this switch.
     */
    @Option(
        name = "enable_execution_graph_log",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Enable execution graph log.")
    public abstract boolean getEnableExecutionGraphLog();

    /**
     * The default text null gives this String option no path when the flag is not given, so code
     * that reads it must allow for a missing path.
     */
    @Option(
        name = "execution_graph_log_path",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Execution graph log path.")
    public abstract String getExecutionGraphLogPath();

    /**
     * Parsed into DependencyInfo; the default text none corresponds to the NONE constant.
     */
    @Option(
        name = "execution_graph_log_dep_type",
        defaultValue = "none",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Dep type.")
    public abstract ExecutionGraphModule.DependencyInfo getDepType();

    /**
     * This and queued_bytes_limit are plain int flags that default to 0 and have no setter.
     */
    @Option(
        name = "queue_size",
        defaultValue = "0",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Queue size.")
    public abstract int getQueueSize();

    @Option(
        name = "queued_bytes_limit",
        defaultValue = "0",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Queued bytes limit.")
    public abstract int getQueuedBytesLimit();

    @Option(
        name = "log_file_write_edges",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Log file write edges.")
    public abstract boolean getLogFileWriteEdges();
  }

  @Override
  public Iterable<Class<? extends OptionsBase>> getCommandOptions(Command command) {
    // Which commands receive ExecutionGraphOptions depends on ifBuilds; this module adds no
    // further condition of its own on the command.
    return ifBuilds(command, ExecutionGraphOptions.class);
  }
}
