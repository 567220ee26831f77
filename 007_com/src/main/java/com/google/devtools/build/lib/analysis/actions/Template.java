package com.google.devtools.build.lib.analysis.actions;

import com.google.common.base.Preconditions;

/** The text of a template whose keys are replaced when it is expanded. */
public record Template(String content) {
  public Template {
    Preconditions.checkNotNull(content);
  }
}
