package com.google.devtools.build.skyframe;

import javax.annotation.Nullable;

/** Computes the value of a {@link SkyKey} from the values of the keys it asks its environment for. */
public interface SkyFunction {
  /**
   * Computes the value of {@code skyKey}, or returns null when a value it asked {@code env} for is
   * not ready yet; it is then run again once that value is there.
   */
  @Nullable
  SkyValue compute(SkyKey skyKey, Environment env) throws InterruptedException;

  /** What a {@link SkyFunction} reads the values of other keys through. */
  interface Environment {
    /** Returns the value of {@code key}, or null if it is not computed yet. */
    @Nullable
    SkyValue getValue(SkyKey key) throws InterruptedException;
  }
}
