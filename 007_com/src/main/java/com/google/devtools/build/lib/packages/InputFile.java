package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.Label;

/** A source file of a package. */
public record InputFile(Label label) implements Target {
  @Override
  public Label getLabel() {
    return label;
  }
}
