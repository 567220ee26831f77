package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.Label;

/** A file that a rule makes. */
public final class OutputFile implements Target {
  /** What the output is. */
  public enum Kind {
    FILE,
    FILESET
  }

  private final Label label;

  public OutputFile(Label label) {
    this.label = label;
  }

  @Override
  public Label getLabel() {
    return label;
  }
}
