/*
 * Adds aquery's own options to those of CommonQueryOptions. These are an output format that
 * defaults to text, and boolean switches that each default to false, so each switch has to be
 * turned on explicitly.
 */
package com.google.devtools.build.lib.query2.aquery;

import com.google.devtools.build.lib.query2.common.CommonQueryOptions;
import com.google.devtools.build.lib.query2.query.aspectresolvers.AspectResolver;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import java.util.List;

/** Options of aquery. */
@OptionsClass
public abstract class AqueryOptions extends CommonQueryOptions {
  /**
   * A free string with no converter or check in this class, so any format name reaches the caller
   * as given.
   */
  @Option(
      name = "output",
      defaultValue = "text",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "The output format.")
  public abstract String getOutputFormat();

  @Option(
      name = "include_commandline",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include commandline.")
  public abstract boolean getIncludeCommandline();

  /**
   * The only setter among these options, so include_commandline is the one switch here whose
   * parsed value code can override.
   */
  public abstract void setIncludeCommandline(boolean value);

  @Option(
      name = "include_artifacts",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include artifacts.")
  public abstract boolean getIncludeArtifacts();

  /**
   * Defaults to false like include_artifacts above it. Each flag is read on its own, with no check
   * here that ties two of them together.
   */
  @Option(
      name = "include_pruned_inputs",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include pruned inputs.")
  public abstract boolean getIncludePrunedInputs();

  @Option(
      name = "prune_unused_actions",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Prune unused actions.")
  public abstract boolean getPruneUnusedActions();

  @Option(
      name = "include_param_files",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include param files.")
  public abstract boolean getIncludeParamFiles();

  @Option(
      name = "include_file_write_contents",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include file write contents.")
  public abstract boolean getIncludeFileWriteContents();

  /**
   * Like the other include switches, it is read only through its getter, since this class declares
   * no setter for it.
   */
  @Option(
      name = "query_current_skyframe_state",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Query current skyframe state.")
  public abstract boolean getQueryCurrentSkyframeState();
}
