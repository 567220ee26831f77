/*
 * Immutable value holding the build options and fragment class that form a
 * BuildConfigurationFunction.FragmentKey, with value-based equality and hashing over those two
 * fields. The constructor rejects null for either, so the accessors, equals and hashCode never
 * meet a null field.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.analysis.config.Fragment;

final class AutoValue_BuildConfigurationFunction_FragmentKey
    extends BuildConfigurationFunction.FragmentKey {

  private final BuildOptions buildOptions;
  private final Class<? extends Fragment> fragmentClass;

  AutoValue_BuildConfigurationFunction_FragmentKey(
      BuildOptions buildOptions,
      Class<? extends Fragment> fragmentClass) {
    if (buildOptions == null) {
      throw new NullPointerException("Null buildOptions");
    }
    this.buildOptions = buildOptions;
    if (fragmentClass == null) {
      throw new NullPointerException("Null fragmentClass");
    }
    this.fragmentClass = fragmentClass;
  }

  @Override
  BuildOptions getBuildOptions() {
    return buildOptions;
  }

  @Override
  Class<? extends Fragment> getFragmentClass() {
    return fragmentClass;
  }

  @Override
  public String toString() {
    return "FragmentKey{"
         + "buildOptions=" + buildOptions + ", "
         + "fragmentClass=" + fragmentClass
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FragmentKey compares equal when both parts match through its accessors, not only
    // instances of this class.
    if (o instanceof BuildConfigurationFunction.FragmentKey) {
      BuildConfigurationFunction.FragmentKey that = (BuildConfigurationFunction.FragmentKey) o;
      return this.buildOptions.equals(that.getBuildOptions())
           && this.fragmentClass.equals(that.getFragmentClass());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Order matters: with both part hashes zero, h becomes 1000003 times 1000003, which wraps in
    // int arithmetic to -721379959; swapping the two part hashes generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= buildOptions.hashCode();
    h *= 1000003;
    h ^= fragmentClass.hashCode();
    return h;
  }

}
