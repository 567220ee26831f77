package com.google.devtools.build.lib.rules.cpp;

/** What C++ targets hand on for linking. */
public final class CcLinkingContext {
  private CcLinkingContext() {}

  /** A source file compiled into each binary that links it, stamped with build information. */
  public static final class Linkstamp {
    private Linkstamp() {}
  }
}
