/*
 * Holds the config command's two options, a boolean and a ConfigCommand.OutputType, behind getters
 * and setters that call the inherited onOptionChanged only on a real change. equals and hashCode
 * compare or fold the values read through the option definitions of ConfigCommand.ConfigOptions,
 * and toString prints that class name followed by Options.toMap of this instance.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

// This is the implementation of {@link ConfigCommand.ConfigOptions}.
public final class ConfigCommand_ConfigOptionsImpl extends ConfigCommand.ConfigOptions {
    private boolean dumpAll;
    /**
     * outputType is null until setOutputType runs; when it is an enum constant, the != check in
     * the setter is an exact equality test, so an unchanged value causes no call to
     * onOptionChanged.
     */
    private ConfigCommand.OutputType outputType;

    @Override
    public final Class<? extends ConfigCommand.ConfigOptions> getOptionsClass() {
        return ConfigCommand.ConfigOptions.class;
    }

    @Override
    public final String toString() {
        return ConfigCommand.ConfigOptions.class.getName() + Options.toMap(this);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ConfigCommand_ConfigOptionsImpl other)) {
            return false;
        }
        // Two values read for a definition count as equal under Objects.equals, so a null
        // outputType on both sides matches, while null on one side only makes the instances
        // unequal.
        for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
            if (!Objects.equals(def.getValue(this), def.getValue(other))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = ConfigCommand_ConfigOptionsImpl.class.hashCode();
        for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
            result = 31 * result + Objects.hashCode(def.getValue(this));
        }
        return result;
    }

    @Override
    public boolean getDumpAll() {
        return dumpAll;
    }

    public void setDumpAll(boolean dumpAll) {
        if (this.dumpAll != dumpAll) {
            this.dumpAll = dumpAll;
            onOptionChanged();
        }
    }

    @Override
    public ConfigCommand.OutputType getOutputType() {
        return outputType;
    }

    public void setOutputType(ConfigCommand.OutputType outputType) {
        if (this.outputType != outputType) {
            this.outputType = outputType;
            onOptionChanged();
        }
    }

}
