/*
 * Represents an execution platform result as exactly one of four variants: a label, a null-label
 * marker, a skip marker, or an error message. Static factories return private subclasses of a
 * shared Parent_. Each subclass overrides only kind() and the accessor for its own variant. Any
 * other accessor falls through to Parent_ and throws, so callers must check kind() before reading
 * a value. The nullLabel and skip variants are shared instances compared by identity, while label
 * and error results compare by kind and by the wrapped value.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.cmdline.Label;

final class AutoOneOf_DependencyResolutionHelpers_ExecutionPlatformResult {
  private AutoOneOf_DependencyResolutionHelpers_ExecutionPlatformResult() {}

  static DependencyResolutionHelpers.ExecutionPlatformResult label(Label label) {
    // Null is rejected here, so Impl_label's field is never null and its equals and hashCode can
    // dereference it without a check.
    if (label == null) { throw new NullPointerException(); }
    return new Impl_label(label);
  }

  static DependencyResolutionHelpers.ExecutionPlatformResult nullLabel() {
    // Every call returns the same object, so nullLabel() == nullLabel() holds, and
    // Impl_nullLabel's identity-based equals depends on that.
    return Impl_nullLabel.INSTANCE;
  }

  static DependencyResolutionHelpers.ExecutionPlatformResult skip() {
    return Impl_skip.INSTANCE;
  }

  static DependencyResolutionHelpers.ExecutionPlatformResult error(String error) {
    if (error == null) { throw new NullPointerException(); }
    return new Impl_error(error);
  }

  /**
   * Supplies the failing defaults: a variant that does not override an accessor throws here, so
   * reading label() from an error result fails instead of returning null.
   */
  private static abstract class Parent_ extends DependencyResolutionHelpers.ExecutionPlatformResult {
    @Override
    public Label label() {
      // The exception message is kind().toString() of the variant actually held, which shows what
      // the caller received instead of what it asked for.
      throw new UnsupportedOperationException(kind().toString());
    }

    @Override
    void nullLabel() {
      throw new UnsupportedOperationException(kind().toString());
    }

    @Override
    void skip() {
      throw new UnsupportedOperationException(kind().toString());
    }

    @Override
    public String error() {
      throw new UnsupportedOperationException(kind().toString());
    }
  }

  private static final class Impl_label extends Parent_ {
    private final Label label;

    Impl_label(Label label) {
      this.label = label;
    }

    @Override
    public Label label() {
      return this.label;
    }

    @Override
    public String toString() {
      return "ExecutionPlatformResult{"
          + "label=" + label
          + "}";
    }

    @Override
    public boolean equals(Object x) {
      if (x instanceof DependencyResolutionHelpers.ExecutionPlatformResult) {
        DependencyResolutionHelpers.ExecutionPlatformResult that = (DependencyResolutionHelpers.ExecutionPlatformResult) x;
        // kind() is compared first, and && stops there on a mismatch, so that.label() is reached
        // only when the other object is also a LABEL variant and cannot throw.
        return this.kind() == that.kind()
            && this.label.equals(that.label());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash uses only the label, which fits equals: two equal LABEL results share an equal
      // label and therefore the same hash.
      return label.hashCode();
    }

    @Override
    public DependencyResolutionHelpers.ExecutionPlatformResult.Kind kind() {
      return DependencyResolutionHelpers.ExecutionPlatformResult.Kind.LABEL;
    }
  }

  private static final class Impl_nullLabel extends Parent_ {
    /**
     * This is the only instance handed out by nullLabel(), and the class is private, so code
     * outside this file cannot create another.
     */
    static final Impl_nullLabel INSTANCE = new Impl_nullLabel();

    @Override
    public void nullLabel() {}

    @Override
    public String toString() {
      return "ExecutionPlatformResult{"
          + "nullLabel"
          + "}";
    }

    @Override
    public boolean equals(Object x) {
      // Identity is enough because nullLabel() always returns INSTANCE.
      return x == this;
    }

    @Override
    public int hashCode() {
      return System.identityHashCode(this);
    }

    @Override
    public DependencyResolutionHelpers.ExecutionPlatformResult.Kind kind() {
      return DependencyResolutionHelpers.ExecutionPlatformResult.Kind.NULL_LABEL;
    }
  }

  private static final class Impl_skip extends Parent_ {
    static final Impl_skip INSTANCE = new Impl_skip();

    @Override
    public void skip() {}

    @Override
    public String toString() {
      return "ExecutionPlatformResult{"
          + "skip"
          + "}";
    }

    @Override
    public boolean equals(Object x) {
      // Identity is enough because skip() always returns INSTANCE.
      return x == this;
    }

    @Override
    public int hashCode() {
      return System.identityHashCode(this);
    }

    @Override
    public DependencyResolutionHelpers.ExecutionPlatformResult.Kind kind() {
      return DependencyResolutionHelpers.ExecutionPlatformResult.Kind.SKIP;
    }
  }

  private static final class Impl_error extends Parent_ {
    private final String error;

    Impl_error(String error) {
      this.error = error;
    }

    @Override
    public String error() {
      return this.error;
    }

    @Override
    public String toString() {
      return "ExecutionPlatformResult{"
          + "error=" + error
          + "}";
    }

    @Override
    public boolean equals(Object x) {
      if (x instanceof DependencyResolutionHelpers.ExecutionPlatformResult) {
        DependencyResolutionHelpers.ExecutionPlatformResult that = (DependencyResolutionHelpers.ExecutionPlatformResult) x;
        // As in Impl_label, the kind check runs first, so that.error() is called only on another
        // ERROR variant and does not throw.
        return this.kind() == that.kind()
            && this.error.equals(that.error());
      }
      return false;
    }

    @Override
    public int hashCode() {
      return error.hashCode();
    }

    @Override
    public DependencyResolutionHelpers.ExecutionPlatformResult.Kind kind() {
      return DependencyResolutionHelpers.ExecutionPlatformResult.Kind.ERROR;
    }
  }
}
