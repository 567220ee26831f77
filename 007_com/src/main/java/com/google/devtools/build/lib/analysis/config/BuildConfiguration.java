package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import java.util.Comparator;

/** A build configuration: the options that the configuration's fragments are made from. */
public final class BuildConfiguration {
  /** Orders fragment classes by name. */
  public static final Comparator<Class<? extends Fragment>> lexicalFragmentSorter =
      Comparator.comparing(Class::getName);

  private final BuildOptions options;

  public BuildConfiguration(BuildOptions options) {
    this.options = Preconditions.checkNotNull(options);
  }

  public BuildOptions getOptions() {
    return options;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BuildConfiguration that && options.equals(that.options);
  }

  @Override
  public int hashCode() {
    return options.hashCode();
  }
}
