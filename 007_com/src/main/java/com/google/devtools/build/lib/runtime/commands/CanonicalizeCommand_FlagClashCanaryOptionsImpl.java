/*
 * Holds one boolean option and two Void-typed options, each behind a getter and a setter that
 * calls the inherited onOptionChanged only when the stored value changes. equals, hashCode and
 * toString work from the option definitions of CanonicalizeCommand.FlagClashCanaryOptions rather
 * than from the fields, reading each value through OptionDefinition.getValue.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

// This is the implementation of {@link CanonicalizeCommand.FlagClashCanaryOptions}.
public final class CanonicalizeCommand_FlagClashCanaryOptionsImpl extends CanonicalizeCommand.FlagClashCanaryOptions {
    private boolean flagClashCanary;
    /**
     * Void has no public constructor, so in ordinary code these two fields can only hold null;
     * calling either setter with null finds no change and does not call onOptionChanged.
     */
    private Void flagClashCanaryExpander1;
    private Void flagClashCanaryExpander2;

    @Override
    public final Class<? extends CanonicalizeCommand.FlagClashCanaryOptions> getOptionsClass() {
        return CanonicalizeCommand.FlagClashCanaryOptions.class;
    }

    @Override
    public final String toString() {
        return CanonicalizeCommand.FlagClashCanaryOptions.class.getName() + Options.toMap(this);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // Because the class is final, only another CanonicalizeCommand_FlagClashCanaryOptionsImpl
        // passes this test; null and every other type give false.
        if (!(that instanceof CanonicalizeCommand_FlagClashCanaryOptionsImpl other)) {
            return false;
        }
        for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
            if (!Objects.equals(def.getValue(this), def.getValue(other))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps each null Void value to 0, so each such option just multiplies the
        // running result by 31; with seed h and values false, null, null, the result is 31 * 31 *
        // (31 * h + false's hash).
        int result = CanonicalizeCommand_FlagClashCanaryOptionsImpl.class.hashCode();
        for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
            result = 31 * result + Objects.hashCode(def.getValue(this));
        }
        return result;
    }

    @Override
    public boolean getFlagClashCanary() {
        return flagClashCanary;
    }

    public void setFlagClashCanary(boolean flagClashCanary) {
        if (this.flagClashCanary != flagClashCanary) {
            this.flagClashCanary = flagClashCanary;
            onOptionChanged();
        }
    }

    @Override
    public Void getFlagClashCanaryExpander1() {
        return flagClashCanaryExpander1;
    }

    public void setFlagClashCanaryExpander1(Void flagClashCanaryExpander1) {
        if (this.flagClashCanaryExpander1 != flagClashCanaryExpander1) {
            this.flagClashCanaryExpander1 = flagClashCanaryExpander1;
            onOptionChanged();
        }
    }

    @Override
    public Void getFlagClashCanaryExpander2() {
        return flagClashCanaryExpander2;
    }

    public void setFlagClashCanaryExpander2(Void flagClashCanaryExpander2) {
        if (this.flagClashCanaryExpander2 != flagClashCanaryExpander2) {
            this.flagClashCanaryExpander2 = flagClashCanaryExpander2;
            onOptionChanged();
        }
    }

}
