package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;

/** How two sets of build options differ. */
public final class OptionsDiff {
  private OptionsDiff() {}

  /** A native option, by the options class that declares it and its name. */
  public record OptionRef(Class<?> declaringClass, String optionName) {
    public OptionRef {
      Preconditions.checkNotNull(declaringClass);
      Preconditions.checkNotNull(optionName);
    }
  }

  /** How a list option changed: whether it was reset, and the elements added. */
  public record ListDiff(boolean reset, ImmutableList<Label> elements) {
    public ListDiff {
      Preconditions.checkNotNull(elements);
    }
  }
}
