/*
 * Holds the Apple part of a build configuration: the parsed Apple options with one chosen iOS CPU,
 * and an AutoValue record grouping the split CPU with the CPU list of each Apple platform.
 */
package com.google.devtools.build.lib.rules.apple;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

/** The Apple part of a build configuration. */
public class AppleConfiguration {
  private final AppleCommandLineOptions options;
  private final String iosCpu;

  AppleConfiguration(AppleCommandLineOptions options, String iosCpu) {
    this.options = options;
    this.iosCpu = iosCpu;
  }

  /** The CPUs that builds for each Apple platform split into. */
  @AutoValue
  abstract static class AppleCpus {
    /**
     * AutoValue generates the implementation with value equality over all six fields. Arguments
     * are passed in the order the accessors are declared below, so reordering those accessors
     * means changing this call to match.
     */
    static AppleCpus create(
        String appleSplitCpu,
        ImmutableList<String> iosMultiCpus,
        ImmutableList<String> visionosCpus,
        ImmutableList<String> watchosCpus,
        ImmutableList<String> tvosCpus,
        ImmutableList<String> macosCpus) {
      return new AutoValue_AppleConfiguration_AppleCpus(
          appleSplitCpu, iosMultiCpus, visionosCpus, watchosCpus, tvosCpus, macosCpus);
    }

    abstract String appleSplitCpu();

    abstract ImmutableList<String> iosMultiCpus();

    abstract ImmutableList<String> visionosCpus();

    abstract ImmutableList<String> watchosCpus();

    abstract ImmutableList<String> tvosCpus();

    abstract ImmutableList<String> macosCpus();
  }
}
