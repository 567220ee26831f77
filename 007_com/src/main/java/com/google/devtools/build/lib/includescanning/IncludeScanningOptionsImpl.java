/*
 * Holds the include-scanning options in four private fields. Each getter overrides the base class.
 * Each public setter writes its field and calls onOptionChanged only when the value actually
 * changes. equals and hashCode read every value through the option definitions of getOptionsClass
 * rather than through the fields. Any option the definitions cover is therefore compared and
 * hashed in the order the definitions are returned. toString joins the base class name with
 * Options.toMap of this instance.
 */
package com.google.devtools.build.lib.includescanning;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

/**
 * Implementation for {@link IncludeScanningOptions}.
 *
 * <p>This implementation has the following properties:
 *
 * <ul>
 *   <li>This class implements hashCode and equals over all option values.
 *   <li>This class is final, i.e. does not have any subclasses.
 *   <li>This class has a constructor with no arguments.
 * </ul>
 */
public final class IncludeScanningOptionsImpl extends IncludeScanningOptions {
  /**
   * The definition lookup is keyed on IncludeScanningOptions, the base class, rather than on this
   * implementation.
   */
  @Override
  public final Class<? extends IncludeScanningOptions> getOptionsClass() {
    return IncludeScanningOptions.class;
  }

  @Override
  public final String toString() {
    return IncludeScanningOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    } else if (!(that instanceof IncludeScanningOptionsImpl)) {
      return false;
    }
    var other = (IncludeScanningOptionsImpl) that;
    for (OptionDefinition optionDefinition :
        OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Two null values count as equal here, and the first differing option ends the loop with
      // false.
      if (!Objects.equals(optionDefinition.getValue(this), optionDefinition.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Each step computes 31 * result + Objects.hashCode(value), with null contributing 0. Equal
    // instances iterate the same definitions, so they reach the same hash.
    int result = IncludeScanningOptionsImpl.class.hashCode();
    for (OptionDefinition optionDefinition :
        OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + Objects.hashCode(optionDefinition.getValue(this));
    }
    return result;
  }

  private boolean inMemoryIncludesFiles;
  private int experimentalRemoteExtractionThreshold;
  private int includeScanningParallelism;
  private boolean experimentalReuseIncludeScanningThreads;

  @Override
  public boolean getInMemoryIncludesFiles() {
    return inMemoryIncludesFiles;
  }

  /** Sets whether includes files are kept in memory. */
  public void setInMemoryIncludesFiles(boolean inMemoryIncludesFiles) {
    // Writing the current value again returns without calling onOptionChanged. For example,
    // setting true while the field is already true does nothing.
    if (this.inMemoryIncludesFiles != inMemoryIncludesFiles) {
      this.inMemoryIncludesFiles = inMemoryIncludesFiles;
      onOptionChanged();
    }
  }

  @Override
  public int getExperimentalRemoteExtractionThreshold() {
    return experimentalRemoteExtractionThreshold;
  }

  /** Sets the remote extraction threshold. */
  public void setExperimentalRemoteExtractionThreshold(
      int experimentalRemoteExtractionThreshold) {
    if (this.experimentalRemoteExtractionThreshold != experimentalRemoteExtractionThreshold) {
      this.experimentalRemoteExtractionThreshold = experimentalRemoteExtractionThreshold;
      onOptionChanged();
    }
  }

  @Override
  public int getIncludeScanningParallelism() {
    return includeScanningParallelism;
  }

  /** Sets the parallelism of include scanning. */
  public void setIncludeScanningParallelism(int includeScanningParallelism) {
    // A changed value is stored before onOptionChanged runs, so anything reacting to the
    // notification sees the new parallelism.
    if (this.includeScanningParallelism != includeScanningParallelism) {
      this.includeScanningParallelism = includeScanningParallelism;
      onOptionChanged();
    }
  }

  @Override
  public boolean getExperimentalReuseIncludeScanningThreads() {
    return experimentalReuseIncludeScanningThreads;
  }

  /** Sets whether include scanning threads are reused. */
  public void setExperimentalReuseIncludeScanningThreads(
      boolean experimentalReuseIncludeScanningThreads) {
    // The same compare, store and notify order as the other setters applies to this flag.
    if (this.experimentalReuseIncludeScanningThreads != experimentalReuseIncludeScanningThreads) {
      this.experimentalReuseIncludeScanningThreads = experimentalReuseIncludeScanningThreads;
      onOptionChanged();
    }
  }
}
