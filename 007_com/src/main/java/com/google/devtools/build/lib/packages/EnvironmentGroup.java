/*
 * Holds the non-null label of an environment_group target and prints it after that word.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.Label;

/** An environment_group target, by its label. */
public final class EnvironmentGroup {
  private final Label label;

  /**
   * Rejects a null label up front, so toString always has one to print.
   */
  public EnvironmentGroup(Label label) {
    this.label = Preconditions.checkNotNull(label);
  }

  @Override
  public String toString() {
    return "environment_group " + label;
  }
}
