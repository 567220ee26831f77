/*
 * Names, by an interned key, the expansion of one action template among a target's actions. The
 * key pairs the owning action lookup key with the template's index in that owner's action list,
 * and reports the owner's label as its own. Keys are built only through key(), which passes each
 * fresh instance to a weak interner so that equal pairs share one instance.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** The actions an action template expands to. */
public final class ActionTemplateExpansionValue {
  private ActionTemplateExpansionValue() {}

  /** The key of the expansion of the template at an index of a target's actions; interned. */
  public static final class ActionTemplateExpansionKey implements ActionLookupKey {
    /**
     * The weak interner returns the first stored instance equal to a new key, and lets that
     * instance be collected once nothing refers to it.
     */
    private static final Interner<ActionTemplateExpansionKey> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName ACTION_TEMPLATE_EXPANSION =
        SkyFunctionName.createHermetic("ACTION_TEMPLATE_EXPANSION");

    private final ActionLookupKey actionLookupKey;
    private final int actionIndex;

    private ActionTemplateExpansionKey(ActionLookupKey actionLookupKey, int actionIndex) {
      // A null owner is refused here, so equals, hashCode and getLabel can dereference it without
      // checks.
      this.actionLookupKey = Preconditions.checkNotNull(actionLookupKey);
      this.actionIndex = actionIndex;
    }

    /** The interned key of the template at {@code actionIndex} of {@code actionLookupKey}. */
    public static ActionTemplateExpansionKey key(ActionLookupKey actionLookupKey, int actionIndex) {
      return intern(new ActionTemplateExpansionKey(actionLookupKey, actionIndex));
    }

    static ActionTemplateExpansionKey intern(ActionTemplateExpansionKey key) {
      return INTERNER.intern(key);
    }

    @Override
    public Label getLabel() {
      // The label is the owner's, so every template of one target reports that target's label.
      return actionLookupKey.getLabel();
    }

    @Override
    public SkyFunctionName functionName() {
      return ACTION_TEMPLATE_EXPANSION;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof ActionTemplateExpansionKey that
          && actionIndex == that.actionIndex
          && actionLookupKey.equals(that.actionLookupKey);
    }

    @Override
    public int hashCode() {
      // Example: an owner hashing to 10 with index 2 gives 31 * 10 + 2 = 312, so templates of one
      // owner differ by their index.
      return 31 * actionLookupKey.hashCode() + actionIndex;
    }
  }
}
