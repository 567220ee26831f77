package com.google.devtools.build.lib.rules.java;


/** The annotation processors (plugins) a Java target offers. */
public final class JavaPluginInfo {
  private static final JavaPluginInfo EMPTY = new JavaPluginInfo();

  private JavaPluginInfo() {}

  /** The provider that offers no plugins. */
  public static JavaPluginInfo empty() {
    return EMPTY;
  }

  /** The processors, their class path and data of a set of plugins. */
  public static final class JavaPluginData {
    private static final JavaPluginData EMPTY = new JavaPluginData();

    private JavaPluginData() {}

    /** The data of no plugins. */
    public static JavaPluginData empty() {
      return EMPTY;
    }
  }
}
