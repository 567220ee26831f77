/*
 * Declares the keep_state_after_build boolean option through an annotated abstract getter plus an
 * abstract setter, so code holding only this type can also change the value.
 */
package com.google.devtools.build.lib.runtime;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Option class for Bazel's KeepState option, describing whether inmemory state is maintained. */
@OptionsClass
public abstract class KeepStateAfterBuildOption extends OptionsBase {
  /**
   * Parses from the default string "true"; the effect tag records that setting it false loses
   * incremental state for later builds.
   */
  @Option(
    name = "keep_state_after_build",
    defaultValue = "true",
    documentationCategory = OptionDocumentationCategory.BUILD_TIME_OPTIMIZATION,
    effectTags = {OptionEffectTag.LOSES_INCREMENTAL_STATE},
    help =
        "If false, Blaze will discard the inmemory state from this build when the build finishes."
            + " Subsequent builds will not have any incrementality with respect to this one."
  )
  public abstract boolean getKeepStateAfterBuild();

  public abstract void setKeepStateAfterBuild(boolean keepStateAfterBuild);
}
