/*
 * Holds the clean command's options in fields behind getters and setters, each setter calling the
 * inherited onOptionChanged only when the value actually changes. equals, hashCode and toString
 * read values through the option definitions of CleanCommand.Options instead of the fields
 * directly.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

// This is the implementation of {@link CleanCommand.Options}.
public final class CleanCommand_OptionsImpl extends CleanCommand.Options {
    private boolean expunge;
    /**
     * As a Void reference this field can only be null in ordinary code, so setExpungeAsync(null)
     * finds no change and never reaches onOptionChanged.
     */
    private Void expungeAsync;
    private boolean async;

    @Override
    public final Class<? extends CleanCommand.Options> getOptionsClass() {
        return CleanCommand.Options.class;
    }

    @Override
    public final String toString() {
        return CleanCommand.Options.class.getName() + Options.toMap(this);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof CleanCommand_OptionsImpl other)) {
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
        // With seed h, the definition loop runs once for each option that CleanCommand.Options
        // declares; for values hashing to a, 0 and b it gives 31 * (31 * (31 * h + a)) + b, since
        // the null Void value contributes 0.
        int result = CleanCommand_OptionsImpl.class.hashCode();
        for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
            result = 31 * result + Objects.hashCode(def.getValue(this));
        }
        return result;
    }

    @Override
    public boolean getExpunge() {
        return expunge;
    }

    public void setExpunge(boolean expunge) {
        if (this.expunge != expunge) {
            this.expunge = expunge;
            onOptionChanged();
        }
    }

    @Override
    public Void getExpungeAsync() {
        return expungeAsync;
    }

    public void setExpungeAsync(Void expungeAsync) {
        if (this.expungeAsync != expungeAsync) {
            this.expungeAsync = expungeAsync;
            onOptionChanged();
        }
    }

    @Override
    public boolean getAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        if (this.async != async) {
            this.async = async;
            onOptionChanged();
        }
    }

}
