/*
 * Immutable holder of two maps keyed by Label: one maps to ConfiguredTargetAndData values and the
 * other to ConfigMatchingProvider values. The constructor rejects a null map before storing it.
 * equals, hashCode and toString cover both maps, so two holders are equal only when both maps
 * compare equal entry by entry.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetAndData;

final class AutoValue_ConfigConditions extends ConfigConditions {

  private final ImmutableMap<Label, ConfiguredTargetAndData> asConfiguredTargets;

  private final ImmutableMap<Label, ConfigMatchingProvider> asProviders;

  AutoValue_ConfigConditions(
      ImmutableMap<Label, ConfiguredTargetAndData> asConfiguredTargets,
      ImmutableMap<Label, ConfigMatchingProvider> asProviders) {
    if (asConfiguredTargets == null) {
      throw new NullPointerException("Null asConfiguredTargets");
    }
    this.asConfiguredTargets = asConfiguredTargets;
    if (asProviders == null) {
      throw new NullPointerException("Null asProviders");
    }
    this.asProviders = asProviders;
  }

  @Override
  public ImmutableMap<Label, ConfiguredTargetAndData> asConfiguredTargets() {
    return asConfiguredTargets;
  }

  @Override
  public ImmutableMap<Label, ConfigMatchingProvider> asProviders() {
    return asProviders;
  }

  @Override
  public String toString() {
    return "ConfigConditions{"
        + "asConfiguredTargets=" + asConfiguredTargets + ", "
        + "asProviders=" + asProviders
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigConditions) {
      ConfigConditions that = (ConfigConditions) o;
      return this.asConfiguredTargets.equals(that.asConfiguredTargets())
          && this.asProviders.equals(that.asProviders());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Mixes the two map hashes in order: start at 1, multiply by 1000003, XOR the first map's
    // hash, multiply again (wrapping on int overflow), then XOR the second. Swapping the maps'
    // contents generally changes the result.
    h$ *= 1000003;
    h$ ^= asConfiguredTargets.hashCode();
    h$ *= 1000003;
    h$ ^= asProviders.hashCode();
    return h$;
  }

}
