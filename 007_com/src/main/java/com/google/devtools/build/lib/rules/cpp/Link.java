package com.google.devtools.build.lib.rules.cpp;

/** The kinds of C++ links. */
public final class Link {
  private Link() {}

  /** What a link produces. */
  public enum LinkTargetType {
    STATIC_LIBRARY,
    ALWAYS_LINK_STATIC_LIBRARY,
    NODEPS_DYNAMIC_LIBRARY,
    DYNAMIC_LIBRARY,
    EXECUTABLE
  }

  /** Whether libraries are linked in statically or dynamically. */
  public enum LinkingMode {
    STATIC,
    DYNAMIC
  }
}
