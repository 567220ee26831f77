/*
 * Holds the five settings for writing an action's arguments to a parameter file as one immutable
 * value, built through create and compared on every field.
 */
package com.google.devtools.build.lib.actions;

import java.util.Objects;

/**
 * How an action's arguments go into a parameter file: the file's format, the flag that names the
 * file, and whether all arguments or only flags go there.
 */
public final class ParamFileInfo {
  private final ParameterFile.ParameterFileType fileType;
  private final String flagFormatString;
  private final boolean always;
  private final boolean flagsOnly;
  private final String paramFileName;

  private ParamFileInfo(
      ParameterFile.ParameterFileType fileType,
      String flagFormatString,
      boolean always,
      boolean flagsOnly,
      String paramFileName) {
    this.fileType = fileType;
    this.flagFormatString = flagFormatString;
    this.always = always;
    this.flagsOnly = flagsOnly;
    this.paramFileName = paramFileName;
  }

  public static ParamFileInfo create(
      ParameterFile.ParameterFileType fileType,
      String flagFormatString,
      boolean always,
      boolean flagsOnly,
      String paramFileName) {
    return new ParamFileInfo(fileType, flagFormatString, always, flagsOnly, paramFileName);
  }

  @Override
  public boolean equals(Object o) {
    // fileType is an enum, so identity comparison works; flagFormatString is dereferenced here and
    // must be non-null, while paramFileName goes through Objects.equals and may be null.
    return o instanceof ParamFileInfo that
        && fileType == that.fileType
        && flagFormatString.equals(that.flagFormatString)
        && always == that.always
        && flagsOnly == that.flagsOnly
        && Objects.equals(paramFileName, that.paramFileName);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal values share a hash.
    return Objects.hash(fileType, flagFormatString, always, flagsOnly, paramFileName);
  }
}
