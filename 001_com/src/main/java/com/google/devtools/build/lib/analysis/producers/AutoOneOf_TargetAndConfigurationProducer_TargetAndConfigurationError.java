/*
 * Represents exactly one of three failures for
 * TargetAndConfigurationProducer.TargetAndConfigurationError: a ConfiguredValueCreationException,
 * a NoSuchThingException or an InconsistentNullConfigException. Callers build a value through the
 * matching static factory. Each factory rejects null and wraps the exception in its own private
 * subclass. A reader checks kind() first and then calls the matching accessor, because Parent_
 * makes every other accessor throw. Equality depends on the kind and the wrapped exception, while
 * hashing uses only the wrapped exception.
 */
package com.google.devtools.build.lib.analysis.producers;

import com.google.devtools.build.lib.analysis.InconsistentNullConfigException;
import com.google.devtools.build.lib.packages.NoSuchThingException;
import com.google.devtools.build.lib.skyframe.ConfiguredValueCreationException;

/**
 * Only a holder for the factories and private subclasses; the private constructor keeps it from
 * being instantiated.
 */
final class AutoOneOf_TargetAndConfigurationProducer_TargetAndConfigurationError {
  private AutoOneOf_TargetAndConfigurationProducer_TargetAndConfigurationError() {}

  /**
   * Null is rejected here, so the field held by each subclass is never null, and equals, hashCode
   * and toString can use it without null checks.
   */
  static TargetAndConfigurationProducer.TargetAndConfigurationError configuredValueCreation(
      ConfiguredValueCreationException configuredValueCreation) {
    if (configuredValueCreation == null) {
      throw new NullPointerException();
    }
    return new Impl_configuredValueCreation(configuredValueCreation);
  }

  /**
   * Same null rule as the other two factories; the result reports NO_SUCH_THING from kind().
   */
  static TargetAndConfigurationProducer.TargetAndConfigurationError noSuchThing(
      NoSuchThingException noSuchThing) {
    if (noSuchThing == null) {
      throw new NullPointerException();
    }
    return new Impl_noSuchThing(noSuchThing);
  }

  static TargetAndConfigurationProducer.TargetAndConfigurationError inconsistentNullConfig(
      InconsistentNullConfigException inconsistentNullConfig) {
    if (inconsistentNullConfig == null) {
      throw new NullPointerException();
    }
    return new Impl_inconsistentNullConfig(inconsistentNullConfig);
  }

  /**
   * Supplies a throwing default for all three accessors, and each subclass overrides only the one
   * it holds. For example, calling noSuchThing() on a CONFIGURED_VALUE_CREATION value throws
   * UnsupportedOperationException, with the kind's toString as its message.
   */
  private abstract static class Parent_ extends TargetAndConfigurationProducer.TargetAndConfigurationError {
    @Override
    public ConfiguredValueCreationException configuredValueCreation() {
      throw new UnsupportedOperationException(kind().toString());
    }

    @Override
    public NoSuchThingException noSuchThing() {
      throw new UnsupportedOperationException(kind().toString());
    }

    @Override
    public InconsistentNullConfigException inconsistentNullConfig() {
      throw new UnsupportedOperationException(kind().toString());
    }
  }

  /**
   * Holds the configured value creation alternative; its kind is fixed as
   * CONFIGURED_VALUE_CREATION.
   */
  private static final class Impl_configuredValueCreation extends AutoOneOf_TargetAndConfigurationProducer_TargetAndConfigurationError.Parent_ {
    private final ConfiguredValueCreationException configuredValueCreation;

    Impl_configuredValueCreation(ConfiguredValueCreationException configuredValueCreation) {
      this.configuredValueCreation = configuredValueCreation;
    }

    @Override
    public ConfiguredValueCreationException configuredValueCreation() {
      return configuredValueCreation;
    }

    @Override
    public String toString() {
      return "TargetAndConfigurationError{"
          + "configuredValueCreation=" + configuredValueCreation
          + "}";
    }

    @Override
    public boolean equals(Object x) {
      // Any TargetAndConfigurationError can match, not just this subclass. The kinds are compared
      // first, so the && short-circuits and the other side's accessor, which would throw for a
      // different kind, is never called.
      if (x instanceof TargetAndConfigurationProducer.TargetAndConfigurationError) {
        TargetAndConfigurationProducer.TargetAndConfigurationError that = (TargetAndConfigurationProducer.TargetAndConfigurationError) x;
        return this.kind() == that.kind()
            && this.configuredValueCreation.equals(that.configuredValueCreation());
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // The hash uses only the wrapped exception. Values of different kinds still compare unequal
      // through the kind check in equals.
      return configuredValueCreation.hashCode();
    }

    @Override
    public TargetAndConfigurationProducer.TargetAndConfigurationError.Kind kind() {
      return TargetAndConfigurationProducer.TargetAndConfigurationError.Kind.CONFIGURED_VALUE_CREATION;
    }
  }

  /**
   * Holds the NoSuchThingException alternative; it follows the same equals, hashCode and toString
   * pattern as the other two subclasses.
   */
  private static final class Impl_noSuchThing extends AutoOneOf_TargetAndConfigurationProducer_TargetAndConfigurationError.Parent_ {
    private final NoSuchThingException noSuchThing;

    Impl_noSuchThing(NoSuchThingException noSuchThing) {
      this.noSuchThing = noSuchThing;
    }

    @Override
    public NoSuchThingException noSuchThing() {
      return noSuchThing;
    }

    @Override
    public String toString() {
      return "TargetAndConfigurationError{"
          + "noSuchThing=" + noSuchThing
          + "}";
    }

    @Override
    public boolean equals(Object x) {
      if (x instanceof TargetAndConfigurationProducer.TargetAndConfigurationError) {
        TargetAndConfigurationProducer.TargetAndConfigurationError that = (TargetAndConfigurationProducer.TargetAndConfigurationError) x;
        // The kind check must stay before the accessor call; calling noSuchThing() on another kind
        // would throw instead of returning false.
        return this.kind() == that.kind()
            && this.noSuchThing.equals(that.noSuchThing());
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      return noSuchThing.hashCode();
    }

    @Override
    public TargetAndConfigurationProducer.TargetAndConfigurationError.Kind kind() {
      return TargetAndConfigurationProducer.TargetAndConfigurationError.Kind.NO_SUCH_THING;
    }
  }

  /**
   * Holds the inconsistent null configuration alternative; its kind is fixed as
   * INCONSISTENT_NULL_CONFIG.
   */
  private static final class Impl_inconsistentNullConfig extends AutoOneOf_TargetAndConfigurationProducer_TargetAndConfigurationError.Parent_ {
    private final InconsistentNullConfigException inconsistentNullConfig;

    Impl_inconsistentNullConfig(InconsistentNullConfigException inconsistentNullConfig) {
      this.inconsistentNullConfig = inconsistentNullConfig;
    }

    @Override
    public InconsistentNullConfigException inconsistentNullConfig() {
      return inconsistentNullConfig;
    }

    @Override
    public String toString() {
      return "TargetAndConfigurationError{"
          + "inconsistentNullConfig=" + inconsistentNullConfig
          + "}";
    }

    @Override
    public boolean equals(Object x) {
      if (x instanceof TargetAndConfigurationProducer.TargetAndConfigurationError) {
        TargetAndConfigurationProducer.TargetAndConfigurationError that = (TargetAndConfigurationProducer.TargetAndConfigurationError) x;
        // As in the sibling classes, the kind comparison guards the accessor call, so a mismatched
        // kind yields false rather than an exception.
        return this.kind() == that.kind()
            && this.inconsistentNullConfig.equals(that.inconsistentNullConfig());
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      return inconsistentNullConfig.hashCode();
    }

    @Override
    public TargetAndConfigurationProducer.TargetAndConfigurationError.Kind kind() {
      return TargetAndConfigurationProducer.TargetAndConfigurationError.Kind.INCONSISTENT_NULL_CONFIG;
    }
  }
}
