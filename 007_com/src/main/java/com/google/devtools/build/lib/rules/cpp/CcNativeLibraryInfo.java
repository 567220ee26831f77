package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** The native libraries of a target and its transitive dependencies. */
public final class CcNativeLibraryInfo {
  private final NestedSet<LibraryToLink> transitiveCcNativeLibraries;

  public CcNativeLibraryInfo(NestedSet<LibraryToLink> transitiveCcNativeLibraries) {
    this.transitiveCcNativeLibraries = transitiveCcNativeLibraries;
  }
}
