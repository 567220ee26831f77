package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.analysis.config.Fragment;

/** Builds a configuration from its options, one fragment per fragment class. */
public final class BuildConfigurationFunction {
  private BuildConfigurationFunction() {}

  /** Names one fragment of a configuration: the options it is made from and its class. */
  abstract static class FragmentKey {
    abstract BuildOptions getBuildOptions();

    abstract Class<? extends Fragment> getFragmentClass();

    static FragmentKey create(BuildOptions buildOptions, Class<? extends Fragment> fragmentClass) {
      return new AutoValue_BuildConfigurationFunction_FragmentKey(buildOptions, fragmentClass);
    }
  }
}
