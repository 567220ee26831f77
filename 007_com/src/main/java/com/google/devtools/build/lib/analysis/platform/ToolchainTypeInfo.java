/*
 * Wraps the required label of a toolchain type. Equality, the hash and the printed form all come
 * from that label alone, so two instances with the same label are interchangeable.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.Label;

/** A toolchain type, named by its label. */
public final class ToolchainTypeInfo {
  private final Label typeLabel;

  public ToolchainTypeInfo(Label typeLabel) {
    this.typeLabel = Preconditions.checkNotNull(typeLabel);
  }

  public Label typeLabel() {
    return typeLabel;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ToolchainTypeInfo that && typeLabel.equals(that.typeLabel);
  }

  @Override
  public int hashCode() {
    return typeLabel.hashCode();
  }

  @Override
  public String toString() {
    return typeLabel.toString();
  }
}
