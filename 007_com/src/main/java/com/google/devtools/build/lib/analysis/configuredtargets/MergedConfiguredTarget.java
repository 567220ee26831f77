/*
 * Wraps a base configured target together with the aspects applied to it and the providers that
 * did not come from the base. Lookup is delegated to the base, so the merged target shares its key
 * with the target it wraps.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.analysis.ConfiguredAspect;
import com.google.devtools.build.lib.analysis.ConfiguredTarget;
import com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap;

/** A configured target with the aspects applied to it and the providers they add. */
public final class MergedConfiguredTarget implements ConfiguredTarget {
  private final ConfiguredTarget base;
  private final ImmutableList<ConfiguredAspect> aspects;
  private final TransitiveInfoProviderMap nonBaseProviders;

  public MergedConfiguredTarget(
      ConfiguredTarget base,
      Iterable<ConfiguredAspect> aspects,
      TransitiveInfoProviderMap nonBaseProviders) {
    this.base = Preconditions.checkNotNull(base);
    // Copies the iterable into an immutable list in iteration order; a null iterable or a null
    // element throws NullPointerException.
    this.aspects = ImmutableList.copyOf(aspects);
    this.nonBaseProviders = Preconditions.checkNotNull(nonBaseProviders);
  }

  @Override
  public ActionLookupKey getLookupKey() {
    // Delegates to the base rather than storing a key of its own.
    return base.getLookupKey();
  }

  public ImmutableList<ConfiguredAspect> getAspects() {
    return aspects;
  }

  public TransitiveInfoProviderMap getNonBaseProviders() {
    return nonBaseProviders;
  }
}
