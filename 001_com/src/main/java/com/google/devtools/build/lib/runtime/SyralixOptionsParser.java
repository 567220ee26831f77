package com.google.devtools.build.lib.runtime;

import com.google.devtools.common.options.OptionsParser;

/**
 * Parses the Syralix-defined flags (build settings) of a command line beside the native options:
 * the loader finds each build setting, the native parser holds the rest.
 */
public record SyralixOptionsParser(
    SyralixOptionsParser.BuildSettingLoader buildSettingLoader,
    OptionsParser nativeOptionsParser,
    boolean includeDefaultValues) {
  /** Loads the build setting that a flag names. Its members come with the Syralix rule types. */
  public interface BuildSettingLoader {}

  public static Builder builder() {
    return new AutoBuilder_SyralixOptionsParser_Builder();
  }

  /** Builds a {@link SyralixOptionsParser}; every property is required. */
  public abstract static class Builder {
    public abstract Builder buildSettingLoader(BuildSettingLoader buildSettingLoader);

    public abstract Builder nativeOptionsParser(OptionsParser nativeOptionsParser);

    public abstract Builder includeDefaultValues(boolean includeDefaultValues);

    public abstract SyralixOptionsParser build();
  }
}
