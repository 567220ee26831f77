/*
 * Pairs a key describing what analysis is prepared for with the value holding the resulting
 * configuration keys and top-level configured target keys. Both compare by content, so two keys
 * built from equal inputs name the same graph entry and two results with equal lists are equal.
 * The key normalizes its CPU set and label collection by copying them into immutable collections,
 * so callers may pass mutable or unordered ones. Unlike the other keys alongside it, this key is
 * not interned.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.analysis.config.FragmentClassSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;

/** The configurations and top-level configured target keys that analysis starts from. */
public final class PrepareAnalysisPhaseValue implements SkyValue {
  private final BuildConfigurationValue.Key hostConfigurationKey;
  /**
   * Order counts in equality: the same configuration keys in another order make an unequal value.
   */
  private final ImmutableList<BuildConfigurationValue.Key> targetConfigurationKeys;
  private final ImmutableList<ConfiguredTargetKey> topLevelCtKeys;

  PrepareAnalysisPhaseValue(
      BuildConfigurationValue.Key hostConfigurationKey,
      ImmutableList<BuildConfigurationValue.Key> targetConfigurationKeys,
      ImmutableList<ConfiguredTargetKey> topLevelCtKeys) {
    // A null argument fails here with a NullPointerException rather than later in equals or
    // hashCode.
    this.hostConfigurationKey = Preconditions.checkNotNull(hostConfigurationKey);
    this.targetConfigurationKeys = Preconditions.checkNotNull(targetConfigurationKeys);
    this.topLevelCtKeys = Preconditions.checkNotNull(topLevelCtKeys);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PrepareAnalysisPhaseValue that
        && hostConfigurationKey.equals(that.hostConfigurationKey)
        && targetConfigurationKeys.equals(that.targetConfigurationKeys)
        && topLevelCtKeys.equals(that.topLevelCtKeys);
  }

  @Override
  public int hashCode() {
    return Objects.hash(hostConfigurationKey, targetConfigurationKeys, topLevelCtKeys);
  }

  /** The key of the options, fragments, CPUs and labels that analysis is prepared for. */
  public static final class PrepareAnalysisPhaseKey implements SkyKey {
    private static final SkyFunctionName PREPARE_ANALYSIS_PHASE =
        SkyFunctionName.createHermetic("PREPARE_ANALYSIS_PHASE");

    private final FragmentClassSet fragments;
    private final BuildOptions options;
    private final ImmutableSortedSet<String> multiCpu;
    private final ImmutableSet<Label> labels;

    PrepareAnalysisPhaseKey(
        FragmentClassSet fragments,
        BuildOptions options,
        Set<String> multiCpu,
        Collection<Label> labels) {
      this.fragments = Preconditions.checkNotNull(fragments);
      this.options = Preconditions.checkNotNull(options);
      // Copying into a sorted set drops duplicates and fixes the order, so {"k8", "arm"} and
      // {"arm", "k8", "k8"} give equal keys with equal hashes; a null set or element throws.
      this.multiCpu = ImmutableSortedSet.copyOf(multiCpu);
      // Duplicates are dropped and set equality ignores order, so labels [a, b, a] and [b, a]
      // yield equal keys.
      this.labels = ImmutableSet.copyOf(labels);
    }

    @Override
    public SkyFunctionName functionName() {
      return PREPARE_ANALYSIS_PHASE;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof PrepareAnalysisPhaseKey that
          && fragments.equals(that.fragments)
          && options.equals(that.options)
          && multiCpu.equals(that.multiCpu)
          && labels.equals(that.labels);
    }

    @Override
    public int hashCode() {
      return Objects.hash(fragments, options, multiCpu, labels);
    }
  }
}
