/*
 * Declares three boolean flags for test summaries, each false by default. Only verbose_summary has
 * a setter, so the other two cannot be changed through this class once parsed.
 */
package com.google.devtools.build.lib.runtime;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Options of test summary. */
@OptionsClass
public abstract class TestSummaryOptions extends OptionsBase {
  @Option(
      name = "verbose_summary",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Verbose summary.")
  public abstract boolean getVerboseSummary();

  /**
   * The only setter in this class; it lets code overwrite verbose_summary after parsing.
   */
  public abstract void setVerboseSummary(boolean value);

  /**
   * Independent of verbose_summary: setting either flag leaves the other at its own value.
   */
  @Option(
      name = "test_verbose_timeout_warnings",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Test verbose timeout warnings.")
  public abstract boolean getTestVerboseTimeoutWarnings();

  @Option(
      name = "print_relative_test_log_paths",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Print relative test log paths.")
  public abstract boolean getPrintRelativeTestLogPaths();
}
