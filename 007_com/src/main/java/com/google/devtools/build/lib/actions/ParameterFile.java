package com.google.devtools.build.lib.actions;

/** A file that holds an action's command-line arguments. */
public final class ParameterFile {
  private ParameterFile() {}

  /** How arguments are written in the file. */
  public enum ParameterFileType {
    UNQUOTED,
    SHELL_QUOTED,
    GCC_QUOTED
  }
}
