/*
 * Immutable key combining a BuildOptions value with a Fragment subclass. It rejects null for
 * either field and compares and hashes on both.
 */
package com.google.devtools.build.lib.analysis.config;

final class AutoValue_FragmentFactory_FragmentKey extends FragmentFactory.FragmentKey {

  private final BuildOptions buildOptions;

  private final Class<? extends Fragment> fragmentClass;

  AutoValue_FragmentFactory_FragmentKey(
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
    if (o instanceof FragmentFactory.FragmentKey) {
      FragmentFactory.FragmentKey that = (FragmentFactory.FragmentKey) o;
      // Equality relies on BuildOptions.equals and on Class identity, because Class does not
      // override equals. Two keys with equal options but different fragment classes stay distinct.
      return this.buildOptions.equals(that.getBuildOptions())
          && this.fragmentClass.equals(that.getFragmentClass());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // buildOptions.hashCode() is called anew on every call, since no hash is stored in this class.
    h$ ^= buildOptions.hashCode();
    h$ *= 1000003;
    h$ ^= fragmentClass.hashCode();
    return h$;
  }

}
