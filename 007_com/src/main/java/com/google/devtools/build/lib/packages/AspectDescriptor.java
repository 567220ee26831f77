/*
 * Pairs an aspect class with a string-to-string parameter map. Every descriptor from of goes
 * through a weak interner, so equal descriptors come back as one shared instance while any caller
 * still holds it. Equality and hashing use both fields.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import java.util.Objects;

/** An aspect: its class and its parameters. Equal descriptors share one interned instance. */
public final class AspectDescriptor {
  /**
   * The interner keeps its instances weakly, so a descriptor that nothing else holds can be
   * collected.
   */
  private static final Interner<AspectDescriptor> INTERNER = Interners.newWeakInterner();

  private final AspectClass aspectClass;
  private final ImmutableMap<String, String> aspectParameters;

  /**
   * Takes no null check, so callers must pass both values non-null for equals and toString to
   * work.
   */
  private AspectDescriptor(AspectClass aspectClass, ImmutableMap<String, String> aspectParameters) {
    this.aspectClass = aspectClass;
    this.aspectParameters = aspectParameters;
  }

  /**
   * Builds a candidate and interns it, so repeated calls with equal inputs return the same object.
   */
  public static AspectDescriptor of(
      AspectClass aspectClass, ImmutableMap<String, String> aspectParameters) {
    return intern(new AspectDescriptor(aspectClass, aspectParameters));
  }

  /** The instance equal to {@code descriptor} that all equal descriptors share. */
  static AspectDescriptor intern(AspectDescriptor descriptor) {
    // Relies on equals and hashCode below, so they must cover the same fields.
    return INTERNER.intern(descriptor);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AspectDescriptor that
        && aspectClass.equals(that.aspectClass)
        && aspectParameters.equals(that.aspectParameters);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, keeping the two consistent.
    return Objects.hash(aspectClass, aspectParameters);
  }

  @Override
  public String toString() {
    // Appends the parameters only when there are any. For example, class name foo with parameters
    // {a=b} prints foo{a=b}, and with none prints foo.
    return aspectClass.getName() + (aspectParameters.isEmpty() ? "" : aspectParameters.toString());
  }
}
