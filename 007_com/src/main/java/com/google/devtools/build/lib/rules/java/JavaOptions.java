/*
 * Declares the Java rule flags as abstract getters whose values come from parsed command-line
 * options, each @Option giving the flag name, its default text and, where needed, a converter.
 * Single-valued options with default "null" read as null when the flag is absent, booleans start
 * false and the two int options start at 0, while allowMultiple options gather one entry per
 * occurrence. Each host_ flag has a counterpart of the same name without the prefix. Only the two
 * javac option lists can be changed after parsing, through their setters.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import java.util.List;
import java.util.Map;

/** Options of the Java rules. */
@OptionsClass
public abstract class JavaOptions extends OptionsBase {
  /**
   * Repeatable: each --javac_opts occurrence adds its value to the list in command-line order
   * instead of replacing earlier ones.
   */
  @Option(
      name = "javac_opts",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Javac opts.")
  public abstract List<String> getJavacOpts();

  /**
   * Replaces the whole list after parsing; javac_opts and host_javac_opts are the only options
   * here with a setter.
   */
  public abstract void setJavacOpts(List<String> value);

  /**
   * Kept apart from javac_opts, so a value given to one never shows up in the other.
   */
  @Option(
      name = "host_javac_opts",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Host javac opts.")
  public abstract List<String> getHostJavacOpts();

  public abstract void setHostJavacOpts(List<String> value);

  /**
   * Repeatable like the javac lists but has no setter, so it stays as parsed.
   */
  @Option(
      name = "jvm_opts",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Jvm opts.")
  public abstract List<String> getJvmOpts();

  @Option(
      name = "host_jvm_opts",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Host jvm opts.")
  public abstract List<String> getHostJvmOpts();

  @Option(
      name = "use_ijars",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use ijars.")
  public abstract boolean getUseIjars();

  @Option(
      name = "header_compilation",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Header compilation.")
  public abstract boolean getHeaderCompilation();

  @Option(
      name = "java_deps",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Java deps.")
  public abstract boolean getJavaDeps();

  /**
   * Parsed into one of OFF, JAVABUILDER or BAZEL; because the default is "null", an absent flag
   * yields null rather than OFF, so readers must handle null.
   */
  @Option(
      name = "java_classpath",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Java classpath.")
  public abstract JavaConfiguration.JavaClasspathMode getJavaClasspath();

  @Option(
      name = "inmemory_jdeps_files",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Inmemory jdeps files.")
  public abstract boolean getInmemoryJdepsFiles();

  /**
   * Expansion option of type Void: it holds no value of its own, and setting it sets the options
   * listed in expansion in its place.
   */
  @Option(
      name = "java_test_debug",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      expansion = {},
      help = "Java test debug.")
  public abstract Void getJavaTestDebug();

  /**
   * Null when unset rather than any StrictDepsMode constant, so a null check is needed.
   */
  @Option(
      name = "strict_java_deps",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Strict java deps.")
  public abstract CoreOptionConverters.StrictDepsMode getStrictJavaDeps();

  /**
   * Plain string with no converter, unlike the tool labels below; null when the flag is absent.
   */
  @Option(
      name = "fix_deps_tool",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Fix deps tool.")
  public abstract String getFixDepsTool();

  @Option(
      name = "explicit_java_test_deps",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Explicit java test deps.")
  public abstract boolean getExplicitJavaTestDeps();

  /**
   * LabelConverter turns the flag text into a Label while options are parsed, so text that is not
   * a valid label is rejected then and never reaches this getter.
   */
  @Option(
      name = "host_java_launcher",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Host java launcher.")
  public abstract Label getHostJavaLauncher();

  /**
   * Converted the same way as host_java_launcher; null when unset.
   */
  @Option(
      name = "java_launcher",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Java launcher.")
  public abstract Label getJavaLauncher();

  /**
   * Also a label flag, and null when the flag is absent.
   */
  @Option(
      name = "proguard",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Proguard.")
  public abstract Label getProguard();

  /**
   * LabelMapConverter turns the flag text into a map from string keys to labels; with the "null"
   * default the map itself is null when the flag is absent.
   */
  @Option(
      name = "bytecode_optimizers",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelMapConverter.class,
      help = "Bytecode optimizers.")
  public abstract Map<String, Label> getBytecodeOptimizers();

  @Option(
      name = "run_local_java_optimizations",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Run local java optimizations.")
  public abstract boolean getRunLocalJavaOptimizations();

  /**
   * Label flag converted like the launchers; null when unset.
   */
  @Option(
      name = "local_java_optimization_configuration",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Local java optimization configuration.")
  public abstract Label getLocalJavaOptimizationConfiguration();

  @Option(
      name = "split_bytecode_optimization_pass",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Split bytecode optimization pass.")
  public abstract boolean getSplitBytecodeOptimizationPass();

  /**
   * Int option starting at 0; no bounds are declared, so what 0 or any other count means is
   * decided by the code that reads it.
   */
  @Option(
      name = "bytecode_optimization_pass_actions",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Bytecode optimization pass actions.")
  public abstract int getBytecodeOptimizationPassActions();

  @Option(
      name = "enforce_proguard_file_extension",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enforce proguard file extension.")
  public abstract boolean getEnforceProguardFileExtension();

  /**
   * Parsed into a OneVersionEnforcementLevel; an absent flag gives null, not OFF, so readers must
   * handle null.
   */
  @Option(
      name = "enforce_one_version",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enforce one version.")
  public abstract JavaConfiguration.OneVersionEnforcementLevel getEnforceOneVersion();

  /**
   * Boolean set apart from enforce_one_version; it carries no level of its own.
   */
  @Option(
      name = "enforce_one_version_on_java_tests",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enforce one version on java tests.")
  public abstract boolean getEnforceOneVersionOnJavaTests();

  @Option(
      name = "run_android_lint",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Run android lint.")
  public abstract boolean getRunAndroidLint();

  /**
   * Repeatable and label-converted: each occurrence adds one Label to the list, so giving the flag
   * twice yields two entries.
   */
  @Option(
      name = "plugin_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Plugin list.")
  public abstract List<Label> getPluginList();

  @Option(
      name = "experimental_turbine_annotation_processing",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental turbine annotation processing.")
  public abstract boolean getExperimentalTurbineAnnotationProcessing();

  /**
   * Int option starting at 0, declared without bounds like bytecode_optimization_pass_actions.
   */
  @Option(
      name = "turbine_cpu_reservation",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Turbine cpu reservation.")
  public abstract int getTurbineCpuReservation();

  @Option(
      name = "experimental_turbine_output_root_relative_path",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental turbine output root relative path.")
  public abstract boolean getExperimentalTurbineOutputRootRelativePath();

  /**
   * Free-form string with no converter, so no version format is checked here; null when unset.
   */
  @Option(
      name = "java_runtime_version",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Java runtime version.")
  public abstract String getJavaRuntimeVersion();

  /**
   * Host counterpart of java_runtime_version, with the same null default and no converter.
   */
  @Option(
      name = "host_java_runtime_version",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Host java runtime version.")
  public abstract String getHostJavaRuntimeVersion();

  /**
   * Null when unset; like the runtime version it is kept as raw text.
   */
  @Option(
      name = "java_language_version",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Java language version.")
  public abstract String getJavaLanguageVersion();

  /**
   * Host counterpart of java_language_version, parsed and defaulted the same way.
   */
  @Option(
      name = "host_java_language_version",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Host java language version.")
  public abstract String getHostJavaLanguageVersion();

  @Option(
      name = "disallow_java_import_exports",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Disallow java import exports.")
  public abstract boolean getDisallowJavaImportExports();

  /**
   * Off unless given, like every other boolean option in this class.
   */
  @Option(
      name = "experimental_enable_jspecify",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental enable jspecify.")
  public abstract boolean getExperimentalEnableJspecify();
}
