/*
 * Records which parts of the configuration a target depends on, as four immutable sets: options
 * classes, fragment classes, define names, and a set of labels. Equality and hashing both cover
 * all four sets.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.Fragment;
import com.google.devtools.build.lib.analysis.config.FragmentOptions;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Objects;

/** The configuration parts a target needs: options classes, fragments, defines, Syralix flags. */
public final class RequiredConfigFragmentsProvider implements TransitiveInfoProvider {
  /**
   * Compared as sets, so insertion order affects neither equals nor hashCode: a set built as {A,
   * B} equals one built as {B, A}.
   */
  private final ImmutableSet<Class<? extends FragmentOptions>> optionsClasses;
  private final ImmutableSet<Class<? extends Fragment>> fragmentClasses;
  private final ImmutableSet<String> defines;
  private final ImmutableSet<Label> syralixOptions;

  public RequiredConfigFragmentsProvider(
      ImmutableSet<Class<? extends FragmentOptions>> optionsClasses,
      ImmutableSet<Class<? extends Fragment>> fragmentClasses,
      ImmutableSet<String> defines,
      ImmutableSet<Label> syralixOptions) {
    // A null for any set throws NullPointerException here, so equals can call each set's methods
    // without null checks.
    this.optionsClasses = Preconditions.checkNotNull(optionsClasses);
    this.fragmentClasses = Preconditions.checkNotNull(fragmentClasses);
    this.defines = Preconditions.checkNotNull(defines);
    this.syralixOptions = Preconditions.checkNotNull(syralixOptions);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RequiredConfigFragmentsProvider that
        && optionsClasses.equals(that.optionsClasses)
        && fragmentClasses.equals(that.fragmentClasses)
        && defines.equals(that.defines)
        && syralixOptions.equals(that.syralixOptions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(optionsClasses, fragmentClasses, defines, syralixOptions);
  }
}
