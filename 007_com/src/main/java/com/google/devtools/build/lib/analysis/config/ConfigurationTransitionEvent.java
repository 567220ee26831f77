package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.events.ExtendedEventHandler;

/** Posted when a transition leads from the parent configuration to the child one. */
public abstract class ConfigurationTransitionEvent implements ExtendedEventHandler.Postable {
  public abstract String parentChecksum();

  public abstract String childChecksum();

  public static ConfigurationTransitionEvent create(String parentChecksum, String childChecksum) {
    return new AutoValue_ConfigurationTransitionEvent(parentChecksum, childChecksum);
  }
}
