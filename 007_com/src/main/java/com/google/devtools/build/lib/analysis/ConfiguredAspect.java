package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;

/** An aspect applied to a configured target: the providers it adds to the target. */
public final class ConfiguredAspect {
  private final TransitiveInfoProviderMap providers;

  public ConfiguredAspect(TransitiveInfoProviderMap providers) {
    this.providers = Preconditions.checkNotNull(providers);
  }

  public TransitiveInfoProviderMap getProviders() {
    return providers;
  }
}
