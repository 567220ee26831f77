/*
 * Extends the shared query flags with flags that only cquery reads: the output format, how much
 * transition detail to show, required configuration fragments, configurations in proto output, and
 * an expression or a file. Transitions is the enum that the transitions flag converts to. Of the
 * flags added here, only transitions and proto_include_configurations have setters.
 */
package com.google.devtools.build.lib.query2.cquery;

import com.google.devtools.build.lib.analysis.config.CoreOptions;
import com.google.devtools.build.lib.query2.common.CommonQueryOptions;
import com.google.devtools.build.lib.query2.query.aspectresolvers.AspectResolver;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import java.util.List;

/** Options of the cquery command. */
@OptionsClass
public abstract class CqueryOptions extends CommonQueryOptions {
  /** How much of the configuration transitions the output shows. */
  public enum Transitions {
    /** None. */
    NONE,
    /** Which attributes transition. */
    LITE,
    /** Each transition's options. */
    FULL
  }

  /**
   * Declares its own "output" flag, defaulting to "label". QueryOptions declares a flag of the
   * same name separately, because the two classes are siblings under CommonQueryOptions rather
   * than one extending the other.
   */
  @Option(
      name = "output",
      defaultValue = "label",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Output format.")
  public abstract String getOutputFormat();

  /**
   * Defaults to null, so an unset flag reads as null, which is distinct from NONE; the setter can
   * replace the value after parsing.
   */
  @Option(
      name = "transitions",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Transitions.")
  public abstract CqueryOptions.Transitions getTransitions();

  public abstract void setTransitions(CqueryOptions.Transitions value);

  /**
   * Also defaults to null, so no CoreOptions.IncludeConfigFragmentsEnum value is present unless
   * the flag is given.
   */
  @Option(
      name = "show_required_config_fragments",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Show required config fragments.")
  public abstract CoreOptions.IncludeConfigFragmentsEnum getShowRequiredConfigFragments();

  @Option(
      name = "proto_include_configurations",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Proto include configurations.")
  public abstract boolean getProtoIncludeConfigurations();

  public abstract void setProtoIncludeConfigurations(boolean value);

  /**
   * expr and file are both plain strings defaulting to null, and each is parsed independently of
   * the other.
   */
  @Option(
      name = "expr",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Expr.")
  public abstract String getExpr();

  @Option(
      name = "file",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "File.")
  public abstract String getFile();
}
