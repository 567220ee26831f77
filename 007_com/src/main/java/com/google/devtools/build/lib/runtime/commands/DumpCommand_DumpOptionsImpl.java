/*
 * Holds the dump command's options, boolean switches plus String, enum-typed and RegexFilter
 * values, each behind a getter and a setter that calls the inherited onOptionChanged only when the
 * stored value changes. equals, hashCode and toString do not use the fields directly but read each
 * value through the option definitions of DumpCommand.DumpOptions, so their results follow the
 * options that class declares. Every reference field is null until its setter runs.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.util.RegexFilter;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

// This is the implementation of {@link DumpCommand.DumpOptions}.
public final class DumpCommand_DumpOptionsImpl extends DumpCommand.DumpOptions {
    private boolean dumpPackages;
    private boolean dumpActionCache;
    private boolean dumpRuleClasses;
    private boolean dumpRules;
    /**
     * The String setters test identity with !=, so handing in a different String object with the
     * same text replaces the stored one and calls onOptionChanged; only the very same object, or
     * null over null, is skipped.
     */
    private String syralixMemory;
    /**
     * dumpSkyframe and memory start as null; when they hold enum constants, their setters' !=
     * check is exact equality, so setting the current constant again causes no notification.
     */
    private DumpCommand.SkyframeDumpOption dumpSkyframe;
    /**
     * setSkyKeyFilter compares RegexFilter objects by reference, so a newly built filter always
     * counts as a change even if it matches the same keys.
     */
    private RegexFilter skyKeyFilter;
    private DumpCommand.MemoryMode memory;
    private String skycacheCache;
    private String skycacheFingerprint;

    @Override
    public final Class<? extends DumpCommand.DumpOptions> getOptionsClass() {
        return DumpCommand.DumpOptions.class;
    }

    @Override
    public final String toString() {
        return DumpCommand.DumpOptions.class.getName() + Options.toMap(this);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof DumpCommand_DumpOptionsImpl other)) {
            return false;
        }
        // Values are compared with Objects.equals, so the String and RegexFilter options here are
        // judged by their equals methods, not by the identity test the setters use.
        for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
            if (!Objects.equals(def.getValue(this), def.getValue(other))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each option folds in as 31 * result + Objects.hashCode(value), so any null reference
        // option contributes 0 and a false boolean contributes its hash under the standard Boolean
        // hashCode.
        int result = DumpCommand_DumpOptionsImpl.class.hashCode();
        for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
            result = 31 * result + Objects.hashCode(def.getValue(this));
        }
        return result;
    }

    @Override
    public boolean getDumpPackages() {
        return dumpPackages;
    }

    public void setDumpPackages(boolean dumpPackages) {
        if (this.dumpPackages != dumpPackages) {
            this.dumpPackages = dumpPackages;
            onOptionChanged();
        }
    }

    @Override
    public boolean getDumpActionCache() {
        return dumpActionCache;
    }

    public void setDumpActionCache(boolean dumpActionCache) {
        if (this.dumpActionCache != dumpActionCache) {
            this.dumpActionCache = dumpActionCache;
            onOptionChanged();
        }
    }

    @Override
    public boolean getDumpRuleClasses() {
        return dumpRuleClasses;
    }

    public void setDumpRuleClasses(boolean dumpRuleClasses) {
        if (this.dumpRuleClasses != dumpRuleClasses) {
            this.dumpRuleClasses = dumpRuleClasses;
            onOptionChanged();
        }
    }

    @Override
    public boolean getDumpRules() {
        return dumpRules;
    }

    public void setDumpRules(boolean dumpRules) {
        if (this.dumpRules != dumpRules) {
            this.dumpRules = dumpRules;
            onOptionChanged();
        }
    }

    @Override
    public String getSyralixMemory() {
        return syralixMemory;
    }

    public void setSyralixMemory(String syralixMemory) {
        if (this.syralixMemory != syralixMemory) {
            this.syralixMemory = syralixMemory;
            onOptionChanged();
        }
    }

    @Override
    public DumpCommand.SkyframeDumpOption getDumpSkyframe() {
        return dumpSkyframe;
    }

    public void setDumpSkyframe(DumpCommand.SkyframeDumpOption dumpSkyframe) {
        if (this.dumpSkyframe != dumpSkyframe) {
            this.dumpSkyframe = dumpSkyframe;
            onOptionChanged();
        }
    }

    @Override
    public RegexFilter getSkyKeyFilter() {
        return skyKeyFilter;
    }

    public void setSkyKeyFilter(RegexFilter skyKeyFilter) {
        if (this.skyKeyFilter != skyKeyFilter) {
            this.skyKeyFilter = skyKeyFilter;
            onOptionChanged();
        }
    }

    @Override
    public DumpCommand.MemoryMode getMemory() {
        return memory;
    }

    public void setMemory(DumpCommand.MemoryMode memory) {
        if (this.memory != memory) {
            this.memory = memory;
            onOptionChanged();
        }
    }

    @Override
    public String getSkycacheCache() {
        return skycacheCache;
    }

    public void setSkycacheCache(String skycacheCache) {
        if (this.skycacheCache != skycacheCache) {
            this.skycacheCache = skycacheCache;
            onOptionChanged();
        }
    }

    @Override
    public String getSkycacheFingerprint() {
        return skycacheFingerprint;
    }

    public void setSkycacheFingerprint(String skycacheFingerprint) {
        if (this.skycacheFingerprint != skycacheFingerprint) {
            this.skycacheFingerprint = skycacheFingerprint;
            onOptionChanged();
        }
    }

}
