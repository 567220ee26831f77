package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.cmdline.Label;

/** Helpers that resolve the dependencies of a target. */
public final class DependencyResolutionHelpers {
  private DependencyResolutionHelpers() {}

  /** The execution platform of a dependency: a label, none, skipped, or an error. */
  public abstract static class ExecutionPlatformResult {
    /** The variant held. */
    public enum Kind {
      LABEL,
      NULL_LABEL,
      SKIP,
      ERROR
    }

    public abstract Kind kind();

    public abstract Label label();

    abstract void nullLabel();

    abstract void skip();

    public abstract String error();

    public static ExecutionPlatformResult label(Label label) {
      return AutoOneOf_DependencyResolutionHelpers_ExecutionPlatformResult.label(label);
    }

    public static ExecutionPlatformResult ofNullLabel() {
      return AutoOneOf_DependencyResolutionHelpers_ExecutionPlatformResult.nullLabel();
    }

    public static ExecutionPlatformResult ofSkip() {
      return AutoOneOf_DependencyResolutionHelpers_ExecutionPlatformResult.skip();
    }

    public static ExecutionPlatformResult error(String error) {
      return AutoOneOf_DependencyResolutionHelpers_ExecutionPlatformResult.error(error);
    }
  }
}
