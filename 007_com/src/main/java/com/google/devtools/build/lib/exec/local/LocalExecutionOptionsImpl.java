/*
 * Holds the local execution options in five private fields behind getters and setters. Each setter
 * writes the field and calls onOptionChanged only when the new value differs from the stored one.
 * equals and hashCode do not read the fields directly. They walk the option definitions for
 * getOptionsClass and read each value through its definition, so both use the same list and order.
 * toString prints the base options class name followed by the map from Options.toMap.
 */
package com.google.devtools.build.lib.exec.local;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;
import com.google.devtools.common.options.RegexPatternOption;

import java.util.Objects;

/**
 * Implementation for {@link LocalExecutionOptions}.
 *
 * <p>This implementation has the following properties:
 *
 * <ul>
 *   <li>This class implements hashCode and equals over all option values.
 *   <li>This class is final, i.e. does not have any subclasses.
 *   <li>This class has a constructor with no arguments.
 * </ul>
 */
public final class LocalExecutionOptionsImpl extends LocalExecutionOptions {
  /**
   * Returns the abstract base class, not this implementation, so equals and hashCode look up the
   * definitions declared on LocalExecutionOptions.
   */
  @Override
  public final Class<? extends LocalExecutionOptions> getOptionsClass() {
    return LocalExecutionOptions.class;
  }

  @Override
  public final String toString() {
    return LocalExecutionOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    } else if (!(that instanceof LocalExecutionOptionsImpl)) {
      return false;
    }
    var other = (LocalExecutionOptionsImpl) that;
    for (OptionDefinition optionDefinition :
        OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Objects.equals treats two nulls as equal, so two instances that both leave
      // allowedLocalAction unset still match on that option.
      if (!Objects.equals(optionDefinition.getValue(this), optionDefinition.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The seed comes from Class.hashCode, which is not overridden, so the result can differ
    // between JVM runs. Each value is folded in as 31 * result + hash, and a null value adds 0.
    // For example, values 3 and 0 give (seed * 31 + 3) * 31 + 0.
    int result = LocalExecutionOptionsImpl.class.hashCode();
    for (OptionDefinition optionDefinition :
        OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + Objects.hashCode(optionDefinition.getValue(this));
    }
    return result;
  }

  private int localSigkillGraceSeconds;
  private RegexPatternOption allowedLocalAction;
  private boolean localLockfreeOutput;
  private boolean processWrapperGracefulSigterm;
  private int localRetriesOnCrash;

  @Override
  public int getLocalSigkillGraceSeconds() {
    return localSigkillGraceSeconds;
  }

  @Override
  public void setLocalSigkillGraceSeconds(int localSigkillGraceSeconds) {
    // Setting the value already stored is a no-op, so storing 5 over 5 fires no change
    // notification.
    if (this.localSigkillGraceSeconds != localSigkillGraceSeconds) {
      this.localSigkillGraceSeconds = localSigkillGraceSeconds;
      onOptionChanged();
    }
  }

  @Override
  public RegexPatternOption getAllowedLocalAction() {
    return allowedLocalAction;
  }

  @Override
  public void setAllowedLocalAction(RegexPatternOption allowedLocalAction) {
    // This compares references, so a distinct RegexPatternOption that equals the current one still
    // replaces it and calls onOptionChanged.
    if (this.allowedLocalAction != allowedLocalAction) {
      this.allowedLocalAction = allowedLocalAction;
      onOptionChanged();
    }
  }

  @Override
  public boolean getLocalLockfreeOutput() {
    return localLockfreeOutput;
  }

  @Override
  public void setLocalLockfreeOutput(boolean localLockfreeOutput) {
    if (this.localLockfreeOutput != localLockfreeOutput) {
      this.localLockfreeOutput = localLockfreeOutput;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProcessWrapperGracefulSigterm() {
    return processWrapperGracefulSigterm;
  }

  @Override
  public void setProcessWrapperGracefulSigterm(boolean processWrapperGracefulSigterm) {
    if (this.processWrapperGracefulSigterm != processWrapperGracefulSigterm) {
      this.processWrapperGracefulSigterm = processWrapperGracefulSigterm;
      onOptionChanged();
    }
  }

  @Override
  public int getLocalRetriesOnCrash() {
    return localRetriesOnCrash;
  }

  @Override
  public void setLocalRetriesOnCrash(int localRetriesOnCrash) {
    if (this.localRetriesOnCrash != localRetriesOnCrash) {
      this.localRetriesOnCrash = localRetriesOnCrash;
      onOptionChanged();
    }
  }
}
