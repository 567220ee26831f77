package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.packages.RuleClassProvider;

/**
 * Interface defining fragment-specific methods for a {@link RuleClassProvider}.
 */
public interface FragmentProvider extends RuleClassProvider {

  /**
   * Returns the configuration fragments that are known by this provider.
   */
  ImmutableList<Class<? extends Fragment>> getConfigurationFragments();
}
