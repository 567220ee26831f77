package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;

/** Makes configuration fragments from build options. */
public final class FragmentFactory {
  private FragmentFactory() {}

  /** The options a fragment of a class is made from. */
  public record FragmentKey(BuildOptions buildOptions, Class<? extends Fragment> fragmentClass) {
    public FragmentKey {
      Preconditions.checkNotNull(buildOptions);
      Preconditions.checkNotNull(fragmentClass);
    }
  }
}
