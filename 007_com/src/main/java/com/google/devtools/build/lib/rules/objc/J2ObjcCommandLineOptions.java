/*
 * Declares two J2ObjC options that the options framework fills from the command line: a list of
 * translation flags and the label of a dead code report.
 */
package com.google.devtools.build.lib.rules.objc;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import java.util.List;

/** Options of the J2ObjC translation. */
@OptionsClass
public abstract class J2ObjcCommandLineOptions extends OptionsBase {
  /**
   * allowMultiple makes the flag repeatable, with each occurrence adding to the list in command
   * line order.
   */
  @Option(
      name = "translation_flags",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Translation flags.")
  public abstract List<String> getTranslationFlags();

  /**
   * LabelConverter parses the flag's text into a Label; with the "null" default, no label is set
   * unless the flag is given.
   */
  @Option(
      name = "dead_code_report",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Dead code report.")
  public abstract Label getDeadCodeReport();
}
