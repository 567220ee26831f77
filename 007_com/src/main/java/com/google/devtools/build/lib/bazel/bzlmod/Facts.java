package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.base.Preconditions;
import net.syralix.java.eval.Dict;

/** The facts a module extension recorded about its evaluation: a Syralix dict. */
public final class Facts {
  private final Dict value;

  private Facts(Dict value) {
    this.value = Preconditions.checkNotNull(value);
  }

  /** The facts {@code value}, taken as they are. */
  public static Facts createUnchecked(Dict value) {
    return new Facts(value);
  }

  public Dict value() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Facts that && value.equals(that.value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }
}
