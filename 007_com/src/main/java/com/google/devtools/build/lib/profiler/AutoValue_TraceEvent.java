/*
 * Represents one profiler trace event as an immutable value. It has a required name plus optional
 * category, type, timing, process and thread ids, structured args and further optional strings for
 * output path, target label, mnemonic and configuration. Only name is checked for null, so equals
 * and hashCode guard every other reference field. Equality and hashing cover all twelve fields in
 * the same order, so two events are equal only when each field matches.
 */
package com.google.devtools.build.lib.profiler;

import com.google.common.collect.ImmutableMap;

import java.time.Duration;

import javax.annotation.Nullable;

final class AutoValue_TraceEvent extends TraceEvent {

  private final @Nullable String category;

  private final String name;

  private final @Nullable String type;

  private final @Nullable Duration timestamp;

  private final @Nullable Duration duration;

  private final long processId;

  private final long threadId;

  private final @Nullable ImmutableMap<String, Object> args;

  private final @Nullable String primaryOutputPath;

  private final @Nullable String targetLabel;

  private final @Nullable String mnemonic;

  private final @Nullable String configuration;

  /**
   * The argument order matches the field order, and the two ids are primitives, so only reference
   * arguments can be missing.
   */
  AutoValue_TraceEvent(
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
    this.category = category;
    // name is the only field rejected when null; every other argument, including the args map, is
    // stored as given.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.type = type;
    this.timestamp = timestamp;
    this.duration = duration;
    this.processId = processId;
    this.threadId = threadId;
    this.args = args;
    this.primaryOutputPath = primaryOutputPath;
    this.targetLabel = targetLabel;
    this.mnemonic = mnemonic;
    this.configuration = configuration;
  }

  /**
   * Event category as a plain string.
   */
  @Override
  public @Nullable String category() {
    return category;
  }

  /**
   * Event name as plain string.
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * The event type.
   */
  @Override
  public @Nullable String type() {
    return type;
  }

  /**
   * The timestamp at which this event was recorded.
   */
  @Override
  public @Nullable Duration timestamp() {
    return timestamp;
  }

  /**
   * The time taken by this event.
   */
  @Override
  public @Nullable Duration duration() {
    return duration;
  }

  /**
   * The ID of the process in which this event was recorded.
   */
  @Override
  public long processId() {
    return processId;
  }

  /**
   * The ID of the thread on which this event was recorded.
   */
  @Override
  public long threadId() {
    return threadId;
  }

  /**
   * Optional auxiliary (structured) details.
   */
  @Override
  public @Nullable ImmutableMap<String, Object> args() {
    return args;
  }

  @Override
  public @Nullable String primaryOutputPath() {
    return primaryOutputPath;
  }

  @Override
  public @Nullable String targetLabel() {
    return targetLabel;
  }

  @Override
  public @Nullable String mnemonic() {
    return mnemonic;
  }

  @Override
  public @Nullable String configuration() {
    return configuration;
  }

  @Override
  public String toString() {
    // Nullable fields print as "null", and args prints using the map's own toString.
    return "TraceEvent{"
        + "category=" + category + ", "
        + "name=" + name + ", "
        + "type=" + type + ", "
        + "timestamp=" + timestamp + ", "
        + "duration=" + duration + ", "
        + "processId=" + processId + ", "
        + "threadId=" + threadId + ", "
        + "args=" + args + ", "
        + "primaryOutputPath=" + primaryOutputPath + ", "
        + "targetLabel=" + targetLabel + ", "
        + "mnemonic=" + mnemonic + ", "
        + "configuration=" + configuration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TraceEvent) {
      TraceEvent that = (TraceEvent) o;
      // Null-aware comparisons let two events with the same missing fields be equal, so two null
      // durations match but null against Duration.ZERO does not. args is compared as a map, so
      // entry order does not matter and each value's equals decides.
      return (this.category == null ? that.category() == null : this.category.equals(that.category()))
          && this.name.equals(that.name())
          && (this.type == null ? that.type() == null : this.type.equals(that.type()))
          && (this.timestamp == null ? that.timestamp() == null : this.timestamp.equals(that.timestamp()))
          && (this.duration == null ? that.duration() == null : this.duration.equals(that.duration()))
          && this.processId == that.processId()
          && this.threadId == that.threadId()
          && (this.args == null ? that.args() == null : this.args.equals(that.args()))
          && (this.primaryOutputPath == null ? that.primaryOutputPath() == null : this.primaryOutputPath.equals(that.primaryOutputPath()))
          && (this.targetLabel == null ? that.targetLabel() == null : this.targetLabel.equals(that.targetLabel()))
          && (this.mnemonic == null ? that.mnemonic() == null : this.mnemonic.equals(that.mnemonic()))
          && (this.configuration == null ? that.configuration() == null : this.configuration.equals(that.configuration()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each null field contributes 0 before the next multiply by 1000003.
    h$ ^= (category == null) ? 0 : category.hashCode();
    h$ *= 1000003;
    // name needs no null guard because the constructor rejects null.
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (timestamp == null) ? 0 : timestamp.hashCode();
    h$ *= 1000003;
    h$ ^= (duration == null) ? 0 : duration.hashCode();
    h$ *= 1000003;
    // processId and threadId are folded to int as Long.hashCode does, so a small id such as 42
    // contributes 42 unchanged.
    h$ ^= (int) ((processId >>> 32) ^ processId);
    h$ *= 1000003;
    h$ ^= (int) ((threadId >>> 32) ^ threadId);
    h$ *= 1000003;
    // args contributes the map's hashCode, which follows the Map contract of summing entry hashes,
    // so it agrees with the map-based equality.
    h$ ^= (args == null) ? 0 : args.hashCode();
    h$ *= 1000003;
    h$ ^= (primaryOutputPath == null) ? 0 : primaryOutputPath.hashCode();
    h$ *= 1000003;
    h$ ^= (targetLabel == null) ? 0 : targetLabel.hashCode();
    h$ *= 1000003;
    h$ ^= (mnemonic == null) ? 0 : mnemonic.hashCode();
    h$ *= 1000003;
    h$ ^= (configuration == null) ? 0 : configuration.hashCode();
    return h$;
  }

}
