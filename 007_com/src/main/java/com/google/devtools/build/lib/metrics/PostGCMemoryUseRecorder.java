/*
 * Holds a nested module that offers two boolean flags about forcing garbage collection to
 * commands. The module asks the inherited ifBuilds, per command, whether its Options class
 * applies.
 */
package com.google.devtools.build.lib.metrics;

import com.google.devtools.build.lib.runtime.BlazeModule;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Records the memory in use after garbage collections. */
public final class PostGCMemoryUseRecorder {
  /**
   * Private, so the outer class is never instantiated and serves only to hold the nested module.
   */
  private PostGCMemoryUseRecorder() {}

  /** Adds the options of garbage collection around a build to the commands that build. */
  public static final class GcAfterBuildModule extends BlazeModule {
    /** Options of garbage collection around a build. */
    @OptionsClass
    public abstract static class Options extends OptionsBase {
      /**
       * Off unless set on the command line.
       */
      @Option(
          name = "force_gc_after_build",
          defaultValue = "false",
          documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
          effectTags = {OptionEffectTag.UNKNOWN},
          help = "Force gc after build.")
      public abstract boolean getForceGcAfterBuild();

      /**
       * Off unless set on the command line.
       */
      @Option(
          name = "force_gc_before_discard_analysis_cache",
          defaultValue = "false",
          documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
          effectTags = {OptionEffectTag.UNKNOWN},
          help = "Force gc before discard analysis cache.")
      public abstract boolean getForceGcBeforeDiscardAnalysisCache();
    }

    /**
     * Called per command to learn which option classes this module contributes to it.
     */
    @Override
    public Iterable<Class<? extends OptionsBase>> getCommandOptions(Command command) {
      // Leaves to the inherited ifBuilds whether this command gets the Options class.
      return ifBuilds(command, Options.class);
    }
  }
}
