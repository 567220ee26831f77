package com.google.devtools.build.lib.rules.cpp;

/** The C++ part of a build configuration, and the values of its options. */
public final class CppConfiguration {
  private CppConfiguration() {}

  /** How strictly a compile checks that the headers it includes are declared. */
  public enum HeadersCheckingMode {
    LOOSE,
    STRICT
  }

  /** Which targets link dynamically. */
  public enum DynamicMode {
    /** None. */
    OFF,
    /** Those that ask for it. */
    DEFAULT,
    /** All that can. */
    FULLY
  }

  /** When binaries are stripped of their debugging information. */
  public enum StripMode {
    /** Always. */
    ALWAYS,
    /** Unless the build keeps debugging information. */
    SOMETIMES,
    /** Never. */
    NEVER
  }
}
