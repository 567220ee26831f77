/*
 * Declares the command-line options that steer package loading. Each option is an abstract getter
 * carrying its @Option metadata, paired with a setter that replaces the value. Two converters turn
 * option text into package identifiers: PackageIdentifierConverter parses one name, and the
 * LazyMacroExpansionPackages converter splits a comma-separated list and runs each piece through
 * that same single-name converter.
 */
package com.google.devtools.build.lib.pkgcache;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.LabelSyntaxException;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.packages.RuleVisibility;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.OptionsParsingException;
import java.util.List;

/** Options of package loading. */
@OptionsClass
public abstract class PackageOptions extends OptionsBase {
  /** A package name, such as {@code foo/bar} or {@code @repo//foo}. */
  public static final class PackageIdentifierConverter
      implements com.google.devtools.common.options.Converter<PackageIdentifier> {
    /**
     * Used by deleted_packages and, through LazyMacroExpansionPackages, for each piece of a
     * lazy-expansion list.
     */
    @Override
    public PackageIdentifier convert(String input) throws OptionsParsingException {
      // Any syntax error surfaces as an OptionsParsingException that quotes the rejected input and
      // keeps the original exception as its cause.
      try {
        return PackageIdentifier.parse(input);
      } catch (LabelSyntaxException e) {
        throw new OptionsParsingException("Invalid package name '" + input + "'", e);
      }
    }
  }

  /** The packages whose macros expand lazily. */
  public record LazyMacroExpansionPackages(ImmutableList<PackageIdentifier> packages) {
    /** A comma-separated list of package names. */
    public static final class Converter
        implements com.google.devtools.common.options.Converter<LazyMacroExpansionPackages> {
      @Override
      public LazyMacroExpansionPackages convert(String input) throws OptionsParsingException {
        // Collects identifiers in input order, duplicates included.
        ImmutableList.Builder<PackageIdentifier> packages = ImmutableList.builder();
        // Splitting on commas can yield empty pieces, as in a,,b or a leading comma, and these are
        // skipped. An input of only commas, or the empty string, gives an empty list.
        for (String name : input.split(",")) {
          if (!name.isEmpty()) {
            // A new single-name converter is made for each piece. The first invalid name throws,
            // and the whole option is refused with no partial list kept.
            packages.add(new PackageIdentifierConverter().convert(name));
          }
        }
        // The record wraps the built list, so an input with no names gives a record holding an
        // empty list, not null.
        return new LazyMacroExpansionPackages(packages.build());
      }
    }
  }

  /**
   * The default is the string null rather than an empty list, so the getter can return null when
   * the option is not given.
   */
  @Option(
      name = "package_path",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "The directories, comma-separated, in which to look for packages.")
  public abstract List<String> getPackagePath();

  /**
   * Each setter pairs with the getter above it and replaces the value that getter returns.
   */
  public abstract void setPackagePath(List<String> value);

  @Option(
      name = "show_loading_progress",
      defaultValue = "true",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Whether to report the packages as they load.")
  public abstract boolean getShowLoadingProgress();

  public abstract void setShowLoadingProgress(boolean value);

  /**
   * Each name passes through PackageIdentifierConverter, so one bad name refuses the option with
   * that converter's message.
   */
  @Option(
      name = "deleted_packages",
      defaultValue = "null",
      converter = PackageIdentifierConverter.class,
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Packages, comma-separated, to treat as deleted.")
  public abstract List<PackageIdentifier> getDeletedPackages();

  public abstract void setDeletedPackages(List<PackageIdentifier> value);

  @Option(
      name = "default_visibility",
      defaultValue = "private",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "The visibility of rules whose package declares none: public or private.")
  public abstract RuleVisibility getDefaultVisibility();

  public abstract void setDefaultVisibility(RuleVisibility value);

  @Option(
      name = "enforce_config_setting_visibility",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Whether config_setting visibility is checked.")
  public abstract boolean getEnforceConfigSettingVisibility();

  public abstract void setEnforceConfigSettingVisibility(boolean value);

  @Option(
      name = "config_setting_private_default_visibility",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Whether config_settings with no visibility are private.")
  public abstract boolean getConfigSettingPrivateDefaultVisibility();

  public abstract void setConfigSettingPrivateDefaultVisibility(boolean value);

  /**
   * An int with no range check here, so zero or negative counts pass through unchanged to whatever
   * reads them.
   */
  @Option(
      name = "globbing_threads",
      defaultValue = "100",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "The number of threads that expand globs.")
  public abstract int getGlobbingThreads();

  public abstract void setGlobbingThreads(int value);

  @Option(
      name = "max_directories_to_eagerly_visit_in_globbing",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "The number of directories a glob visits eagerly.")
  public abstract int getMaxDirectoriesToEagerlyVisitInGlobbing();

  public abstract void setMaxDirectoriesToEagerlyVisitInGlobbing(int value);

  @Option(
      name = "fetch",
      defaultValue = "true",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Whether external repositories may be fetched.")
  public abstract boolean getFetch();

  public abstract void setFetch(boolean value);

  @Option(
      name = "check_output_files",
      defaultValue = "true",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Whether output files are checked for outside changes.")
  public abstract boolean getCheckOutputFiles();

  public abstract void setCheckOutputFiles(boolean value);

  /**
   * Kept separate from check_output_files, so the two can be turned on or off independently.
   */
  @Option(
      name = "check_external_other_files",
      defaultValue = "true",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Whether files of external repositories are checked for outside changes.")
  public abstract boolean getCheckExternalOtherFiles();

  public abstract void setCheckExternalOtherFiles(boolean value);

  /**
   * Its value type is the record above, whose nested Converter builds it from comma-separated
   * names and skips empty ones.
   */
  @Option(
      name = "lazy_macro_expansion_packages",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Packages, comma-separated, whose macros expand lazily.")
  public abstract LazyMacroExpansionPackages getLazyMacroExpansionPackages();

  public abstract void setLazyMacroExpansionPackages(LazyMacroExpansionPackages value);
}
