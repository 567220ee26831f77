package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.Label;

/** A target of a package: a rule, or a file. */
public interface Target {
  Label getLabel();

  default String getName() {
    return getLabel().getName();
  }
}
