package com.google.devtools.build.lib.bazel.coverage;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.runtime.BlazeModule;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Adds the combined coverage report's options to the coverage command. */
public final class BazelCoverageReportModule extends BlazeModule {
  /** The kinds of combined coverage report. */
  public enum ReportType {
    /** No combined report. */
    NONE,
    /** One lcov report of all tests. */
    LCOV
  }

  /** Options of bazel coverage report module. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    @Option(
        name = "combined_report",
        defaultValue = "none",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "The kind of combined coverage report.")
    public abstract BazelCoverageReportModule.ReportType getCombinedReport();
  }

  @Override
  public Iterable<Class<? extends OptionsBase>> getCommandOptions(Command command) {
    return command.name().equals("coverage") ? ImmutableList.of(Options.class) : ImmutableList.of();
  }
}
