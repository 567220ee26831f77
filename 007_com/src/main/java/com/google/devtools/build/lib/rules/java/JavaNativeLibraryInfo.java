package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.rules.cpp.LibraryToLink;

/** The native libraries that a Java target and its dependencies need at run time. */
public final class JavaNativeLibraryInfo {
  private final NestedSet<LibraryToLink> transitiveJavaNativeLibraries;

  public JavaNativeLibraryInfo(NestedSet<LibraryToLink> transitiveJavaNativeLibraries) {
    this.transitiveJavaNativeLibraries = Preconditions.checkNotNull(transitiveJavaNativeLibraries);
  }
}
