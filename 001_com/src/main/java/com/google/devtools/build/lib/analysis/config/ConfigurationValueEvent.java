/*
 * A Postable event that wraps one BuildConfigurationValue and refuses null when it is constructed.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.events.ExtendedEventHandler;

import java.util.Objects;

/** Event carrying a {@link BuildConfigurationValue}. */
public record ConfigurationValueEvent(BuildConfigurationValue configuration)
    implements ExtendedEventHandler.Postable {
  /**
   * Passing null throws NullPointerException with the message configuration.
   */
  public ConfigurationValueEvent {
    Objects.requireNonNull(configuration, "configuration");
  }

  /**
   * Delegates to the canonical constructor, so the same null check applies.
   */
  public static ConfigurationValueEvent create(BuildConfigurationValue configuration) {
    return new ConfigurationValueEvent(configuration);
  }
}
