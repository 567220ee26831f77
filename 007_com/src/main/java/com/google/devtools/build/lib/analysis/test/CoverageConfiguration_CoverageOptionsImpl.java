/*
 * Holds the two coverage label options and builds toString, equality and hashing from the option
 * definitions that OptionDefinition reports for CoverageOptions, reading each value from the
 * object. Each setter stores a new label and calls onOptionChanged only when the reference differs
 * from the stored one.
 */
package com.google.devtools.build.lib.analysis.test;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

/**
 * Implementation of {@code CoverageOptions}.
 */
public final class CoverageConfiguration_CoverageOptionsImpl extends CoverageConfiguration.CoverageOptions {

  @Override
  public final Class<? extends CoverageConfiguration.CoverageOptions> getOptionsClass() {
    return CoverageConfiguration.CoverageOptions.class;
  }

  @Override
  public final String toString() {
    // The option map from Options.toMap is appended directly after the class name.
    return CoverageConfiguration.CoverageOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this ==  that) {
      return true;
    }
    // Equality requires this same implementation class, so any other CoverageOptions subclass
    // compares unequal even with identical values.
    if (!(that instanceof CoverageConfiguration_CoverageOptionsImpl other)) {
      return false;
    }
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Seeds with the class hash, then folds each value as 31*result plus its hash; a null value
    // contributes 0, so one null option gives 31*seed.
    int result = CoverageConfiguration_CoverageOptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }
    return result;
  }

    @Override
    public Label getCoverageOutputGenerator() {
    return coverageOutputGenerator;
  }
    @Override
    public Label getCoverageReportGenerator() {
    return coverageReportGenerator;
  }

  private Label coverageOutputGenerator;
  private Label coverageReportGenerator;

  /**
   * Set the value for coverageOutputGenerator;
   */
  public void setCoverageOutputGenerator(Label coverageOutputGenerator) {
    // Reference comparison: an equal but distinct Label still counts as a change, while passing
    // the stored instance does nothing.
    if (this.coverageOutputGenerator != coverageOutputGenerator) {
      this.coverageOutputGenerator = coverageOutputGenerator;
      onOptionChanged();
    }
  }

  /**
   * Set the value for coverageReportGenerator;
   */
  public void setCoverageReportGenerator(Label coverageReportGenerator) {
    if (this.coverageReportGenerator != coverageReportGenerator) {
      this.coverageReportGenerator = coverageReportGenerator;
      onOptionChanged();
    }
  }
}
