/*
 * Declares the error that can end the production of a target with its configuration, as a one-of
 * over three exceptions: configured-value creation, NoSuchThingException and an inconsistent null
 * configuration. The outer class holds no state and cannot be instantiated. The nested
 * TargetAndConfigurationError is built through static factories that forward to
 * AutoOneOf_TargetAndConfigurationProducer_TargetAndConfigurationError, and it is read by
 * switching on kind().
 */
package com.google.devtools.build.lib.analysis.producers;

import com.google.devtools.build.lib.analysis.InconsistentNullConfigException;
import com.google.devtools.build.lib.packages.NoSuchThingException;
import com.google.devtools.build.lib.skyframe.ConfiguredValueCreationException;

/** Produces a target together with its configuration. */
public final class TargetAndConfigurationProducer {
  private TargetAndConfigurationProducer() {}

  /** Why a target and its configuration could not be produced. */
  public abstract static class TargetAndConfigurationError {
    /** The variant held. */
    public enum Kind {
      CONFIGURED_VALUE_CREATION,
      NO_SUCH_THING,
      INCONSISTENT_NULL_CONFIG
    }

    /**
     * Names the single variant held; read only the accessor whose name matches it.
     */
    public abstract Kind kind();

    public abstract ConfiguredValueCreationException configuredValueCreation();

    public abstract NoSuchThingException noSuchThing();

    public abstract InconsistentNullConfigException inconsistentNullConfig();

    public static TargetAndConfigurationError configuredValueCreation(ConfiguredValueCreationException configuredValueCreation) {
      return AutoOneOf_TargetAndConfigurationProducer_TargetAndConfigurationError.configuredValueCreation(configuredValueCreation);
    }

    public static TargetAndConfigurationError noSuchThing(NoSuchThingException noSuchThing) {
      return AutoOneOf_TargetAndConfigurationProducer_TargetAndConfigurationError.noSuchThing(noSuchThing);
    }

    public static TargetAndConfigurationError inconsistentNullConfig(InconsistentNullConfigException inconsistentNullConfig) {
      return AutoOneOf_TargetAndConfigurationProducer_TargetAndConfigurationError.inconsistentNullConfig(inconsistentNullConfig);
    }
  }
}
