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
  private final Kind kind;

  public OutputFile(Label label, Kind kind) {
    this.label = label;
    this.kind = kind;
  }

  @Override
  public Label getLabel() {
    return label;
  }

  public Kind getKind() {
    return kind;
  }
}
