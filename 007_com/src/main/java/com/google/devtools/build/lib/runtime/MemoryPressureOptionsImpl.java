/*
 * Holds eight memory-pressure settings in plain fields behind the getters of the abstract options
 * class: a high-water-mark memory threshold with minor and full GC drop counts per invocation,
 * garbage-collection thrashing limits and threshold, a churning threshold with an optional
 * variant, and a heap-histogram pattern. Equality and hashing walk the option definitions of the
 * declared class and read values through them, so only values those definitions expose take part.
 * Each setter returns early on an unchanged value and otherwise stores it and calls
 * onOptionChanged; int fields compare by value, while the list, optional and pattern fields
 * compare by reference.
 */
package com.google.devtools.build.lib.runtime;

import com.google.common.collect.ImmutableList;
import com.google.devtools.common.options.RegexPatternOption;

import java.util.OptionalInt;

/**
 * Options class for memory pressure options.
 */
public final class MemoryPressureOptionsImpl extends MemoryPressureOptions {
  private int skyframeHighWaterMarkMemoryThreshold;
  private int skyframeHighWaterMarkMinorGcDropsPerInvocation;
  private int skyframeHighWaterMarkFullGcDropsPerInvocation;
  /**
   * Reference-typed fields like this one start as null until set, so their getters return null
   * before any assignment.
   */
  private ImmutableList<GcThrashingDetector.Limit> gcThrashingLimits;
  private int gcThrashingThreshold;
  private int gcChurningThreshold;
  /**
   * This OptionalInt field is null until set, not empty, so callers of the getter see null before
   * the first assignment.
   */
  private OptionalInt gcChurningThresholdIfMultipleTopLevelTargets;
  private RegexPatternOption jvmHeapHistogramInternalObjectPattern;
  @Override
  public final Class<? extends MemoryPressureOptions> getOptionsClass() {
    return MemoryPressureOptions.class;
  }
  
  @Override
  public final String toString() {
    return MemoryPressureOptions.class.getName() + com.google.devtools.common.options.Options.toMap(this);
  }
  
  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // Accepts only this exact implementation class; other subclasses of the declared options class
    // are never equal.
    if (!(that instanceof MemoryPressureOptionsImpl)) {
      return false;
    }
    MemoryPressureOptionsImpl other = (MemoryPressureOptionsImpl) that;
    for (com.google.devtools.common.options.OptionDefinition def :
        com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Objects.equals treats two null values as equal, so reference fields left unset on both
      // sides still match.
      if (!java.util.Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final int hashCode() {
    // Seeded with this class's hash and folded as 31 * result + value hash per definition; a null
    // value adds 0 and an int value adds itself, so a threshold of 90 adds 90.
    int result = MemoryPressureOptionsImpl.class.hashCode();
    for (com.google.devtools.common.options.OptionDefinition def :
        com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }
  
  @Override
  public int getSkyframeHighWaterMarkMemoryThreshold() {
    return this.skyframeHighWaterMarkMemoryThreshold;
  }
  
  /**
   * Overrides a setter declared on the abstract class, so callers holding the base type can change
   * this threshold.
   */
  @Override
  public void setSkyframeHighWaterMarkMemoryThreshold(int skyframeHighWaterMarkMemoryThreshold) {
    if (this.skyframeHighWaterMarkMemoryThreshold == skyframeHighWaterMarkMemoryThreshold) {
      return;
    }
    this.skyframeHighWaterMarkMemoryThreshold = skyframeHighWaterMarkMemoryThreshold;
    onOptionChanged();
  }
  
  @Override
  public int getSkyframeHighWaterMarkMinorGcDropsPerInvocation() {
    return this.skyframeHighWaterMarkMinorGcDropsPerInvocation;
  }
  
  @Override
  public void setSkyframeHighWaterMarkMinorGcDropsPerInvocation(int skyframeHighWaterMarkMinorGcDropsPerInvocation) {
    if (this.skyframeHighWaterMarkMinorGcDropsPerInvocation == skyframeHighWaterMarkMinorGcDropsPerInvocation) {
      return;
    }
    this.skyframeHighWaterMarkMinorGcDropsPerInvocation = skyframeHighWaterMarkMinorGcDropsPerInvocation;
    onOptionChanged();
  }
  
  @Override
  public int getSkyframeHighWaterMarkFullGcDropsPerInvocation() {
    return this.skyframeHighWaterMarkFullGcDropsPerInvocation;
  }
  
  @Override
  public void setSkyframeHighWaterMarkFullGcDropsPerInvocation(int skyframeHighWaterMarkFullGcDropsPerInvocation) {
    if (this.skyframeHighWaterMarkFullGcDropsPerInvocation == skyframeHighWaterMarkFullGcDropsPerInvocation) {
      return;
    }
    this.skyframeHighWaterMarkFullGcDropsPerInvocation = skyframeHighWaterMarkFullGcDropsPerInvocation;
    onOptionChanged();
  }
  
  @Override
  public ImmutableList<GcThrashingDetector.Limit> getGcThrashingLimits() {
    return this.gcThrashingLimits;
  }
  
  public void setGcThrashingLimits(ImmutableList<GcThrashingDetector.Limit> gcThrashingLimits) {
    // Compared by reference, so passing a different but equal list still stores it and triggers
    // onOptionChanged.
    if (this.gcThrashingLimits == gcThrashingLimits) {
      return;
    }
    this.gcThrashingLimits = gcThrashingLimits;
    onOptionChanged();
  }
  
  @Override
  public int getGcThrashingThreshold() {
    return this.gcThrashingThreshold;
  }
  
  public void setGcThrashingThreshold(int gcThrashingThreshold) {
    if (this.gcThrashingThreshold == gcThrashingThreshold) {
      return;
    }
    this.gcThrashingThreshold = gcThrashingThreshold;
    onOptionChanged();
  }
  
  @Override
  public int getGcChurningThreshold() {
    return this.gcChurningThreshold;
  }
  
  public void setGcChurningThreshold(int gcChurningThreshold) {
    if (this.gcChurningThreshold == gcChurningThreshold) {
      return;
    }
    this.gcChurningThreshold = gcChurningThreshold;
    onOptionChanged();
  }
  
  @Override
  public OptionalInt getGcChurningThresholdIfMultipleTopLevelTargets() {
    return this.gcChurningThresholdIfMultipleTopLevelTargets;
  }
  
  public void setGcChurningThresholdIfMultipleTopLevelTargets(OptionalInt gcChurningThresholdIfMultipleTopLevelTargets) {
    // Reference comparison: two distinct OptionalInt objects with the same content count as a
    // change.
    if (this.gcChurningThresholdIfMultipleTopLevelTargets == gcChurningThresholdIfMultipleTopLevelTargets) {
      return;
    }
    this.gcChurningThresholdIfMultipleTopLevelTargets = gcChurningThresholdIfMultipleTopLevelTargets;
    onOptionChanged();
  }
  
  @Override
  public RegexPatternOption getJvmHeapHistogramInternalObjectPattern() {
    return this.jvmHeapHistogramInternalObjectPattern;
  }
  
  public void setJvmHeapHistogramInternalObjectPattern(RegexPatternOption jvmHeapHistogramInternalObjectPattern) {
    // Also compared by reference, so a newly built pattern equal to the current one still signals
    // a change.
    if (this.jvmHeapHistogramInternalObjectPattern == jvmHeapHistogramInternalObjectPattern) {
      return;
    }
    this.jvmHeapHistogramInternalObjectPattern = jvmHeapHistogramInternalObjectPattern;
    onOptionChanged();
  }
}
