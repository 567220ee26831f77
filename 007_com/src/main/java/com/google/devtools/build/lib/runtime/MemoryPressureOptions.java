/*
 * Declares the flags for handling memory pressure. The three skyframe high water mark settings
 * each come with an abstract setter, so code can overwrite the parsed value. The four garbage
 * collection settings and the heap histogram pattern have no setter here. The options parser fills
 * every value from its annotation, and the gc_thrashing_limits list holds
 * GcThrashingDetector.Limit records.
 */
package com.google.devtools.build.lib.runtime;

import com.google.common.collect.ImmutableList;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.RegexPatternOption;
import java.util.List;
import java.util.OptionalInt;

/** Options of memory pressure. */
@OptionsClass
public abstract class MemoryPressureOptions extends OptionsBase {
  /**
   * Defaults to 0. Like the two drop counts below it, this int comes paired with a setter, unlike
   * the gc flags further down.
   */
  @Option(
      name = "skyframe_high_water_mark_memory_threshold",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Skyframe high water mark memory threshold.")
  public abstract int getSkyframeHighWaterMarkMemoryThreshold();

  public abstract void setSkyframeHighWaterMarkMemoryThreshold(int value);

  @Option(
      name = "skyframe_high_water_mark_minor_gc_drops_per_invocation",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Skyframe high water mark minor gc drops per invocation.")
  public abstract int getSkyframeHighWaterMarkMinorGcDropsPerInvocation();

  public abstract void setSkyframeHighWaterMarkMinorGcDropsPerInvocation(int value);

  @Option(
      name = "skyframe_high_water_mark_full_gc_drops_per_invocation",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Skyframe high water mark full gc drops per invocation.")
  public abstract int getSkyframeHighWaterMarkFullGcDropsPerInvocation();

  public abstract void setSkyframeHighWaterMarkFullGcDropsPerInvocation(int value);

  /**
   * With allowMultiple the flag may be repeated, and each occurrence adds one Limit to the list.
   * The Limit constructor rejects a zero or negative period and a count below 1, so every element
   * holds a positive period and count. Limit.Converter reads text such as 60s:2: the colon sits at
   * index 3 with s just before it, so the period is 60 seconds and the count is 2.
   */
  @Option(
      name = "gc_thrashing_limits",
      defaultValue = "null",
      allowMultiple = true,
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Gc thrashing limits.")
  public abstract ImmutableList<GcThrashingDetector.Limit> getGcThrashingLimits();

  /**
   * A single int with default 0 and no setter; it is separate from the list of limits above.
   */
  @Option(
      name = "gc_thrashing_threshold",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Gc thrashing threshold.")
  public abstract int getGcThrashingThreshold();

  @Option(
      name = "gc_churning_threshold",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Gc churning threshold.")
  public abstract int getGcChurningThreshold();

  /**
   * Unlike the int gc_churning_threshold above, this option's type is OptionalInt, which can hold
   * no value at all, and its default text is null rather than a number.
   */
  @Option(
      name = "gc_churning_threshold_if_multiple_top_level_targets",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Gc churning threshold if multiple top level targets.")
  public abstract OptionalInt getGcChurningThresholdIfMultipleTopLevelTargets();

  /**
   * Default text null. The pattern is wrapped in RegexPatternOption instead of being held as a raw
   * string.
   */
  @Option(
      name = "jvm_heap_histogram_internal_object_pattern",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Jvm heap histogram internal object pattern.")
  public abstract RegexPatternOption getJvmHeapHistogramInternalObjectPattern();
}
