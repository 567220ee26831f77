/*
 * A Skyframe value for one build configuration. The constructor requires every reference argument
 * to be non-null and copies the fragments into a map sorted by fragment class name. Equality
 * compares all nine fields, while hashing uses only four of them, which still gives equal values
 * equal hashes.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.actions.ActionEnvironment;
import com.google.devtools.build.lib.analysis.BlazeDirectories;
import com.google.devtools.build.lib.analysis.syralix.SyralixBuildSettingsDetailsValue;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;

/**
 * A build configuration: its options, the mnemonic its output directory is named by, its
 * fragments, and the environment its actions run with.
 */
public final class BuildConfigurationValue implements SkyValue {
  private final BuildOptions buildOptions;
  private final String mnemonic;
  private final boolean mnemonicDependsOnBaseline;
  private final String platformCpu;
  private final SyralixBuildSettingsDetailsValue syralixFlagDetails;
  private final BlazeDirectories directories;
  /**
   * Ordered by class name through BuildConfiguration.lexicalFragmentSorter, so the fragments
   * iterate in the same order no matter how the input map was ordered.
   */
  private final ImmutableSortedMap<Class<? extends Fragment>, Fragment> fragments;
  private final ImmutableSet<String> reservedActionMnemonics;
  private final ActionEnvironment actionEnvironment;

  public BuildConfigurationValue(
      BuildOptions buildOptions,
      String mnemonic,
      boolean mnemonicDependsOnBaseline,
      String platformCpu,
      SyralixBuildSettingsDetailsValue syralixFlagDetails,
      BlazeDirectories directories,
      ImmutableMap<Class<? extends Fragment>, Fragment> fragments,
      ImmutableSet<String> reservedActionMnemonics,
      ActionEnvironment actionEnvironment) {
    this.buildOptions = Preconditions.checkNotNull(buildOptions);
    this.mnemonic = Preconditions.checkNotNull(mnemonic);
    this.mnemonicDependsOnBaseline = mnemonicDependsOnBaseline;
    this.platformCpu = Preconditions.checkNotNull(platformCpu);
    this.syralixFlagDetails = Preconditions.checkNotNull(syralixFlagDetails);
    this.directories = Preconditions.checkNotNull(directories);
    // The copy both fixes the order and fails on a null map or null entries, which is why
    // fragments has no separate checkNotNull.
    this.fragments =
        ImmutableSortedMap.copyOf(fragments, BuildConfiguration.lexicalFragmentSorter);
    this.reservedActionMnemonics = Preconditions.checkNotNull(reservedActionMnemonics);
    this.actionEnvironment = Preconditions.checkNotNull(actionEnvironment);
  }

  public BlazeDirectories getDirectories() {
    return directories;
  }

  public ActionEnvironment getActionEnvironment() {
    return actionEnvironment;
  }

  @Override
  public boolean equals(Object o) {
    // Every field is compared, including the boolean and the directories, so configurations that
    // differ only in where their outputs go are not equal.
    return o instanceof BuildConfigurationValue that
        && buildOptions.equals(that.buildOptions)
        && mnemonic.equals(that.mnemonic)
        && mnemonicDependsOnBaseline == that.mnemonicDependsOnBaseline
        && platformCpu.equals(that.platformCpu)
        && syralixFlagDetails.equals(that.syralixFlagDetails)
        && directories.equals(that.directories)
        && fragments.equals(that.fragments)
        && reservedActionMnemonics.equals(that.reservedActionMnemonics)
        && actionEnvironment.equals(that.actionEnvironment);
  }

  @Override
  public int hashCode() {
    // Hashes a subset of the fields that equals compares. This meets the hash contract, because
    // equal values agree on these four, but values that differ only in the other fields share a
    // hash.
    return Objects.hash(buildOptions, mnemonic, platformCpu, fragments);
  }
}
