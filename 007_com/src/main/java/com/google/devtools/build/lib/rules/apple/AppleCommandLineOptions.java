/*
 * Declares the command-line options of Apple builds as annotated abstract getters that the options
 * framework fills in. They cover an Xcode version string and an Xcode config label, a minimum OS
 * version per platform held as DottedVersion.Option, the platform type and split CPU as plain
 * strings, a CPU list per platform, and a few boolean switches. Nothing here validates or combines
 * the values: each getter returns what was parsed for its own flag, so any cross-checks belong to
 * the code that reads them.
 */
package com.google.devtools.build.lib.rules.apple;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import java.util.List;

/** Options of the Apple rules: SDK versions, CPUs, toolchains. */
@OptionsClass
public abstract class AppleCommandLineOptions extends OptionsBase {
  /**
   * A defaultValue of "null" makes the getter return null when the flag is absent, so readers of
   * this and the other null-defaulted options must handle a missing value.
   */
  @Option(
      name = "xcode_version",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Xcode version.")
  public abstract String getXcodeVersion();

  /**
   * The value type is DottedVersion.Option, whose nested Converter parses text such as 10.3 and
   * turns a malformed version into an OptionsParsingException that names the input.
   */
  @Option(
      name = "ios_minimum_os",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Ios minimum os.")
  public abstract DottedVersion.Option getIosMinimumOs();

  /**
   * Same shape as ios_minimum_os, for watchOS; null when not given.
   */
  @Option(
      name = "watchos_minimum_os",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Watchos minimum os.")
  public abstract DottedVersion.Option getWatchosMinimumOs();

  /**
   * Same shape as ios_minimum_os, for tvOS; null when not given.
   */
  @Option(
      name = "tvos_minimum_os",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Tvos minimum os.")
  public abstract DottedVersion.Option getTvosMinimumOs();

  /**
   * Same shape as ios_minimum_os, for macOS targets; null when not given.
   */
  @Option(
      name = "macos_minimum_os",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Macos minimum os.")
  public abstract DottedVersion.Option getMacosMinimumOs();

  /**
   * Kept apart from macos_minimum_os, so the host and the target can ask for different minimum
   * versions.
   */
  @Option(
      name = "host_macos_minimum_os",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Host macos minimum os.")
  public abstract DottedVersion.Option getHostMacosMinimumOs();

  /**
   * Defaults to false when the flag is absent.
   */
  @Option(
      name = "prefer_mutual_xcode",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Prefer mutual xcode.")
  public abstract boolean getPreferMutualXcode();

  /**
   * Defaults to false, so the Apple fragment stays enabled unless the flag is set.
   */
  @Option(
      name = "disable_apple_fragment",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Disable apple fragment.")
  public abstract boolean getDisableAppleFragment();

  /**
   * Held as a raw String rather than an ApplePlatform.PlatformType value, so any text passes
   * option parsing and must be mapped and checked by its reader.
   */
  @Option(
      name = "apple_platform_type",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Apple platform type.")
  public abstract String getApplePlatformType();

  /**
   * A single CPU string, unlike the per-platform lists below that can hold several.
   */
  @Option(
      name = "apple_split_cpu",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Apple split cpu.")
  public abstract String getAppleSplitCpu();

  /**
   * With allowMultiple, each repetition of the flag adds to the list rather than replacing the
   * earlier value; the other per-platform CPU options behave the same way.
   */
  @Option(
      name = "ios_multi_cpus",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Ios multi cpus.")
  public abstract List<String> getIosMultiCpus();

  @Option(
      name = "visionos_cpus",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Visionos cpus.")
  public abstract List<String> getVisionosCpus();

  @Option(
      name = "watchos_cpus",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Watchos cpus.")
  public abstract List<String> getWatchosCpus();

  @Option(
      name = "tvos_cpus",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Tvos cpus.")
  public abstract List<String> getTvosCpus();

  @Option(
      name = "macos_cpus",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Macos cpus.")
  public abstract List<String> getMacosCpus();

  /**
   * LabelConverter parses the flag text into a Label, so a malformed label fails while options are
   * parsed rather than when the value is first used.
   */
  @Option(
      name = "xcode_version_config",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Xcode version config.")
  public abstract Label getXcodeVersionConfig();

  /**
   * Defaults to false when the flag is absent.
   */
  @Option(
      name = "include_xcode_execution_requirements",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include xcode execution requirements.")
  public abstract boolean getIncludeXcodeExecutionRequirements();
}
