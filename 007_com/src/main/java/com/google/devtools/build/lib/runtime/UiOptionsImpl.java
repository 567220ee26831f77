/*
 * Stores each UI option in a private field behind a getter and setter pair, and each setter calls
 * the inherited onOptionChanged only when the new value differs from the stored one. equals,
 * hashCode and toString never touch the fields by name: they walk the option definitions found for
 * the class returned by getOptionsClass and read each value through OptionDefinition.getValue.
 * Until a setter runs, each field holds its Java default of false, 0, 0.0 or null.
 */
package com.google.devtools.build.lib.runtime;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;
import com.google.devtools.common.options.TriState;

import java.util.List;
import java.util.Objects;

// This is the implementation of {@link UiOptions}.
public final class UiOptionsImpl extends UiOptions {
    private boolean showProgress;
    /**
     * The setter compares with !=, so storing NaN over NaN still counts as a change and calls
     * onOptionChanged, because NaN never equals itself; 0.0 and -0.0 compare equal and cause no
     * call.
     */
    private double showProgressRateLimit;
    /**
     * useColorEnum, useCursesEnum and terminalHyperlinks stay null until their setters run, so
     * their getters can return null on a fresh instance; enum constants are singletons, so != in
     * those setters is an exact equality test.
     */
    private UiOptions.UseColor useColorEnum;
    private UiOptions.UseCurses useCursesEnum;
    private int terminalColumns;
    private boolean isATty;
    private boolean runningInEmacs;
    private boolean showTimestamp;
    private boolean progressInTermTitle;
    private boolean attemptToPrintRelativePaths;
    private boolean experimentalUiDebugAllEvents;
    /**
     * The setter compares this list by reference, not by content: a new list with the same
     * elements replaces the stored one and calls onOptionChanged, while changing the stored list
     * in place calls nothing.
     */
    private List<UiOptions.EventFiltersConverter.EventKindFilters> eventKindFilters;
    private int uiActionsShown;
    private int maxStdoutErrBytes;
    private TriState terminalHyperlinks;

    /**
     * Returns the abstract options class rather than this implementation, and equals and hashCode
     * look up their option definitions on that class.
     */
    @Override
    public final Class<? extends UiOptions> getOptionsClass() {
        return UiOptions.class;
    }

    /**
     * The options class name is followed directly, with no separator, by the string form of the
     * map that Options.toMap builds from this instance.
     */
    @Override
    public final String toString() {
        return UiOptions.class.getName() + Options.toMap(this);
    }

    /**
     * Equal only when Objects.equals holds for the value that every option definition reads from
     * each side, so two null values match. null or any other type fails the pattern match and
     * gives false, and since the class is final no subclass instance can match.
     */
    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof UiOptionsImpl other)) {
            return false;
        }
        for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
            if (!Objects.equals(def.getValue(this), def.getValue(other))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Seeds with this class's hash and folds in each value as 31 * result + hash, wrapping on int
     * overflow; with seed h and two values hashing to 1 and 2, the result is 31 * (31 * h + 1) + 2
     * = 961 * h + 33.
     */
    @Override
    public final int hashCode() {
        int result = UiOptionsImpl.class.hashCode();
        for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
            result = 31 * result + Objects.hashCode(def.getValue(this));
        }
        return result;
    }

    @Override
    public boolean getShowProgress() {
        return showProgress;
    }

    /**
     * Writing the value already stored returns at once: with showProgress already true,
     * setShowProgress(true) does not call onOptionChanged.
     */
    @Override
    public void setShowProgress(boolean showProgress) {
        if (this.showProgress != showProgress) {
            this.showProgress = showProgress;
            onOptionChanged();
        }
    }

    @Override
    public double getShowProgressRateLimit() {
        return showProgressRateLimit;
    }

    @Override
    public void setShowProgressRateLimit(double showProgressRateLimit) {
        if (this.showProgressRateLimit != showProgressRateLimit) {
            this.showProgressRateLimit = showProgressRateLimit;
            onOptionChanged();
        }
    }

    @Override
    public UiOptions.UseColor getUseColorEnum() {
        return useColorEnum;
    }

    @Override
    public void setUseColorEnum(UiOptions.UseColor useColorEnum) {
        if (this.useColorEnum != useColorEnum) {
            this.useColorEnum = useColorEnum;
            onOptionChanged();
        }
    }

    @Override
    public UiOptions.UseCurses getUseCursesEnum() {
        return useCursesEnum;
    }

    @Override
    public void setUseCursesEnum(UiOptions.UseCurses useCursesEnum) {
        if (this.useCursesEnum != useCursesEnum) {
            this.useCursesEnum = useCursesEnum;
            onOptionChanged();
        }
    }

    @Override
    public int getTerminalColumns() {
        return terminalColumns;
    }

    public void setTerminalColumns(int terminalColumns) {
        if (this.terminalColumns != terminalColumns) {
            this.terminalColumns = terminalColumns;
            onOptionChanged();
        }
    }

    @Override
    public boolean getIsATty() {
        return isATty;
    }

    @Override
    public void setIsATty(boolean isATty) {
        if (this.isATty != isATty) {
            this.isATty = isATty;
            onOptionChanged();
        }
    }

    @Override
    public boolean getRunningInEmacs() {
        return runningInEmacs;
    }

    public void setRunningInEmacs(boolean runningInEmacs) {
        if (this.runningInEmacs != runningInEmacs) {
            this.runningInEmacs = runningInEmacs;
            onOptionChanged();
        }
    }

    @Override
    public boolean getShowTimestamp() {
        return showTimestamp;
    }

    public void setShowTimestamp(boolean showTimestamp) {
        if (this.showTimestamp != showTimestamp) {
            this.showTimestamp = showTimestamp;
            onOptionChanged();
        }
    }

    @Override
    public boolean getProgressInTermTitle() {
        return progressInTermTitle;
    }

    public void setProgressInTermTitle(boolean progressInTermTitle) {
        if (this.progressInTermTitle != progressInTermTitle) {
            this.progressInTermTitle = progressInTermTitle;
            onOptionChanged();
        }
    }

    @Override
    public boolean getAttemptToPrintRelativePaths() {
        return attemptToPrintRelativePaths;
    }

    public void setAttemptToPrintRelativePaths(boolean attemptToPrintRelativePaths) {
        if (this.attemptToPrintRelativePaths != attemptToPrintRelativePaths) {
            this.attemptToPrintRelativePaths = attemptToPrintRelativePaths;
            onOptionChanged();
        }
    }

    @Override
    public boolean getExperimentalUiDebugAllEvents() {
        return experimentalUiDebugAllEvents;
    }

    public void setExperimentalUiDebugAllEvents(boolean experimentalUiDebugAllEvents) {
        if (this.experimentalUiDebugAllEvents != experimentalUiDebugAllEvents) {
            this.experimentalUiDebugAllEvents = experimentalUiDebugAllEvents;
            onOptionChanged();
        }
    }

    @Override
    public List<UiOptions.EventFiltersConverter.EventKindFilters> getEventKindFilters() {
        return eventKindFilters;
    }

    @Override
    public void setEventKindFilters(
            List<UiOptions.EventFiltersConverter.EventKindFilters> eventKindFilters) {
        if (this.eventKindFilters != eventKindFilters) {
            this.eventKindFilters = eventKindFilters;
            onOptionChanged();
        }
    }

    @Override
    public int getUiActionsShown() {
        return uiActionsShown;
    }

    @Override
    public void setUiActionsShown(int uiActionsShown) {
        if (this.uiActionsShown != uiActionsShown) {
            this.uiActionsShown = uiActionsShown;
            onOptionChanged();
        }
    }

    @Override
    public int getMaxStdoutErrBytes() {
        return maxStdoutErrBytes;
    }

    public void setMaxStdoutErrBytes(int maxStdoutErrBytes) {
        if (this.maxStdoutErrBytes != maxStdoutErrBytes) {
            this.maxStdoutErrBytes = maxStdoutErrBytes;
            onOptionChanged();
        }
    }

    @Override
    public TriState getTerminalHyperlinks() {
        return terminalHyperlinks;
    }

    @Override
    public void setTerminalHyperlinks(TriState terminalHyperlinks) {
        if (this.terminalHyperlinks != terminalHyperlinks) {
            this.terminalHyperlinks = terminalHyperlinks;
            onOptionChanged();
        }
    }

}
