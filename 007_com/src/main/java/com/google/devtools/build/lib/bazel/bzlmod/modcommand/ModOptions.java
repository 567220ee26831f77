/*
 * Declares the mod command's flags as abstract getter and setter pairs that the options framework
 * fills, each @Option giving the flag name, its default as a string and its help text. List flags
 * set allowMultiple, so they may be repeated. The enum flags take their defaults as lower-case
 * names of the nested Charset, ExtensionShow and OutputFormat constants. ModCommand reads
 * getBaseModule from here.
 */
package com.google.devtools.build.lib.bazel.bzlmod.modcommand;

import com.google.common.collect.ImmutableList;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import java.util.List;

/** Options of mod. */
@OptionsClass
public abstract class ModOptions extends OptionsBase {
  /**
   * Each repeated --modules_from adds one ModuleArg to the list, in the order given.
   */
  @Option(
      name = "modules_from",
      defaultValue = "null",
      allowMultiple = true,
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Modules from.")
  public abstract ImmutableList<ModuleArg> getModulesFrom();

  /**
   * Every getter here has a matching setter, so code holding the options can replace a parsed
   * value after parsing.
   */
  public abstract void setModulesFrom(ImmutableList<ModuleArg> value);

  @Option(
      name = "verbose",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Verbose.")
  public abstract boolean getVerbose();

  public abstract void setVerbose(boolean value);

  @Option(
      name = "include_unused",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include unused.")
  public abstract boolean getIncludeUnused();

  public abstract void setIncludeUnused(boolean value);

  /**
   * Each value is an ExtensionArg. For example, "//:ext.bzl%foo" read by ExtensionArg.Converter
   * becomes bzl file "//:ext.bzl" and extension name "foo".
   */
  @Option(
      name = "extension_filter",
      defaultValue = "null",
      allowMultiple = true,
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Extension filter.")
  public abstract ImmutableList<ExtensionArg> getExtensionFilter();

  public abstract void setExtensionFilter(ImmutableList<ExtensionArg> value);

  /**
   * The default "hidden" names the HIDDEN constant of ExtensionShow.
   */
  @Option(
      name = "extension_info",
      defaultValue = "hidden",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Extension info.")
  public abstract ModOptions.ExtensionShow getExtensionInfo();

  public abstract void setExtensionInfo(ModOptions.ExtensionShow value);

  /**
   * ModuleArg.Converter turns the default "<root>" into name "<root>" with an empty version, since
   * it holds no '@'. ModCommand prints this name.
   */
  @Option(
      name = "base_module",
      defaultValue = "<root>",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Base module.")
  public abstract ModuleArg getBaseModule();

  public abstract void setBaseModule(ModuleArg value);

  @Option(
      name = "extension_usages",
      defaultValue = "null",
      allowMultiple = true,
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Extension usages.")
  public abstract ImmutableList<ModuleArg> getExtensionUsages();

  public abstract void setExtensionUsages(ImmutableList<ModuleArg> value);

  /**
   * The default is -1, a negative value, so code reading this option cannot assume it holds a
   * non-negative count.
   */
  @Option(
      name = "depth",
      defaultValue = "-1",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Depth.")
  public abstract int getDepth();

  public abstract void setDepth(int value);

  @Option(
      name = "cycles",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Cycles.")
  public abstract boolean getCycles();

  public abstract void setCycles(boolean value);

  @Option(
      name = "include_builtin",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include builtin.")
  public abstract boolean getIncludeBuiltin();

  public abstract void setIncludeBuiltin(boolean value);

  /**
   * The default "utf8" names Charset.UTF8.
   */
  @Option(
      name = "charset",
      defaultValue = "utf8",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Charset.")
  public abstract ModOptions.Charset getCharset();

  public abstract void setCharset(ModOptions.Charset value);

  /**
   * The flag is named "output" while its getter is getOutputFormat; the default "text" names
   * OutputFormat.TEXT.
   */
  @Option(
      name = "output",
      defaultValue = "text",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Output format.")
  public abstract ModOptions.OutputFormat getOutputFormat();

  public abstract void setOutputFormat(ModOptions.OutputFormat value);

  /**
   * all_repos and all_visible_repos are two separate booleans that both default to false; nothing
   * here stops both being set.
   */
  @Option(
      name = "all_repos",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "All repos.")
  public abstract boolean getAllRepos();

  public abstract void setAllRepos(boolean value);

  @Option(
      name = "all_visible_repos",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "All visible repos.")
  public abstract boolean getAllVisibleRepos();

  public abstract void setAllVisibleRepos(boolean value);

  /** The charset of the text output. */
  public enum Charset {
    /**
     * Only UTF8 and ASCII are accepted as charset values.
     */
    UTF8,
    ASCII
  }

  /** What the output says about module extensions. */
  public enum ExtensionShow {
    /**
     * The HIDDEN constant is the one named by the extension_info default.
     */
    HIDDEN,
    USAGES,
    REPOS,
    ALL
  }

  /** The output format. */
  public enum OutputFormat {
    /**
     * TEXT is the constant named by the output default.
     */
    TEXT,
    JSON,
    GRAPH
  }
}
