/*
 * Declares a single int flag, loading_phase_threads, in the BUILD_TIME_OPTIMIZATION category; the
 * options parser fills it in and getThreads exposes it.
 */
package com.google.devtools.build.lib.runtime;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Options of loading phase threads. */
@OptionsClass
public abstract class LoadingPhaseThreadsOption extends OptionsBase {
  /**
   * Defaults to 0, and the class declares no setter, so the value comes only from parsing.
   */
  @Option(
      name = "loading_phase_threads",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.BUILD_TIME_OPTIMIZATION,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Threads for the loading phase.")
  public abstract int getThreads();
}
