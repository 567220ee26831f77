package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** The dynamic libraries that a C++ binary needs at run time. */
public final class CcDynamicLibrariesForRuntime {
  private final NestedSet<Artifact> ccDynamicLibrariesForRuntime;

  public CcDynamicLibrariesForRuntime(NestedSet<Artifact> ccDynamicLibrariesForRuntime) {
    this.ccDynamicLibrariesForRuntime = ccDynamicLibrariesForRuntime;
  }
}
