package com.google.devtools.build.lib.rules.cpp;

/** The C++ part of a build configuration. */
public final class CppConfiguration {
  private CppConfiguration() {}

  /** How strictly a compile checks that the headers it includes are declared. */
  public enum HeadersCheckingMode {
    LOOSE,
    STRICT
  }
}
