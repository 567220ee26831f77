/*
 * Declares one boolean command-line option for Android builds in an options class that the options
 * framework fills in through its annotated abstract getter. The outer class has a private
 * constructor and serves only as a namespace for that options class.
 */
package com.google.devtools.build.lib.rules.android;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** The build's Android settings. */
public final class BazelAndroidConfiguration {
  private BazelAndroidConfiguration() {}

  /** Options of bazel android configuration. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    /**
     * Reads as false whenever the flag is not given on the command line.
     */
    @Option(
        name = "merge_android_manifest_permissions",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Merge android manifest permissions.")
    public abstract boolean getMergeAndroidManifestPermissions();
  }
}
