/*
 * Stores the single combined-report setting for coverage reporting. equals, hashCode and toString
 * go through the option definitions of the nested Options type, and the setter calls
 * onOptionChanged only when the value changes.
 */
package com.google.devtools.build.lib.bazel.coverage;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

public final class BazelCoverageReportModule_OptionsImpl extends BazelCoverageReportModule.Options {
  /**
   * Null until setCombinedReport is called; the getter returns that null unchanged.
   */
  private BazelCoverageReportModule.ReportType combinedReport;

  @Override
  public final Class<? extends BazelCoverageReportModule.Options> getOptionsClass() {
    // Names the nested base type, so definition lookups use it rather than this subclass.
    return BazelCoverageReportModule.Options.class;
  }

  @Override
  public final String toString() {
    return BazelCoverageReportModule.Options.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // Only instances of this final class can be equal, and then only if every option value matches
    // under Objects.equals.
    if (that instanceof BazelCoverageReportModule_OptionsImpl other) {
      for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
        if (!java.util.Objects.equals(def.getValue(this), def.getValue(other))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The class hash seeds the result, and each option value is folded in as 31 * result + hash,
    // with null counting as 0.
    int result = BazelCoverageReportModule_OptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = (31 * result) + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  @Override
  public BazelCoverageReportModule.ReportType getCombinedReport() {
    return combinedReport;
  }

  public void setCombinedReport(BazelCoverageReportModule.ReportType combinedReport) {
    // Enum identity is value equality, so this skips both storing and notifying when the same
    // report type is set again.
    if (this.combinedReport != combinedReport) {
      this.combinedReport = combinedReport;
      onOptionChanged();
    }
  }
}
