/*
 * Declares the command-line options behind coverage: two labels naming the tools that generate
 * coverage output and the coverage report. Each is parsed by the label converter. The enclosing
 * class has only a private constructor and is never instantiated.
 */
package com.google.devtools.build.lib.analysis.test;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** The coverage configuration; here, the options it is made from. */
public final class CoverageConfiguration {
  private CoverageConfiguration() {}

  /** Options of coverage collection. */
  @OptionsClass
  public abstract static class CoverageOptions extends OptionsBase {
    /**
     * A default of "null" leaves the option null until the flag is given, and a given value must
     * parse as a label.
     */
    @Option(
        name = "coverage_output_generator",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Coverage output generator.")
    public abstract Label getCoverageOutputGenerator();

    /**
     * Follows the same conventions as the output generator option above.
     */
    @Option(
        name = "coverage_report_generator",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Coverage report generator.")
    public abstract Label getCoverageReportGenerator();
}
}
