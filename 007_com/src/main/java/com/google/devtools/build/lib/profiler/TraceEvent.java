/*
 * Holds one trace profile event as an immutable value built through create. create hands its
 * twelve arguments, in accessor order, to the AutoValue_ class.
 */
package com.google.devtools.build.lib.profiler;

import com.google.common.collect.ImmutableMap;
import java.time.Duration;
import javax.annotation.Nullable;

/** One event of a JSON trace profile. */
public abstract class TraceEvent {
  public abstract @Nullable String category();
  public abstract String name();
  public abstract @Nullable String type();
  public abstract @Nullable Duration timestamp();
  public abstract @Nullable Duration duration();
  /**
   * Process and thread ids are primitives and so always present, unlike the nullable text fields
   * around them. name is the only other field that allows no null.
   */
  public abstract long processId();
  public abstract long threadId();
  /**
   * Null means no arguments were given, which differs from an empty map.
   */
  public abstract @Nullable ImmutableMap<String, Object> args();
  public abstract @Nullable String primaryOutputPath();
  public abstract @Nullable String targetLabel();
  public abstract @Nullable String mnemonic();
  public abstract @Nullable String configuration();

  public static TraceEvent create(
      @Nullable String category,
      String name,
      @Nullable String type,
      @Nullable Duration timestamp,
      @Nullable Duration duration,
      long processId,
      long threadId,
      @Nullable ImmutableMap<String, Object> args,
      @Nullable String primaryOutputPath,
      @Nullable String targetLabel,
      @Nullable String mnemonic,
      @Nullable String configuration) {
    return new AutoValue_TraceEvent(
        category, name, type, timestamp, duration, processId, threadId, args, primaryOutputPath,
        targetLabel, mnemonic, configuration);
  }
}
