package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.skyframe.TargetPatternValue.TargetPatternKey;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** The loading of the packages that one target pattern's targets depend on. */
public final class PrepareDepsOfPatternValue {
  private PrepareDepsOfPatternValue() {}

  /** The keys of the patterns whose dependencies are loaded. */
  public static final class PrepareDepsOfPatternSkyKeyValue {
    private PrepareDepsOfPatternSkyKeyValue() {}

    /** The key of one pattern; one instance per pattern key. */
    public static final class Key extends AbstractSkyKey<TargetPatternKey> {
      private static final Interner<Key> INTERNER = Interners.newWeakInterner();
      private static final SkyFunctionName PREPARE_DEPS_OF_PATTERN =
          SkyFunctionName.createHermetic("PREPARE_DEPS_OF_PATTERN");

      private Key(TargetPatternKey arg) {
        super(arg);
      }

      /** The interned key of {@code arg}. */
      public static Key create(TargetPatternKey arg) {
        return INTERNER.intern(new Key(arg));
      }

      @Override
      public SkyFunctionName functionName() {
        return PREPARE_DEPS_OF_PATTERN;
      }
    }
  }
}
