package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** The action conflicts found under an action lookup key. */
public final class ActionLookupConflictFindingValue {
  private ActionLookupConflictFindingValue() {}

  /** The key of the action conflicts found under an action lookup key; one instance per key. */
  public static final class Key extends AbstractSkyKey<ActionLookupKey> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("ACTION_LOOKUP_CONFLICT_FINDING");

    private Key(ActionLookupKey arg) {
      super(arg);
    }

    /** The interned key of {@code arg}. */
    public static Key key(ActionLookupKey arg) {
      return intern(new Key(arg));
    }

    static Key intern(Key key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }
  }
}
