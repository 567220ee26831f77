package com.google.devtools.build.lib.rules.cpp;

/** Loads the crosstool file that describes the C++ toolchains. */
public final class CrosstoolConfigurationLoader {
  private CrosstoolConfigurationLoader() {}

  /** A loaded crosstool file. */
  public static final class CrosstoolFile {
    private CrosstoolFile() {}
  }
}
