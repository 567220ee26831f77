/*
 * Extends the shared query flags with flags that only query reads: the output format, result
 * ordering, XML and graph output details, test-suite strictness, graphless mode and streamed proto
 * output. Ordering has three entry points. order_output holds the value, and order_results and
 * no_order_results are expansion flags that set it. OrderOutput, declared at the end of the class,
 * is the enum that order_output converts to.
 */
package com.google.devtools.build.lib.query2.query.output;

import com.google.devtools.build.lib.query2.common.CommonQueryOptions;
import com.google.devtools.build.lib.query2.query.aspectresolvers.AspectResolver;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.TriState;
import java.util.List;

/** Options of query. */
@OptionsClass
public abstract class QueryOptions extends CommonQueryOptions {
  /**
   * Has the same name and default as the output flag in CqueryOptions but is declared separately
   * here, so changing one default does not affect the other.
   */
  @Option(
      name = "output",
      defaultValue = "label",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "The output format.")
  public abstract String getOutputFormat();

  @Option(
      name = "display_full_kind",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Display full kind.")
  public abstract boolean getDisplayFullKind();

  /**
   * Passing --order_results is the same as passing --order_output=auto, so getOrderOutput() then
   * returns AUTO; the Void getter itself carries no value.
   */
  @Option(
      name = "order_results",
      defaultValue = "null",
      expansion = {"--order_output=auto"},
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Output the results in dependency order.")
  public abstract Void getOrderResults();

  /**
   * The counterpart of order_results: --no_order_results becomes --order_output=no, which yields
   * OrderOutput.NO.
   */
  @Option(
      name = "no_order_results",
      defaultValue = "null",
      expansion = {"--order_output=no"},
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Output the results in any order.")
  public abstract Void getNoOrderResults();

  /**
   * Holds the single ordering value, so this flag and the two expansion flags above compete for
   * it. The default "auto" maps to AUTO, and the setter lets code override the parsed order.
   */
  @Option(
      name = "order_output",
      defaultValue = "auto",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "How the results are ordered.")
  public abstract QueryOptions.OrderOutput getOrderOutput();

  public abstract void setOrderOutput(QueryOptions.OrderOutput value);

  @Option(
      name = "lexicographical_output",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Lexicographical output.")
  public abstract boolean getLexicographicalOutput();

  /**
   * An int defaulting to 0 with no setter, unlike graph_node_string_limit in the shared flags.
   */
  @Option(
      name = "graph_conditional_edges_limit",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Graph conditional edges limit.")
  public abstract int getGraphConditionalEdgesLimit();

  @Option(
      name = "xml_line_numbers",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Xml line numbers.")
  public abstract boolean getXmlLineNumbers();

  @Option(
      name = "xml_show_default_values",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Xml show default values.")
  public abstract boolean getXmlShowDefaultValues();

  @Option(
      name = "strict_test_suite",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Strict test suite.")
  public abstract boolean getStrictTestSuite();

  /**
   * A TriState from the options library, so it takes yes, no or auto and defaults to auto; the
   * setter lets code replace the value after parsing.
   */
  @Option(
      name = "use_graphless_query",
      defaultValue = "auto",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use graphless query.")
  public abstract TriState getUseGraphlessQuery();

  public abstract void setUseGraphlessQuery(TriState value);

  /**
   * A plain boolean without a setter, so it cannot be changed through this type once parsed.
   */
  @Option(
      name = "parallel_streamed_proto_output",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Parallel streamed proto output.")
  public abstract boolean getParallelStreamedProtoOutput();

  /** How the results are ordered. */
  public enum OrderOutput {
    /** In any order. */
    NO,
    /** In dependency order where the output format allows. */
    AUTO
  }
}
