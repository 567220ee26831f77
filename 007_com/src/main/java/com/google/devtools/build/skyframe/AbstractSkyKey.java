/*
 * Gives keys whose identity is their concrete class plus one non-null argument, and builds
 * equality, hashing and text from those two. A nested subclass computes the hash once and caches
 * it.
 */
package com.google.devtools.build.skyframe;

import com.google.common.base.Preconditions;

/** A {@link SkyKey} whose identity is its class and its argument. */
public abstract class AbstractSkyKey<T> implements SkyKey {
  protected final T arg;

  protected AbstractSkyKey(T arg) {
    this.arg = Preconditions.checkNotNull(arg);
  }

  @Override
  public final T argument() {
    return arg;
  }

  @Override
  public int hashCode() {
    return 31 * functionName().hashCode() + arg.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    // Compares exact classes, so two different subclasses with equal arguments are never equal.
    return o != null && o.getClass() == getClass() && arg.equals(((AbstractSkyKey<?>) o).arg);
  }

  @Override
  public String toString() {
    return functionName() + ":" + arg;
  }

  /** An {@link AbstractSkyKey} that computes its hash code once. */
  public abstract static class WithCachedHashCode<T> extends AbstractSkyKey<T> {
    private final int hashCode;

    protected WithCachedHashCode(T arg) {
      super(arg);
      // Hashes the class rather than functionName(), and does it once in the constructor, since
      // arg is final.
      this.hashCode = 31 * getClass().hashCode() + arg.hashCode();
    }

    @Override
    public final int hashCode() {
      return hashCode;
    }
  }
}
