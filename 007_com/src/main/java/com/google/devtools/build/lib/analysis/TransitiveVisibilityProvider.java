package com.google.devtools.build.lib.analysis;

/** Gives the visibility that a target's package imposes on the targets that depend on it. */
public interface TransitiveVisibilityProvider extends TransitiveInfoProvider {
  /** Whether a package imposes its visibility transitively. */
  enum Requirement {
    NONE,
    PACKAGE_DEFAULT_VISIBILITY
  }
}
