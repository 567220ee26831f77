package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** The result of loading a {@code .bzl} file. */
public final class BzlLoadValue {
  static final SkyFunctionName BZL_LOAD = SkyFunctionName.createHermetic("BZL_LOAD");

  private BzlLoadValue() {}

  /** The key of a loaded {@code .bzl} file: its label. */
  public static final class Key extends AbstractSkyKey<Label> {
    private Key(Label label) {
      super(label);
    }

    public static Key create(Label label) {
      return new Key(label);
    }

    public Label getLabel() {
      return arg;
    }

    @Override
    public SkyFunctionName functionName() {
      return BZL_LOAD;
    }
  }
}
