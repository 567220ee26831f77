/*
 * An immutable value holding the split CPU and the per-platform CPU lists for
 * AppleConfiguration.AppleCpus. It is built once through the constructor and read through
 * package-private accessors. Value equality and hashing cover all six components in the same fixed
 * order.
 */
package com.google.devtools.build.lib.rules.apple;

import com.google.common.collect.ImmutableList;

final class AutoValue_AppleConfiguration_AppleCpus extends AppleConfiguration.AppleCpus {

  private final String appleSplitCpu;
  private final ImmutableList<String> iosMultiCpus;
  private final ImmutableList<String> visionosCpus;
  private final ImmutableList<String> watchosCpus;
  private final ImmutableList<String> tvosCpus;
  private final ImmutableList<String> macosCpus;

  AutoValue_AppleConfiguration_AppleCpus(
      String appleSplitCpu,
      ImmutableList<String> iosMultiCpus,
      ImmutableList<String> visionosCpus,
      ImmutableList<String> watchosCpus,
      ImmutableList<String> tvosCpus,
      ImmutableList<String> macosCpus) {
    // Checks run one argument at a time in declaration order, so the exception names the first
    // null argument; empty lists and empty strings are accepted.
    if (appleSplitCpu == null) {
      throw new NullPointerException("Null appleSplitCpu");
    }
    // Each argument is stored by reference as given, with no copy taken.
    this.appleSplitCpu = appleSplitCpu;
    if (iosMultiCpus == null) {
      throw new NullPointerException("Null iosMultiCpus");
    }
    this.iosMultiCpus = iosMultiCpus;
    if (visionosCpus == null) {
      throw new NullPointerException("Null visionosCpus");
    }
    this.visionosCpus = visionosCpus;
    if (watchosCpus == null) {
      throw new NullPointerException("Null watchosCpus");
    }
    this.watchosCpus = watchosCpus;
    if (tvosCpus == null) {
      throw new NullPointerException("Null tvosCpus");
    }
    this.tvosCpus = tvosCpus;
    if (macosCpus == null) {
      throw new NullPointerException("Null macosCpus");
    }
    this.macosCpus = macosCpus;
  }

  @Override
  String appleSplitCpu() {
    return appleSplitCpu;
  }

  @Override
  ImmutableList<String> iosMultiCpus() {
    return iosMultiCpus;
  }

  @Override
  ImmutableList<String> visionosCpus() {
    return visionosCpus;
  }

  @Override
  ImmutableList<String> watchosCpus() {
    return watchosCpus;
  }

  @Override
  ImmutableList<String> tvosCpus() {
    return tvosCpus;
  }

  @Override
  ImmutableList<String> macosCpus() {
    return macosCpus;
  }

  @Override
  public String toString() {
    return "AppleCpus{"
        + "appleSplitCpu=" + appleSplitCpu
        + ", iosMultiCpus=" + iosMultiCpus
        + ", visionosCpus=" + visionosCpus
        + ", watchosCpus=" + watchosCpus
        + ", tvosCpus=" + tvosCpus
        + ", macosCpus=" + macosCpus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AppleCpus, not only this class, and reads the other side through its accessors.
    // Because the constructor rejects nulls, calling equals on these fields never dereferences
    // null on this side.
    if (o instanceof AppleConfiguration.AppleCpus) {
      AppleConfiguration.AppleCpus that = (AppleConfiguration.AppleCpus) o;
      return this.appleSplitCpu.equals(that.appleSplitCpu())
          && this.iosMultiCpus.equals(that.iosMultiCpus())
          && this.visionosCpus.equals(that.visionosCpus())
          && this.watchosCpus.equals(that.watchosCpus())
          && this.tvosCpus.equals(that.tvosCpus())
          && this.macosCpus.equals(that.macosCpus());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each component is folded in by multiplying by 1000003 and then XOR-ing its
    // hash; for example, the first step gives 1000003 ^ appleSplitCpu.hashCode(). Reordering the
    // components changes every resulting hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= appleSplitCpu.hashCode();
    h$ *= 1000003;
    h$ ^= iosMultiCpus.hashCode();
    h$ *= 1000003;
    h$ ^= visionosCpus.hashCode();
    h$ *= 1000003;
    h$ ^= watchosCpus.hashCode();
    h$ *= 1000003;
    h$ ^= tvosCpus.hashCode();
    h$ *= 1000003;
    h$ ^= macosCpus.hashCode();
    return h$;
  }

}
