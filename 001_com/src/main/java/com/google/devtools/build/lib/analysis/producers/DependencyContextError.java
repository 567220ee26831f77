/*
 * Wraps exactly one of four failures met while computing a target's dependency context: a
 * toolchain failure, a configured-value creation failure, an incompatible target, or an attribute
 * validation failure. Each static factory takes one exception and forwards it to
 * AutoOneOf_DependencyContextError. kind() names the variant held, and callers switch on it to
 * choose which of the four accessors to read.
 */
package com.google.devtools.build.lib.analysis.producers;

import com.google.devtools.build.lib.analysis.constraints.IncompatibleTargetChecker;
import com.google.devtools.build.lib.packages.ConfiguredAttributeMapper;
import com.google.devtools.build.lib.skyframe.ConfiguredValueCreationException;
import com.google.devtools.build.lib.skyframe.toolchains.ToolchainException;

/** Why the context of a target's dependencies could not be computed. */
public abstract class DependencyContextError {
  /** The variant held. */
  public enum Kind {
    TOOLCHAIN,
    CONFIGURED_VALUE_CREATION,
    INCOMPATIBLE_TARGET,
    VALIDATION
  }

  /**
   * Each Kind constant pairs by name with one accessor and one factory, so a new variant needs all
   * three.
   */
  public abstract Kind kind();

  public abstract ToolchainException toolchain();

  public abstract ConfiguredValueCreationException configuredValueCreation();

  public abstract IncompatibleTargetChecker.IncompatibleTargetException incompatibleTarget();

  public abstract ConfiguredAttributeMapper.ValidationException validation();

  public static DependencyContextError toolchain(ToolchainException toolchain) {
    return AutoOneOf_DependencyContextError.toolchain(toolchain);
  }

  public static DependencyContextError configuredValueCreation(ConfiguredValueCreationException configuredValueCreation) {
    return AutoOneOf_DependencyContextError.configuredValueCreation(configuredValueCreation);
  }

  public static DependencyContextError incompatibleTarget(IncompatibleTargetChecker.IncompatibleTargetException incompatibleTarget) {
    return AutoOneOf_DependencyContextError.incompatibleTarget(incompatibleTarget);
  }

  public static DependencyContextError validation(ConfiguredAttributeMapper.ValidationException validation) {
    return AutoOneOf_DependencyContextError.validation(validation);
  }
}
