/*
 * Holds the Apple CPU settings as an immutable value: one split CPU string plus separate CPU lists
 * for iOS multi-CPU, visionOS, watchOS, tvOS, macOS and Catalyst. The constructor rejects null for
 * every component, so equals, hashCode and toString can call methods on the fields without
 * checking for null. Equality and hashing cover all seven components in the same order.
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

  private final ImmutableList<String> catalystCpus;

  AutoValue_AppleConfiguration_AppleCpus(
      String appleSplitCpu,
      ImmutableList<String> iosMultiCpus,
      ImmutableList<String> visionosCpus,
      ImmutableList<String> watchosCpus,
      ImmutableList<String> tvosCpus,
      ImmutableList<String> macosCpus,
      ImmutableList<String> catalystCpus) {
    // Each null check comes right before its assignment, so the first null argument in parameter
    // order is the one named in the exception message. Empty lists are accepted.
    if (appleSplitCpu == null) {
      throw new NullPointerException("Null appleSplitCpu");
    }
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
    if (catalystCpus == null) {
      throw new NullPointerException("Null catalystCpus");
    }
    this.catalystCpus = catalystCpus;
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
  ImmutableList<String> catalystCpus() {
    return catalystCpus;
  }

  @Override
  public String toString() {
    return "AppleCpus{"
        + "appleSplitCpu=" + appleSplitCpu + ", "
        + "iosMultiCpus=" + iosMultiCpus + ", "
        + "visionosCpus=" + visionosCpus + ", "
        + "watchosCpus=" + watchosCpus + ", "
        + "tvosCpus=" + tvosCpus + ", "
        + "macosCpus=" + macosCpus + ", "
        + "catalystCpus=" + catalystCpus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison goes through the accessors of the abstract AppleCpus type, so any AppleCpus
    // implementation with equal values counts as equal. List equality depends on order, so
    // ["arm64", "x86_64"] is not equal to ["x86_64", "arm64"].
    if (o instanceof AppleConfiguration.AppleCpus) {
      AppleConfiguration.AppleCpus that = (AppleConfiguration.AppleCpus) o;
      return this.appleSplitCpu.equals(that.appleSplitCpu())
          && this.iosMultiCpus.equals(that.iosMultiCpus())
          && this.visionosCpus.equals(that.visionosCpus())
          && this.watchosCpus.equals(that.watchosCpus())
          && this.tvosCpus.equals(that.tvosCpus())
          && this.macosCpus.equals(that.macosCpus())
          && this.catalystCpus.equals(that.catalystCpus());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next component's hash, in the same
    // order equals uses. Starting from 1, the first step gives 1000003 ^ appleSplitCpu.hashCode().
    // Overflow wraps, as Java int arithmetic does.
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
    h$ *= 1000003;
    h$ ^= catalystCpus.hashCode();
    return h$;
  }

}
