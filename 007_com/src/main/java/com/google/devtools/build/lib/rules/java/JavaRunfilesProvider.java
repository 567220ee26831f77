package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.analysis.Runfiles;
import com.google.devtools.build.lib.analysis.TransitiveInfoProvider;

/** The runfiles that a Java target hands to the targets that depend on it. */
public final class JavaRunfilesProvider implements TransitiveInfoProvider {
  private final Runfiles runfiles;

  public JavaRunfilesProvider(Runfiles runfiles) {
    this.runfiles = runfiles;
  }
}
