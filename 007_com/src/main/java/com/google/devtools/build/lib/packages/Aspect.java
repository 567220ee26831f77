/*
 * Wraps one AspectDescriptor and takes its equality and hash from it alone.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.base.Preconditions;

/** An aspect as applied: its class with the parameters it was given. */
public final class Aspect {
  private final AspectDescriptor descriptor;

  private Aspect(AspectDescriptor descriptor) {
    this.descriptor = descriptor;
  }

  /**
   * Rejects a null descriptor here, since the private constructor does not check.
   */
  public static Aspect of(AspectDescriptor descriptor) {
    return new Aspect(Preconditions.checkNotNull(descriptor));
  }

  public AspectDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public boolean equals(Object o) {
    // Two aspects are equal exactly when their descriptors are equal.
    return o instanceof Aspect that && descriptor.equals(that.descriptor);
  }

  @Override
  public int hashCode() {
    return descriptor.hashCode();
  }
}
