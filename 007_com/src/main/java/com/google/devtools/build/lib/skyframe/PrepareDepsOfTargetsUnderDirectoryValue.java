/*
 * Holds only the key asking for the dependencies of the targets in packages below a directory to
 * be loaded, with the policy that filters which targets count. Keys are interned weakly and
 * compared on both the directory key and the policy, so one directory under two policies gives two
 * graph entries.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.pkgcache.FilteringPolicy;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import java.util.Objects;

/** The loading of the dependencies of the targets in the packages below a directory. */
public final class PrepareDepsOfTargetsUnderDirectoryValue {
  /**
   * Never instantiated; only the nested key is used.
   */
  private PrepareDepsOfTargetsUnderDirectoryValue() {}

  /** The key of a directory and the policy its targets pass; one instance per directory. */
  public static final class PrepareDepsOfTargetsUnderDirectoryKey implements SkyKey {
    private static final Interner<PrepareDepsOfTargetsUnderDirectoryKey> INTERNER =
        Interners.newWeakInterner();
    private static final SkyFunctionName PREPARE_DEPS_OF_TARGETS_UNDER_DIRECTORY =
        SkyFunctionName.createHermetic("PREPARE_DEPS_OF_TARGETS_UNDER_DIRECTORY");

    /**
     * Its equality also compares runtime class, so a RecursivePkgValue.Key and a plain
     * RecursivePkgKey with the same fields make different keys here.
     */
    private final RecursivePkgKey recursivePkgKey;
    private final FilteringPolicy filteringPolicy;

    private PrepareDepsOfTargetsUnderDirectoryKey(
        RecursivePkgKey recursivePkgKey, FilteringPolicy filteringPolicy) {
      this.recursivePkgKey = Preconditions.checkNotNull(recursivePkgKey);
      this.filteringPolicy = Preconditions.checkNotNull(filteringPolicy);
    }

    /** The interned key of {@code recursivePkgKey} under {@code filteringPolicy}. */
    public static PrepareDepsOfTargetsUnderDirectoryKey create(
        RecursivePkgKey recursivePkgKey, FilteringPolicy filteringPolicy) {
      // Returns any equal key already interned instead of the new instance, so equal keys from
      // this factory are the same object while one is reachable.
      return intern(new PrepareDepsOfTargetsUnderDirectoryKey(recursivePkgKey, filteringPolicy));
    }

    static PrepareDepsOfTargetsUnderDirectoryKey intern(PrepareDepsOfTargetsUnderDirectoryKey key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return PREPARE_DEPS_OF_TARGETS_UNDER_DIRECTORY;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof PrepareDepsOfTargetsUnderDirectoryKey that
          && recursivePkgKey.equals(that.recursivePkgKey)
          && filteringPolicy.equals(that.filteringPolicy);
    }

    @Override
    public int hashCode() {
      return Objects.hash(recursivePkgKey, filteringPolicy);
    }
  }
}
