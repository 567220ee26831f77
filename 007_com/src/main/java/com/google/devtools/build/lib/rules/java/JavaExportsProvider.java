package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** The labels a Java target exports to its dependents, transitively. */
public final class JavaExportsProvider {
  private final NestedSet<Label> transitiveExports;

  public JavaExportsProvider(NestedSet<Label> transitiveExports) {
    this.transitiveExports = transitiveExports;
  }
}
