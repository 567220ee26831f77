/*
 * Describes what a toolchain context is resolved for: a configuration, the required toolchain
 * types, extra execution constraint labels, an optional forced execution platform and a debug
 * switch. Instances come from builder(), which returns an AutoValue_ToolchainContextKey.Builder
 * that implements the abstract setters.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.ToolchainTypeRequirement;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.config.BuildConfigurationKey;
import java.util.Optional;

/** Names a toolchain context: the configuration, toolchain types and execution constraints. */
public abstract class ToolchainContextKey {
  public abstract BuildConfigurationKey configurationKey();

  abstract ImmutableSet<ToolchainTypeRequirement> toolchainTypes();

  abstract ImmutableSet<Label> execConstraintLabels();

  /**
   * Empty when no platform was forced; the matching builder setter takes a plain Label.
   */
  abstract Optional<Label> forceExecutionPlatform();

  public abstract boolean debugTarget();

  public static Builder builder() {
    return new AutoValue_ToolchainContextKey.Builder();
  }

  /** Builds a {@link ToolchainContextKey}; all but the forced execution platform are required. */
  public abstract static class Builder {
    public abstract Builder configurationKey(BuildConfigurationKey configurationKey);

    public abstract Builder toolchainTypes(ImmutableSet<ToolchainTypeRequirement> toolchainTypes);

    /**
     * The varargs overloads let callers list a few requirements or labels without building an
     * ImmutableSet first.
     */
    public abstract Builder toolchainTypes(ToolchainTypeRequirement... toolchainTypes);

    public abstract Builder execConstraintLabels(ImmutableSet<Label> execConstraintLabels);

    public abstract Builder execConstraintLabels(Label... execConstraintLabels);

    public abstract Builder forceExecutionPlatform(Label forceExecutionPlatform);

    public abstract Builder debugTarget(boolean debugTarget);

    abstract ToolchainContextKey autoBuild();

    /**
     * The public entry point; it returns autoBuild() unchanged.
     */
    public ToolchainContextKey build() {
      return autoBuild();
    }
  }
}
