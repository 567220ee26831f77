package com.google.devtools.build.lib.bazel.rules.python;

import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import javax.annotation.Nullable;

/** The build's Python settings, held as the options they were read from. */
public final class BazelPythonConfiguration {
  @Nullable private final Options options;

  public BazelPythonConfiguration(@Nullable Options options) {
    this.options = options;
  }

  /** The Python options of a build. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {}
}
