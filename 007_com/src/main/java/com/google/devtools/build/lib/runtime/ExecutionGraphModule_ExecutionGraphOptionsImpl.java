/*
 * Holds six option values in private fields, returns them through overridden getters, and calls
 * onOptionChanged from the setters only when a value actually changes. Equality and hashing do not
 * read the fields directly. They walk the option definitions of the class returned by
 * getOptionsClass and compare or hash the values read through def.getValue. As a result, both
 * follow whatever options that class declares. toString prints the class name followed by the map
 * produced by Options.toMap.
 */
package com.google.devtools.build.lib.runtime;

public final class ExecutionGraphModule_ExecutionGraphOptionsImpl
    extends ExecutionGraphModule.ExecutionGraphOptions {

  private boolean enableExecutionGraphLog;

  private String executionGraphLogPath;

  private ExecutionGraphModule.DependencyInfo depType;

  private int queueSize;

  private int queuedBytesLimit;

  private boolean logFileWriteEdges;

  @Override
  public final Class<? extends ExecutionGraphModule.ExecutionGraphOptions> getOptionsClass() {
    return ExecutionGraphModule.ExecutionGraphOptions.class;
  }

  @Override
  public final String toString() {
    return ExecutionGraphModule.ExecutionGraphOptions.class.getName()
        + java.util.Objects.toString(com.google.devtools.common.options.Options.toMap(this));
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // Only instances of this exact final class can be equal; any other subclass of the options
    // class is unequal even with identical values.
    if (that instanceof ExecutionGraphModule_ExecutionGraphOptionsImpl other) {
      for (com.google.devtools.common.options.OptionDefinition def :
          com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(
              getOptionsClass())) {
        if (!java.util.Objects.equals(def.getValue(this), def.getValue(other))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Seeds with the class hash, then folds in each option value with the multiplier 31: seed h
    // with value hashes a then b gives 31*(31*h+a)+b. A null value adds 0, and the result depends
    // on the order getOptionDefinitions returns.
    int result = ExecutionGraphModule_ExecutionGraphOptionsImpl.class.hashCode();
    for (com.google.devtools.common.options.OptionDefinition def :
        com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(
            getOptionsClass())) {
      result = 31 * result + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  @Override
  public boolean getEnableExecutionGraphLog() {
    return enableExecutionGraphLog;
  }

  /**
   * Assigning the value already held triggers no onOptionChanged call; the other setters follow
   * the same pattern.
   */
  public void setEnableExecutionGraphLog(boolean enableExecutionGraphLog) {
    if (this.enableExecutionGraphLog != enableExecutionGraphLog) {
      this.enableExecutionGraphLog = enableExecutionGraphLog;
      onOptionChanged();
    }
  }

  @Override
  public String getExecutionGraphLogPath() {
    return executionGraphLogPath;
  }

  public void setExecutionGraphLogPath(String executionGraphLogPath) {
    if (this.executionGraphLogPath != executionGraphLogPath) {
      this.executionGraphLogPath = executionGraphLogPath;
      onOptionChanged();
    }
  }

  @Override
  public ExecutionGraphModule.DependencyInfo getDepType() {
    return depType;
  }

  public void setDepType(ExecutionGraphModule.DependencyInfo depType) {
    if (this.depType != depType) {
      this.depType = depType;
      onOptionChanged();
    }
  }

  @Override
  public int getQueueSize() {
    return queueSize;
  }

  public void setQueueSize(int queueSize) {
    if (this.queueSize != queueSize) {
      this.queueSize = queueSize;
      onOptionChanged();
    }
  }

  @Override
  public int getQueuedBytesLimit() {
    return queuedBytesLimit;
  }

  public void setQueuedBytesLimit(int queuedBytesLimit) {
    if (this.queuedBytesLimit != queuedBytesLimit) {
      this.queuedBytesLimit = queuedBytesLimit;
      onOptionChanged();
    }
  }

  @Override
  public boolean getLogFileWriteEdges() {
    return logFileWriteEdges;
  }

  public void setLogFileWriteEdges(boolean logFileWriteEdges) {
    if (this.logFileWriteEdges != logFileWriteEdges) {
      this.logFileWriteEdges = logFileWriteEdges;
      onOptionChanged();
    }
  }
}
