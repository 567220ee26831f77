/*
 * Holds exactly one of four ways an attribute's dependencies are configured, tagged by kind(): a
 * visibility marker with no payload, a list of null-transition keys, a single configuration key,
 * or a split map from name to key. Each static factory forwards its argument to
 * AutoOneOf_AttributeConfiguration, and a caller branches on kind() before reading the matching
 * accessor.
 */
package com.google.devtools.build.lib.analysis.producers;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.skyframe.config.BuildConfigurationKey;

/** The configuration of an attribute's dependencies: visibility, none, one or a split. */
public abstract class AttributeConfiguration {
  /** The variant held. */
  public enum Kind {
    VISIBILITY,
    NULL_TRANSITION_KEYS,
    UNARY,
    SPLIT
  }

  public abstract Kind kind();

  /**
   * Returns nothing, because the VISIBILITY variant carries no value; only kind() tells that it is
   * the one held.
   */
  abstract void visibility();

  abstract ImmutableList<String> nullTransitionKeys();

  abstract BuildConfigurationKey unary();

  abstract ImmutableMap<String, BuildConfigurationKey> split();

  public static AttributeConfiguration ofVisibility() {
    return AutoOneOf_AttributeConfiguration.visibility();
  }

  public static AttributeConfiguration nullTransitionKeys(ImmutableList<String> nullTransitionKeys) {
    return AutoOneOf_AttributeConfiguration.nullTransitionKeys(nullTransitionKeys);
  }

  public static AttributeConfiguration unary(BuildConfigurationKey unary) {
    return AutoOneOf_AttributeConfiguration.unary(unary);
  }

  public static AttributeConfiguration split(ImmutableMap<String, BuildConfigurationKey> split) {
    return AutoOneOf_AttributeConfiguration.split(split);
  }
}
