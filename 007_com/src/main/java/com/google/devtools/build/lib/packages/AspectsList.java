/*
 * Holds an ordered list of aspect descriptors, compared and hashed by that list.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableList;

/** The aspects that an attribute applies to its dependencies. */
public final class AspectsList {
  private final ImmutableList<AspectDescriptor> aspects;

  public AspectsList(ImmutableList<AspectDescriptor> aspects) {
    this.aspects = aspects;
  }

  @Override
  public boolean equals(Object o) {
    // List equality is order-sensitive, so the same aspects in another order are not equal.
    return o instanceof AspectsList that && aspects.equals(that.aspects);
  }

  @Override
  public int hashCode() {
    return aspects.hashCode();
  }
}
