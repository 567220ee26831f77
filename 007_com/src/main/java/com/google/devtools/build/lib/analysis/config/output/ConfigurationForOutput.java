package com.google.devtools.build.lib.analysis.config.output;

import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** A configuration as the config command prints it. */
public final class ConfigurationForOutput {
  private ConfigurationForOutput() {}

  /** The options fragment of the user-defined settings; it declares no options of its own. */
  @OptionsClass
  public abstract static class UserDefinedFragment extends OptionsBase {}
}
