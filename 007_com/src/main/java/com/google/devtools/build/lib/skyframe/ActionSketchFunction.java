package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.actions.ActionLookupData;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** The sketch of an action. */
public final class ActionSketchFunction {
  private ActionSketchFunction() {}

  /** The key of the sketch of an action; one instance per action. */
  public static final class SketchKey extends AbstractSkyKey<ActionLookupData> {
    private static final Interner<SketchKey> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("ACTION_SKETCH");

    private SketchKey(ActionLookupData arg) {
      super(arg);
    }

    /** The interned key of {@code arg}. */
    public static SketchKey create(ActionLookupData arg) {
      return intern(new SketchKey(arg));
    }

    static SketchKey intern(SketchKey key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }
  }
}
