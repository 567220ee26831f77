package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** An action that the build can execute. */
public interface Action extends ActionAnalysisMetadata {
  /** The artifacts the action reads. */
  NestedSet<Artifact> getInputs();
}
