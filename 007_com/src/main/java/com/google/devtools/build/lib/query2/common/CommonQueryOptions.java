/*
 * Declares the command-line flags that query and cquery share; QueryOptions and CqueryOptions both
 * extend this class and add their own flags. The class has no fields or method bodies. Each flag
 * is read through an abstract getter, which its @Option annotation binds to that flag. Some flags
 * also have an abstract setter, so later code can override the parsed value. Each default comes
 * from the annotation's defaultValue string, converted to the getter's return type. Flags without
 * a setter, such as use_aspects and explicit_aspects, cannot be changed through this type once
 * parsed.
 */
package com.google.devtools.build.lib.query2.common;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import java.util.List;

/** Options of common query. */
@OptionsClass
public abstract class CommonQueryOptions extends OptionsBase {
  /**
   * Because allowMultiple is set, each --universe_scope occurrence appends one string instead of
   * replacing the previous one, so --universe_scope=a --universe_scope=b yields both a and b, in
   * that order. There is no setter, and infer_universe_scope is a separate boolean flag.
   */
  @Option(
      name = "universe_scope",
      defaultValue = "null",
      allowMultiple = true,
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Universe scope.")
  public abstract java.util.List<java.lang.String> getUniverseScope();

  /**
   * This flag can be set directly or through the is_null expansion flag below; both routes reach
   * this same boolean.
   */
  @Option(
      name = "line_terminator_null",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Line terminator null.")
  public abstract boolean getLineTerminatorNull();

  /**
   * This is an expansion flag, so its Void getter carries no value. Giving --is_null on the
   * command line is the same as giving --line_terminator_null, so getLineTerminatorNull() then
   * returns true.
   */
  @Option(
      name = "is_null",
      defaultValue = "null",
      expansion = {"--line_terminator_null"},
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Ends each output line with a null character.")
  public abstract Void getIsNull();

  @Option(
      name = "infer_universe_scope",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Infer universe scope.")
  public abstract boolean getInferUniverseScope();

  /**
   * Tool, implicit and no-dep deps each come as a getter and setter pair, so code holding these
   * options may switch any of them after parsing; all three default to false.
   */
  @Option(
      name = "include_tool_deps",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include tool deps.")
  public abstract boolean getIncludeToolDeps();

  public abstract void setIncludeToolDeps(boolean value);

  @Option(
      name = "include_implicit_deps",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include implicit deps.")
  public abstract boolean getIncludeImplicitDeps();

  public abstract void setIncludeImplicitDeps(boolean value);

  @Option(
      name = "include_no_dep_deps",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include no dep deps.")
  public abstract boolean getIncludeNoDepDeps();

  public abstract void setIncludeNoDepDeps(boolean value);

  /**
   * Unlike the include_*_deps flags, use_aspects and explicit_aspects have no setter, so their
   * parsed values cannot be changed through this type.
   */
  @Option(
      name = "use_aspects",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use aspects.")
  public abstract boolean getUseAspects();

  /**
   * Both incompatible_package_group_* flags default to false and have setters, so a caller can
   * flip either one without reparsing the command line.
   */
  @Option(
      name = "incompatible_package_group_includes_double_slash",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Incompatible package group includes double slash.")
  public abstract boolean getIncompatiblePackageGroupIncludesDoubleSlash();

  public abstract void setIncompatiblePackageGroupIncludesDoubleSlash(boolean value);

  @Option(
      name = "incompatible_package_group_build_output",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Incompatible package group build output.")
  public abstract boolean getIncompatiblePackageGroupBuildOutput();

  public abstract void setIncompatiblePackageGroupBuildOutput(boolean value);

  @Option(
      name = "explicit_aspects",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Explicit aspects.")
  public abstract boolean getExplicitAspects();

  @Option(
      name = "emit_consistent_labels",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Emit consistent labels.")
  public abstract boolean getEmitConsistentLabels();

  /**
   * relative_locations and the proto_* booleans that follow all default to false. Only some of
   * them have a setter, so check for one before planning to override a value in code.
   */
  @Option(
      name = "relative_locations",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Relative locations.")
  public abstract boolean getRelativeLocations();

  public abstract void setRelativeLocations(boolean value);

  @Option(
      name = "proto_include_locations",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Proto include locations.")
  public abstract boolean getProtoIncludeLocations();

  public abstract void setProtoIncludeLocations(boolean value);

  @Option(
      name = "proto_include_default_values",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Proto include default values.")
  public abstract boolean getProtoIncludeDefaultValues();

  public abstract void setProtoIncludeDefaultValues(boolean value);

  @Option(
      name = "proto_flatten_selects",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Proto flatten selects.")
  public abstract boolean getProtoFlattenSelects();

  public abstract void setProtoFlattenSelects(boolean value);

  /**
   * With allowMultiple set, each occurrence adds one attribute name, in command-line order; the
   * setter below takes a whole list at once rather than a single name.
   */
  @Option(
      name = "proto_output_rule_attributes",
      defaultValue = "null",
      allowMultiple = true,
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Proto output rule attributes.")
  public abstract java.util.List<java.lang.String> getProtoOutputRuleAttributes();

  public abstract void setProtoOutputRuleAttributes(java.util.List<java.lang.String> value);

  @Option(
      name = "proto_include_rule_inputs_and_outputs",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Proto include rule inputs and outputs.")
  public abstract boolean getProtoIncludeRuleInputsAndOutputs();

  public abstract void setProtoIncludeRuleInputsAndOutputs(boolean value);

  @Option(
      name = "proto_include_synthetic_attribute_hash",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Proto include synthetic attribute hash.")
  public abstract boolean getProtoIncludeSyntheticAttributeHash();

  public abstract void setProtoIncludeSyntheticAttributeHash(boolean value);

  @Option(
      name = "proto_include_instantiation_stack",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Proto include instantiation stack.")
  public abstract boolean getProtoIncludeInstantiationStack();

  public abstract void setProtoIncludeInstantiationStack(boolean value);

  /**
   * proto_include_definition_stack, proto_include_syralix_rule_env and
   * proto_include_attribute_source_aspects have no setters, unlike the proto_include_* flags above
   * them.
   */
  @Option(
      name = "proto_include_definition_stack",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Proto include definition stack.")
  public abstract boolean getProtoIncludeDefinitionStack();

  @Option(
      name = "proto_include_syralix_rule_env",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Proto include syralix rule env.")
  public abstract boolean getProtoIncludeSyralixRuleEnv();

  @Option(
      name = "proto_include_attribute_source_aspects",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Proto include attribute source aspects.")
  public abstract boolean getProtoIncludeAttributeSourceAspects();

  @Option(
      name = "proto_rule_classes",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Proto rule classes.")
  public abstract boolean getProtoRuleClasses();

  public abstract void setProtoRuleClasses(boolean value);

  /**
   * The lowercase default "conservative" converts to AspectResolver.Mode.CONSERVATIVE, and the
   * other accepted values correspond to OFF and PRECISE. The setter lets code change the mode
   * after parsing.
   */
  @Option(
      name = "aspect_deps",
      defaultValue = "conservative",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "How aspect dependencies are resolved.")
  public abstract com.google.devtools.build.lib.query2.query.aspectresolvers.AspectResolver.Mode getAspectDeps();

  public abstract void setAspectDeps(com.google.devtools.build.lib.query2.query.aspectresolvers.AspectResolver.Mode value);

  /**
   * An int flag defaulting to 0, with a setter. A value beyond 2147483647 does not fit an int and
   * fails to parse.
   */
  @Option(
      name = "graph_node_string_limit",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Graph node string limit.")
  public abstract int getGraphNodeStringLimit();

  public abstract void setGraphNodeStringLimit(int value);

  @Option(
      name = "graph_factored",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Graph factored.")
  public abstract boolean getGraphFactored();

  public abstract void setGraphFactored(boolean value);

  /**
   * Both query_file and output_file default to null, so an unset flag reads as null rather than as
   * an empty string, and callers must test for null before using the path.
   */
  @Option(
      name = "query_file",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Query file.")
  public abstract java.lang.String getQueryFile();

  @Option(
      name = "output_file",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Output file.")
  public abstract java.lang.String getOutputFile();

  /**
   * Like graph_node_string_limit, this is an int defaulting to 0, and it has a setter.
   */
  @Option(
      name = "max_query_expression_depth",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Max query expression depth.")
  public abstract int getMaxQueryExpressionDepth();

  public abstract void setMaxQueryExpressionDepth(int value);
}
