package com.google.devtools.build.skyframe;

import javax.annotation.Nullable;

/** Tells which graph nodes changed between two evaluations. */
public interface Differencer {
  /** A difference that carries new values. */
  interface DiffWithDelta {
    /** A node's old value, new value and the version of the sources the new value rests on. */
    abstract class Delta {
      @Nullable
      public abstract SkyValue oldValue();

      public abstract SkyValue newValue();

      @Nullable
      public abstract Version newMaxTransitiveSourceVersion();

      public static Delta changed(
          @Nullable SkyValue oldValue,
          SkyValue newValue,
          @Nullable Version newMaxTransitiveSourceVersion) {
        return new AutoValue_Differencer_DiffWithDelta_Delta(
            oldValue, newValue, newMaxTransitiveSourceVersion);
      }
    }
  }
}
