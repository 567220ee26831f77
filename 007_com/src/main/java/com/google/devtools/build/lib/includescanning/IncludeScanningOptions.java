/*
 * Declares four command-line options of include scanning as abstract getters under @Option, two
 * boolean flags and two integer ones. Each default is given as text. Unlike LocalExecutionOptions,
 * no setters are declared, so this class offers only reads of the values.
 */
package com.google.devtools.build.lib.includescanning;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Options of include scanning. */
@OptionsClass
public abstract class IncludeScanningOptions extends OptionsBase {
  /**
   * Boolean flag, off unless set.
   */
  @Option(
      name = "in_memory_includes_files",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "In memory includes files.")
  public abstract boolean getInMemoryIncludesFiles();

  /**
   * Integer flag whose default is the text 0.
   */
  @Option(
      name = "experimental_remote_extraction_threshold",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental remote extraction threshold.")
  public abstract int getExperimentalRemoteExtractionThreshold();

  /**
   * Integer flag whose default is the text 0.
   */
  @Option(
      name = "include_scanning_parallelism",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include scanning parallelism.")
  public abstract int getIncludeScanningParallelism();

  /**
   * Boolean flag, off unless set.
   */
  @Option(
      name = "experimental_reuse_include_scanning_threads",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental reuse include scanning threads.")
  public abstract boolean getExperimentalReuseIncludeScanningThreads();
}
