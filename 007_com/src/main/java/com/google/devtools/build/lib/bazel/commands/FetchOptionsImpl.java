/*
 * Holds the fetch command's four settings and calls onOptionChanged when a setter receives a value
 * different from the stored one. equals and hashCode read values through the option definitions of
 * FetchOptions rather than the fields.
 */
package com.google.devtools.build.lib.bazel.commands;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.List;

public final class FetchOptionsImpl extends FetchOptions {
  private boolean all;
  private boolean configure;
  private List<String> repos;
  private boolean force;

  @Override
  public final Class<? extends FetchOptions> getOptionsClass() {
    return FetchOptions.class;
  }

  @Override
  public final String toString() {
    // The base type's name is followed directly by the option map's string form.
    return FetchOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that instanceof FetchOptionsImpl other) {
      // Every definition must match under Objects.equals, with null equal to null, for the
      // instances to count as equal.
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
    // The hash is seeded with this class's hash and folds in each option value as 31 * result +
    // hash, where null counts as 0.
    int result = FetchOptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = (31 * result) + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  @Override
  public boolean getAll() {
    return all;
  }

  public void setAll(boolean all) {
    if (this.all != all) {
      this.all = all;
      onOptionChanged();
    }
  }

  @Override
  public boolean getConfigure() {
    return configure;
  }

  public void setConfigure(boolean configure) {
    if (this.configure != configure) {
      this.configure = configure;
      onOptionChanged();
    }
  }

  @Override
  public List<String> getRepos() {
    return repos;
  }

  public void setRepos(List<String> repos) {
    // The check is by reference: a different list with the same contents still triggers a
    // notification, and editing the stored list in place changes getRepos without one.
    if (this.repos != repos) {
      this.repos = repos;
      onOptionChanged();
    }
  }

  @Override
  public boolean getForce() {
    return force;
  }

  public void setForce(boolean force) {
    if (this.force != force) {
      this.force = force;
      onOptionChanged();
    }
  }
}
