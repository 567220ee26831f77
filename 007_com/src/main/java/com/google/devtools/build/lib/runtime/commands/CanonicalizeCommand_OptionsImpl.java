/*
 * Holds two String options and two boolean options of the canonicalize command, each behind a
 * getter and a setter that calls the inherited onOptionChanged only when the value changes.
 * equals, hashCode and toString go through the option definitions of CanonicalizeCommand.Options,
 * comparing, hashing or mapping each value read by OptionDefinition.getValue.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

// This is the implementation of {@link CanonicalizeCommand.Options}.
public final class CanonicalizeCommand_OptionsImpl extends CanonicalizeCommand.Options {
    /**
     * The String setters compare with !=, which tests identity: a different String object with the
     * same characters still replaces the stored one and calls onOptionChanged, while passing the
     * same object twice does not.
     */
    private String forCommand;
    private String invocationPolicy;
    private boolean canonicalizePolicy;
    private boolean includeDefaultValues;

    @Override
    public final Class<? extends CanonicalizeCommand.Options> getOptionsClass() {
        return CanonicalizeCommand.Options.class;
    }

    @Override
    public final String toString() {
        // The class name printed is CanonicalizeCommand.Options, not this implementation's name,
        // followed directly by the map from Options.toMap.
        return CanonicalizeCommand.Options.class.getName() + Options.toMap(this);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof CanonicalizeCommand_OptionsImpl other)) {
            return false;
        }
        // Uses Objects.equals rather than the setters' identity test, so two instances holding
        // distinct but equal Strings compare equal here even though a setter would have treated
        // the swap as a change.
        for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
            if (!Objects.equals(def.getValue(this), def.getValue(other))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = CanonicalizeCommand_OptionsImpl.class.hashCode();
        for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
            result = 31 * result + Objects.hashCode(def.getValue(this));
        }
        return result;
    }

    @Override
    public String getForCommand() {
        return forCommand;
    }

    public void setForCommand(String forCommand) {
        if (this.forCommand != forCommand) {
            this.forCommand = forCommand;
            onOptionChanged();
        }
    }

    @Override
    public String getInvocationPolicy() {
        return invocationPolicy;
    }

    public void setInvocationPolicy(String invocationPolicy) {
        if (this.invocationPolicy != invocationPolicy) {
            this.invocationPolicy = invocationPolicy;
            onOptionChanged();
        }
    }

    @Override
    public boolean getCanonicalizePolicy() {
        return canonicalizePolicy;
    }

    public void setCanonicalizePolicy(boolean canonicalizePolicy) {
        if (this.canonicalizePolicy != canonicalizePolicy) {
            this.canonicalizePolicy = canonicalizePolicy;
            onOptionChanged();
        }
    }

    @Override
    public boolean getIncludeDefaultValues() {
        return includeDefaultValues;
    }

    public void setIncludeDefaultValues(boolean includeDefaultValues) {
        if (this.includeDefaultValues != includeDefaultValues) {
            this.includeDefaultValues = includeDefaultValues;
            onOptionChanged();
        }
    }

}
