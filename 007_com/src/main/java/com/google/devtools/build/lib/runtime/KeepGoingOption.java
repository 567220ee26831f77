/*
 * Declares the keep_going boolean command-line option as an abstract getter whose annotation
 * carries all its parsing metadata, leaving storage and identity to a concrete subclass.
 */
package com.google.devtools.build.lib.runtime;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Command-line options for "--keep_going" shared by multiple commands. */
@OptionsClass
public abstract class KeepGoingOption extends OptionsBase {
  /**
   * Parsed from the default string "false" and also accepted as the one-letter abbreviation k; the
   * effect tag classes it as changing how eagerly a command exits.
   */
  @Option(
      name = "keep_going",
      abbrev = 'k',
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.EXECUTION_STRATEGY,
      effectTags = {OptionEffectTag.EAGERNESS_TO_EXIT},
      help =
          "Continue as much as possible after an error.  While the target that failed and those"
              + " that depend on it cannot be analyzed, other prerequisites of these targets can"
              + " be.")
  public abstract boolean getKeepGoing();
}
