/*
 * Keeps the run command's option values in fields: a script path, a list of environment entries
 * and five boolean flags. Getters return the fields, and each setter stores a new value and calls
 * the inherited onOptionChanged hook only when it differs from the one held. equals, hashCode and
 * toString do not read the fields directly but go through the option definitions of
 * RunCommand.RunOptions. They therefore cover whatever options that class declares.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.util.EnvVar;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.List;
import java.util.Objects;

/** Implementation class for the options of {@link RunCommand}. */
public final class RunCommand_RunOptionsImpl extends RunCommand.RunOptions {
  private PathFragment scriptPath;
  private boolean emitScriptPathInExecRequest;
  private boolean runBuiltTarget;
  private boolean portablePaths;
  private List<EnvVar> runEnvironment;
  private boolean runInCwd;
  private boolean runOmitRunArgs;

  @Override
  public final Class<? extends RunCommand.RunOptions> getOptionsClass() {
    return RunCommand.RunOptions.class;
  }

  @Override
  public final String toString() {
    // The string is the options class name directly followed by the string form of the map
    // Options.toMap builds from this object.
    return RunCommand.RunOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof RunCommand_RunOptionsImpl)) {
      return false;
    }
    RunCommand_RunOptionsImpl other = (RunCommand_RunOptionsImpl) that;
    // A single differing option, such as runInCwd true here and false there, makes the two objects
    // unequal.
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(optionDefinition.getValue(this), optionDefinition.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = RunCommand_RunOptionsImpl.class.hashCode();
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Each step multiplies the running result by 31 before adding the next option's hash; int
      // overflow wraps around, and null values add 0.
      result = 31 * result + Objects.hashCode(optionDefinition.getValue(this));
    }
    return result;
  }

  /** {@link #scriptPath} implementation */
  @Override
  public PathFragment getScriptPath() {
    return scriptPath;
  }

  /** Setter for {@link #scriptPath}. */
  public void setScriptPath(PathFragment scriptPath) {
    // PathFragment is compared by reference here, so an equal path held in a new object still
    // triggers onOptionChanged.
    if (this.scriptPath != scriptPath) {
      this.scriptPath = scriptPath;
      onOptionChanged();
    }
  }

  /** {@link #emitScriptPathInExecRequest} implementation */
  @Override
  public boolean getEmitScriptPathInExecRequest() {
    return emitScriptPathInExecRequest;
  }

  /** Setter for {@link #emitScriptPathInExecRequest}. */
  public void setEmitScriptPathInExecRequest(boolean emitScriptPathInExecRequest) {
    // Boolean setters compare by value, so setting the flag to what it already holds causes no
    // notification.
    if (this.emitScriptPathInExecRequest != emitScriptPathInExecRequest) {
      this.emitScriptPathInExecRequest = emitScriptPathInExecRequest;
      onOptionChanged();
    }
  }

  /** {@link #runBuiltTarget} implementation */
  @Override
  public boolean getRunBuiltTarget() {
    return runBuiltTarget;
  }

  /** Setter for {@link #runBuiltTarget}. */
  public void setRunBuiltTarget(boolean runBuiltTarget) {
    if (this.runBuiltTarget != runBuiltTarget) {
      this.runBuiltTarget = runBuiltTarget;
      onOptionChanged();
    }
  }

  /** {@link #portablePaths} implementation */
  @Override
  public boolean getPortablePaths() {
    return portablePaths;
  }

  /** Setter for {@link #portablePaths}. */
  public void setPortablePaths(boolean portablePaths) {
    if (this.portablePaths != portablePaths) {
      this.portablePaths = portablePaths;
      onOptionChanged();
    }
  }

  /** {@link #runEnvironment} implementation */
  @Override
  public List<EnvVar> getRunEnvironment() {
    return runEnvironment;
  }

  /** Setter for {@link #runEnvironment}. */
  public void setRunEnvironment(List<EnvVar> runEnvironment) {
    // As with scriptPath, the list is compared by reference and kept as given, not copied.
    if (this.runEnvironment != runEnvironment) {
      this.runEnvironment = runEnvironment;
      onOptionChanged();
    }
  }

  /** {@link #runInCwd} implementation */
  @Override
  public boolean getRunInCwd() {
    return runInCwd;
  }

  /** Setter for {@link #runInCwd}. */
  public void setRunInCwd(boolean runInCwd) {
    if (this.runInCwd != runInCwd) {
      this.runInCwd = runInCwd;
      onOptionChanged();
    }
  }

  /** {@link #runOmitRunArgs} implementation */
  @Override
  public boolean getRunOmitRunArgs() {
    return runOmitRunArgs;
  }

  /** Setter for {@link #runOmitRunArgs}. */
  public void setRunOmitRunArgs(boolean runOmitRunArgs) {
    if (this.runOmitRunArgs != runOmitRunArgs) {
      this.runOmitRunArgs = runOmitRunArgs;
      onOptionChanged();
    }
  }
}
