/*
 * Declares one command-line option, --workspace_rules_log_file, which the options parser reads
 * into the abstract getter below.
 */
package com.google.devtools.build.lib.bazel.debug;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Options that debug the build's rules. */
@OptionsClass
public abstract class DebuggingOptions extends OptionsBase {
  /**
   * With default null the getter returns null when the flag is absent. When the flag is given,
   * PathFragmentConverter turns its text into a PathFragment.
   */
  @Option(
      name = "workspace_rules_log_file",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Workspace rules log file.")
  public abstract PathFragment getWorkspaceRulesLogFile();
}
