package com.google.devtools.build.lib.skyframe;

/** Works out the scopes of the build options of a configuration. */
public final class BuildOptionsScopeFunction {
  private BuildOptionsScopeFunction() {}

  /** The scopes of the build options could not be worked out. */
  public static class BuildOptionsScopeFunctionException extends Exception {
    public BuildOptionsScopeFunctionException(String message) {
      super(message);
    }
  }
}
