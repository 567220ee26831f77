package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.collect.ImmutableSharedKeyMap;
import javax.annotation.Nullable;

/** Providers held as parallel arrays of provider classes and providers. */
public final class TransitiveInfoProviderMapImpl extends ImmutableSharedKeyMap<Object, Object>
    implements TransitiveInfoProviderMap {
  /** The map with no providers, shared. */
  static final TransitiveInfoProviderMapImpl EMPTY_TRANSITIVE_INFO_PROVIDER_MAP = of();

  TransitiveInfoProviderMapImpl(Object[] keys, Object[] values) {
    super(keys, values);
  }

  /** The map of {@code providers}, each under its class. */
  public static TransitiveInfoProviderMapImpl of(TransitiveInfoProvider... providers) {
    Object[] keys = new Object[providers.length];
    for (int i = 0; i < providers.length; i++) {
      keys[i] = providers[i].getClass();
    }
    return new TransitiveInfoProviderMapImpl(keys, providers.clone());
  }

  @Nullable
  @Override
  public <P extends TransitiveInfoProvider> P getProvider(Class<P> providerClass) {
    return providerClass.cast(get(providerClass));
  }
}
