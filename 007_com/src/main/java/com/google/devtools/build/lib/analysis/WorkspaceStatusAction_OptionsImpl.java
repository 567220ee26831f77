/*
 * Holds the embed label and workspace status command in fields and implements the accessors and
 * value semantics for WorkspaceStatusAction.Options. Equality and hashing walk every option
 * definition of the options class and compare or combine the values read through each definition,
 * so the two stay consistent with each other. Setters call onOptionChanged only when the new value
 * differs by reference.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

public final class WorkspaceStatusAction_OptionsImpl extends WorkspaceStatusAction.Options {
  private String embedLabel;
  private PathFragment workspaceStatusCommand;

  @Override
  public final Class<? extends WorkspaceStatusAction.Options> getOptionsClass() {
    return WorkspaceStatusAction.Options.class;
  }

  @Override
  public final String toString() {
    return getOptionsClass().getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof WorkspaceStatusAction_OptionsImpl)) {
      return false;
    }
    WorkspaceStatusAction_OptionsImpl other = (WorkspaceStatusAction_OptionsImpl) that;
    // Compares option by option through the definitions, and the first mismatching value makes the
    // objects unequal; Objects.equals treats two nulls as equal.
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(optionDefinition.getValue(this), optionDefinition.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Seeds with the class hash and folds each option value in with the usual 31 multiplier, so
    // equal objects get equal hashes.
    int result = WorkspaceStatusAction_OptionsImpl.class.hashCode();
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result
          + Objects.hashCode(optionDefinition.getValue(this));
    }
    return result;
  }


  @Override
  public String getEmbedLabel() { return this.embedLabel; }

  @Override
  public void setEmbedLabel(String newValue) {
    // This is a reference check, so an equal but distinct string still counts as a change and
    // triggers onOptionChanged.
    if (this.embedLabel != newValue) {
      this.embedLabel = newValue;
      onOptionChanged();
    }
  }
  @Override
  public PathFragment getWorkspaceStatusCommand() { return this.workspaceStatusCommand; }

  @Override
  public void setWorkspaceStatusCommand(PathFragment newValue) {
    if (this.workspaceStatusCommand != newValue) {
      this.workspaceStatusCommand = newValue;
      onOptionChanged();
    }
  }
}
