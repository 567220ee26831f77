/*
 * A module that offers one group of two boolean metrics flags to commands. For each command it
 * asks the inherited ifBuilds which option classes apply, naming its nested Options class as the
 * one to add.
 */
package com.google.devtools.build.lib.metrics;

import com.google.devtools.build.lib.runtime.BlazeModule;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Adds the build metrics' options to the commands that build. */
public final class MetricsModule extends BlazeModule {
  /** Options of metrics module. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    /**
     * Off unless set on the command line.
     */
    @Option(
        name = "record_metrics_for_all_mnemonics",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Record metrics for all mnemonics.")
    public abstract boolean getRecordMetricsForAllMnemonics();

    /**
     * Off unless set on the command line.
     */
    @Option(
        name = "record_skyframe_metrics",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Record skyframe metrics.")
    public abstract boolean getRecordSkyframeMetrics();
  }

  /**
   * Called once per command to learn which option classes that command accepts from this module.
   */
  @Override
  public Iterable<Class<? extends OptionsBase>> getCommandOptions(Command command) {
    // Passes the command through unchanged and leaves the choice to the inherited ifBuilds.
    return ifBuilds(command, Options.class);
  }
}
