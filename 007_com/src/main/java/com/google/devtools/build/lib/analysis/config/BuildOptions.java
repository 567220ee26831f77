/*
 * An immutable pair of maps: native fragment options keyed by their class, and Syralix flag values
 * keyed by label. It is created through of or the package-private constructor. Both maps must be
 * non-null, and equality and hashing use both.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;

/** The options of a build: the native options of each fragment and the Syralix flag values. */
public final class BuildOptions {
  private final ImmutableMap<Class<? extends FragmentOptions>, FragmentOptions> fragmentOptionsMap;
  private final ImmutableMap<Label, Object> syralixOptionsMap;

  BuildOptions(
      ImmutableMap<Class<? extends FragmentOptions>, FragmentOptions> fragmentOptionsMap,
      ImmutableMap<Label, Object> syralixOptionsMap) {
    this.fragmentOptionsMap = Preconditions.checkNotNull(fragmentOptionsMap);
    this.syralixOptionsMap = Preconditions.checkNotNull(syralixOptionsMap);
  }

  /** The options made of {@code fragmentOptions} and {@code syralixOptions}. */
  public static BuildOptions of(
      ImmutableMap<Class<? extends FragmentOptions>, FragmentOptions> fragmentOptions,
      ImmutableMap<Label, Object> syralixOptions) {
    // Passes the maps through without copying or merging, so the constructor's null checks are the
    // only checks applied.
    return new BuildOptions(fragmentOptions, syralixOptions);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BuildOptions that
        && fragmentOptionsMap.equals(that.fragmentOptionsMap)
        && syralixOptionsMap.equals(that.syralixOptionsMap);
  }

  @Override
  public int hashCode() {
    // Multiplying one map's hash by 31 keeps the two maps from contributing symmetrically. Because
    // equals compares the same two maps, equal options get equal hashes.
    return 31 * fragmentOptionsMap.hashCode() + syralixOptionsMap.hashCode();
  }
}
