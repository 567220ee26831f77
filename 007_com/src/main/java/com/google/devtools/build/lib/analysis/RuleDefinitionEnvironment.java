package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.cmdline.Label;

/** What rule definitions are made in: where the tools they name live. */
public interface RuleDefinitionEnvironment {
  /** The label {@code labelValue} (like {@code //tools/jdk:toolchain}) in the tools repository. */
  Label getToolsLabel(String labelValue);
}
