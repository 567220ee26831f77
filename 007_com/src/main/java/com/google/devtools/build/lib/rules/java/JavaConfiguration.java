package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.Label;

/** The build's Java settings. */
public final class JavaConfiguration {
  private JavaConfiguration() {}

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
