package com.google.devtools.build.lib.rules.java;

/** The Java rules' configuration; here, the values of its options. */
public final class JavaConfiguration {
  private JavaConfiguration() {}

  /** Whether and where the compile classpath is reduced to the direct dependencies. */
  public enum JavaClasspathMode {
    /** The full classpath. */
    OFF,
    /** Reduced by the Java compiler's wrapper. */
    JAVABUILDER,
    /** Reduced by the build. */
    BAZEL
  }

  /** What a jar that holds two versions of one class leads to. */
  public enum OneVersionEnforcementLevel {
    /** Nothing. */
    OFF,
    /** A warning. */
    WARNING,
    /** An error. */
    ERROR
  }
}
