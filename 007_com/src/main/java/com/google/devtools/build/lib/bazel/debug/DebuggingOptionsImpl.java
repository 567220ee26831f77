/*
 * Holds the path of the workspace rules log file. equals, hashCode and toString read option values
 * through the definitions of DebuggingOptions, and the setter calls onOptionChanged only when the
 * value changes.
 */
package com.google.devtools.build.lib.bazel.debug;

import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

public final class DebuggingOptionsImpl extends DebuggingOptions {
  /**
   * Null until a path is set.
   */
  private PathFragment workspaceRulesLogFile;

  @Override
  public final Class<? extends DebuggingOptions> getOptionsClass() {
    // Returns the base type, which equals and hashCode use to list the option definitions.
    return DebuggingOptions.class;
  }

  @Override
  public final String toString() {
    return DebuggingOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // A non-matching type or null gives false; otherwise each option value is compared with
    // Objects.equals.
    if (that instanceof DebuggingOptionsImpl other) {
      for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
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
    int result = DebuggingOptionsImpl.class.hashCode();
    // Each option value is folded in as 31 * result + hash, starting from this class's hash, with
    // null counting as 0.
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = (31 * result) + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  @Override
  public PathFragment getWorkspaceRulesLogFile() {
    return workspaceRulesLogFile;
  }

  public void setWorkspaceRulesLogFile(PathFragment workspaceRulesLogFile) {
    // PathFragment values are compared by reference, so an equal but distinct path still replaces
    // the field and triggers onOptionChanged.
    if (this.workspaceRulesLogFile != workspaceRulesLogFile) {
      this.workspaceRulesLogFile = workspaceRulesLogFile;
      onOptionChanged();
    }
  }
}
