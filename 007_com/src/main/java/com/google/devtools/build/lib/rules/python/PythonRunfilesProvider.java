package com.google.devtools.build.lib.rules.python;

import com.google.devtools.build.lib.analysis.Runfiles;
import com.google.devtools.build.lib.analysis.TransitiveInfoProvider;

/** The runfiles that a Python target hands to the targets that depend on it. */
public final class PythonRunfilesProvider implements TransitiveInfoProvider {
  private final Runfiles pythonRunfiles;

  public PythonRunfilesProvider(Runfiles pythonRunfiles) {
    this.pythonRunfiles = pythonRunfiles;
  }
}
