/*
 * Stores the loading-phase thread count as an int field behind the inherited getter and supplies
 * equality, hashing and a change-reporting setter. Equality and hashing iterate the option
 * definitions of the declared options class and compare or hash the value that each definition
 * reads from the instance.
 */
package com.google.devtools.build.lib.runtime;

/** Command-line options for the loading phase thread count. */
public final class LoadingPhaseThreadsOptionImpl extends LoadingPhaseThreadsOption {
  /**
   * Holds 0 until assigned; the setter stores any int as given, zero or negative included.
   */
  private int threads;
  @Override
  public final Class<? extends LoadingPhaseThreadsOption> getOptionsClass() {
    return LoadingPhaseThreadsOption.class;
  }
  
  @Override
  public final String toString() {
    return LoadingPhaseThreadsOption.class.getName() + com.google.devtools.common.options.Options.toMap(this);
  }
  
  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof LoadingPhaseThreadsOptionImpl)) {
      return false;
    }
    LoadingPhaseThreadsOptionImpl other = (LoadingPhaseThreadsOptionImpl) that;
    for (com.google.devtools.common.options.OptionDefinition def :
        com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!java.util.Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final int hashCode() {
    int result = LoadingPhaseThreadsOptionImpl.class.hashCode();
    for (com.google.devtools.common.options.OptionDefinition def :
        com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // An Integer hashes to its own value, so a thread count of 4 adds 4 after the running result
      // is multiplied by 31.
      result = 31 * result + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }
  
  @Override
  public int getThreads() {
    return this.threads;
  }
  
  public void setThreads(int threads) {
    if (this.threads == threads) {
      return;
    }
    this.threads = threads;
    onOptionChanged();
  }
}
