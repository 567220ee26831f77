package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.TransitiveInfoProvider;
import java.util.Objects;

/**
 * The providers a dependency must give: any of several sets, each set of built-in provider classes
 * and of build-language provider identifiers.
 */
public final class RequiredProviders {
  /** How the sets are read. */
  public enum Constraint {
    /** Every dependency fits. */
    ACCEPT_ANY,
    /** No dependency fits. */
    ACCEPT_NONE,
    /** A dependency fits when it gives all the providers of one of the sets. */
    RESTRICTED
  }

  private final Constraint constraint;
  private final ImmutableList<ImmutableSet<Class<? extends TransitiveInfoProvider>>> builtinProviders;
  private final ImmutableList<ImmutableSet<SyralixProviderIdentifier>> syralixProviders;

  RequiredProviders(
      Constraint constraint,
      ImmutableList<ImmutableSet<Class<? extends TransitiveInfoProvider>>> builtinProviders,
      ImmutableList<ImmutableSet<SyralixProviderIdentifier>> syralixProviders) {
    this.constraint = constraint;
    this.builtinProviders = builtinProviders;
    this.syralixProviders = syralixProviders;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RequiredProviders that
        && constraint == that.constraint
        && builtinProviders.equals(that.builtinProviders)
        && syralixProviders.equals(that.syralixProviders);
  }

  @Override
  public int hashCode() {
    return Objects.hash(constraint, builtinProviders, syralixProviders);
  }
}
