package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.Label;
import javax.annotation.Nullable;

/** The build's Java settings. */
public final class JavaConfiguration {
  @Nullable private final Label toolchainLabel;

  public JavaConfiguration(@Nullable Label toolchainLabel) {
    this.toolchainLabel = toolchainLabel;
  }

  /** The Java toolchain that {@code java_toolchain_alias} stands for. */
  @Nullable
  public Label getToolchainLabel() {
    return toolchainLabel;
  }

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

  /** A name, with the label it stands for when there is one. */
  public static final class NamedLabel {
    private final String name;
    private final Optional<Label> label;

    NamedLabel(String name, Optional<Label> label) {
      this.name = Preconditions.checkNotNull(name);
      this.label = Preconditions.checkNotNull(label);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof NamedLabel that && name.equals(that.name) && label.equals(that.label);
    }

    @Override
    public int hashCode() {
      return 31 * name.hashCode() + label.hashCode();
    }
  }
}
