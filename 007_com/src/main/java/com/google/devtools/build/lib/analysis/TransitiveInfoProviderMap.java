package com.google.devtools.build.lib.analysis;

import javax.annotation.Nullable;

/** The providers of a configured target, by provider class. */
public interface TransitiveInfoProviderMap {
  /** The provider of class {@code providerClass}, or null. */
  @Nullable
  <P extends TransitiveInfoProvider> P getProvider(Class<P> providerClass);
}
