/*
 * An action that takes its input artifacts and produces one properties file as its only output.
 * The constructor fixes the inputs and output and stores the key translation, which kinds of
 * entries to include and how the time stamp is formatted.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import javax.annotation.Nullable;

/** Writes a Java properties file with the build information that its inputs hold. */
public final class WriteBuildInfoPropertiesAction extends AbstractAction {
  /** Formats the build time stamp written into the properties. */
  public interface TimestampFormatter {}

  /**
   * May be null; the constructor stores it without a check.
   */
  @Nullable private final BuildInfoPropertiesTranslator keyTranslations;
  /**
   * The two flags are independent, so volatile and non-volatile entries can each be included or
   * left out.
   */
  private final boolean includeVolatile;
  private final boolean includeNonVolatile;
  private final TimestampFormatter timestampFormatter;

  public WriteBuildInfoPropertiesAction(
      NestedSet<Artifact> inputs,
      Artifact primaryOutput,
      @Nullable BuildInfoPropertiesTranslator keyTranslations,
      boolean includeVolatile,
      boolean includeNonVolatile,
      TimestampFormatter timestampFormatter) {
    // Passes null as the owner and wraps the primary output in a one-element set, so the action
    // has exactly one output.
    super(null, inputs, ImmutableSet.of(primaryOutput));
    this.keyTranslations = keyTranslations;
    this.includeVolatile = includeVolatile;
    this.includeNonVolatile = includeNonVolatile;
    this.timestampFormatter = timestampFormatter;
  }
}
