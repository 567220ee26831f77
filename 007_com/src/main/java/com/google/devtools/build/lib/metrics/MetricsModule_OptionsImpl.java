/*
 * Holds the two boolean options of MetricsModule.Options in private fields, each read through an
 * overriding getter and written through a public setter that calls onOptionChanged only when the
 * stored value actually flips. equals, hashCode and toString do not touch the fields directly;
 * they walk the OptionDefinition list for getOptionsClass() and read each value through
 * def.getValue, so they follow whatever definitions that class declares.
 */
package com.google.devtools.build.lib.metrics;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

public final class MetricsModule_OptionsImpl extends MetricsModule.Options {
  @Override
  public Class<? extends MetricsModule.Options> getOptionsClass() {
    return MetricsModule.Options.class;
  }

  @Override
  public String toString() {
    return MetricsModule.Options.class.getName() + Options.toMap(this);
  }

  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof MetricsModule_OptionsImpl)) {
      return false;
    }
    MetricsModule_OptionsImpl other = (MetricsModule_OptionsImpl) that;
    // Values are compared with Objects.equals, so two null values match, and the first definition
    // whose values differ ends the loop with false.
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = MetricsModule_OptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // The hash is seeded with this class's hash, then folded with a 31 multiplier over the
      // values in definition order. Two instances that pass equals read identical values, so they
      // get the same hash.
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  private boolean recordMetricsForAllMnemonics;

  @Override
  public boolean getRecordMetricsForAllMnemonics() {
    return recordMetricsForAllMnemonics;
  }

  public void setRecordMetricsForAllMnemonics(boolean recordMetricsForAllMnemonics) {
    // Writing the value already held, such as false over false, leaves changed false and skips the
    // onOptionChanged call.
    boolean changed =
        this.recordMetricsForAllMnemonics != recordMetricsForAllMnemonics;
    this.recordMetricsForAllMnemonics = recordMetricsForAllMnemonics;
    if (changed) {
      onOptionChanged();
    }
  }

  private boolean recordSkyframeMetrics;

  @Override
  public boolean getRecordSkyframeMetrics() {
    return recordSkyframeMetrics;
  }

  public void setRecordSkyframeMetrics(boolean recordSkyframeMetrics) {
    boolean changed =
        this.recordSkyframeMetrics != recordSkyframeMetrics;
    this.recordSkyframeMetrics = recordSkyframeMetrics;
    if (changed) {
      onOptionChanged();
    }
  }
}
