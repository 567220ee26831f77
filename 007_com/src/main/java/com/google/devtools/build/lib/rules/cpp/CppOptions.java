/*
 * Declares the C++ rule flags as abstract getters, each carrying an @Option annotation that gives
 * the flag name, its default text, its help text and, for Label flags, LabelConverter; the options
 * library works from these annotations and code reads the values through the getters. A default of
 * "null" means a single-valued getter yields null when the flag is absent, while allowMultiple
 * flags gather each use into a list. Every boolean here defaults to false, and every option shares
 * the UNCATEGORIZED category and the UNKNOWN effect tag.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import java.util.List;

/** Options of the C++ rules. */
@OptionsClass
public abstract class CppOptions extends OptionsBase {
  /**
   * LabelConverter parses the text into a Label; when the flag is absent the value stays null.
   * CppConfiguration receives its own crosstoolTop Label as a separate argument.
   */
  @Option(
      name = "crosstool_top",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Crosstool top.")
  public abstract com.google.devtools.build.lib.cmdline.Label getCrosstoolTop();

  /**
   * Free text with no converter, so any value is accepted unchanged; null when absent, so callers
   * must test for null before use.
   */
  @Option(
      name = "cpp_compiler",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Cpp compiler.")
  public abstract java.lang.String getCppCompiler();

  /**
   * Any text is taken as is; null when the flag is not given.
   */
  @Option(
      name = "output_directory_tag",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Output directory tag.")
  public abstract java.lang.String getOutputDirectoryTag();

  /**
   * Kept as raw text, so a malformed version is not rejected at parse time; null if unset.
   */
  @Option(
      name = "minimum_os_version",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Minimum os version.")
  public abstract java.lang.String getMinimumOsVersion();

  /**
   * As a boolean option it can be turned on by the bare flag or explicitly off by its no-prefixed
   * form; absent means false.
   */
  @Option(
      name = "use_start_end_lib",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use start end lib.")
  public abstract boolean getUseStartEndLib();

  /**
   * False unless the flag appears; nothing in this class ties it to any other option.
   */
  @Option(
      name = "use_interface_shared_objects",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use interface shared objects.")
  public abstract boolean getUseInterfaceSharedObjects();

  /**
   * Each use of the flag adds one CompilationMode to the list, in command-line order.
   */
  @Option(
      name = "fission_modes",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Fission modes.")
  public abstract List<com.google.devtools.build.lib.analysis.config.CompilationMode> getFissionModes();

  /**
   * A plain on/off switch that is false unless given, declared independently of fission_modes.
   */
  @Option(
      name = "build_test_dwp",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Build test dwp.")
  public abstract boolean getBuildTestDwp();

  /**
   * Yields one of CppConfiguration.DynamicMode's OFF, DEFAULT or FULLY, or null when unset, so
   * null is a fourth case that callers must handle.
   */
  @Option(
      name = "dynamic_mode",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Dynamic mode.")
  public abstract com.google.devtools.build.lib.rules.cpp.CppConfiguration.DynamicMode getDynamicMode();

  /**
   * Off unless set; CppCompileAction's usePic is a separate per-action boolean passed in by
   * whoever builds that action.
   */
  @Option(
      name = "force_pic",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Force pic.")
  public abstract boolean getForcePic();

  /**
   * A single global switch, false unless given; there is no per-target form of it here.
   */
  @Option(
      name = "process_headers_in_dependencies",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Process headers in dependencies.")
  public abstract boolean getProcessHeadersInDependencies();

  /**
   * Each use appends its value in command-line order, and each value stays one raw string that is
   * not split into separate arguments.
   */
  @Option(
      name = "copt_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Copt list.")
  public abstract List<java.lang.String> getCoptList();

  /**
   * A list separate from copt_list: a value given here does not appear in getCoptList, and the
   * order of uses is kept.
   */
  @Option(
      name = "cxxopt_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Cxxopt list.")
  public abstract List<java.lang.String> getCxxoptList();

  /**
   * Uses the same repeated-string form as copt_list but is stored on its own.
   */
  @Option(
      name = "conlyopt_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Conlyopt list.")
  public abstract List<java.lang.String> getConlyoptList();

  /**
   * Another repeated string list, one element per use; there is no single-valued form of it.
   */
  @Option(
      name = "objcopt_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Objcopt list.")
  public abstract List<java.lang.String> getObjcoptList();

  /**
   * Collects every use in order; CppConfiguration takes its own linkopts list as a separate
   * constructor argument.
   */
  @Option(
      name = "linkopt_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Linkopt list.")
  public abstract List<java.lang.String> getLinkoptList();

  /**
   * Repeated strings, one per use; CppConfiguration receives its ltoindexOptions as its own
   * constructor argument.
   */
  @Option(
      name = "ltoindexopt_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Ltoindexopt list.")
  public abstract List<java.lang.String> getLtoindexoptList();

  /**
   * Repeated strings, one per use; the per-label form lives in per_file_lto_backend_opts as
   * PerLabelOptions.
   */
  @Option(
      name = "ltobackendopt_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Ltobackendopt list.")
  public abstract List<java.lang.String> getLtobackendoptList();

  /**
   * Raw strings, one per use of the flag, declared independently of strip_binaries.
   */
  @Option(
      name = "stripopt_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Stripopt list.")
  public abstract List<java.lang.String> getStripoptList();

  /**
   * Parsed to a Label by LabelConverter; null means no label was given.
   */
  @Option(
      name = "custom_malloc",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Custom malloc.")
  public abstract com.google.devtools.build.lib.cmdline.Label getCustomMalloc();

  /**
   * Declared separately from remove_legacy_whole_archive, and both may be set at once because
   * nothing here excludes either.
   */
  @Option(
      name = "legacy_whole_archive",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Legacy whole archive.")
  public abstract boolean getLegacyWholeArchive();

  /**
   * Returns a StripMode (ALWAYS, SOMETIMES or NEVER), or null when the flag is unset, whereas
   * CppConfiguration stores only a plain boolean stripBinaries.
   */
  @Option(
      name = "strip_binaries",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Strip binaries.")
  public abstract com.google.devtools.build.lib.rules.cpp.CppConfiguration.StripMode getStripBinaries();

  /**
   * An unconverted string; null when the flag is absent.
   */
  @Option(
      name = "fdo_instrument_for_build",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Fdo instrument for build.")
  public abstract java.lang.String getFdoInstrumentForBuild();

  /**
   * A String, not a Label, unlike fdo_profile_label; null if not given.
   */
  @Option(
      name = "fdo_optimize_for_build",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Fdo optimize for build.")
  public abstract java.lang.String getFdoOptimizeForBuild();

  /**
   * Raw text, or null when the flag is absent.
   */
  @Option(
      name = "cs_fdo_instrument_for_build",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Cs fdo instrument for build.")
  public abstract java.lang.String getCsFdoInstrumentForBuild();

  /**
   * Taken as plain text, so the value is not checked to be an absolute path when parsed; null if
   * unset.
   */
  @Option(
      name = "cs_fdo_absolute_path_for_build",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Cs fdo absolute path for build.")
  public abstract java.lang.String getCsFdoAbsolutePathForBuild();

  /**
   * LabelConverter turns the text into a Label; when unset it stays null.
   */
  @Option(
      name = "xfdo_profile_label",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Xfdo profile label.")
  public abstract com.google.devtools.build.lib.cmdline.Label getXfdoProfileLabel();

  /**
   * A Label, or null when the flag is not given.
   */
  @Option(
      name = "fdo_prefetch_hints_label",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Fdo prefetch hints label.")
  public abstract com.google.devtools.build.lib.cmdline.Label getFdoPrefetchHintsLabel();

  /**
   * A Label read independently of the string fdo_optimize_for_build, so both may be set together.
   */
  @Option(
      name = "fdo_profile_label",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Fdo profile label.")
  public abstract com.google.devtools.build.lib.cmdline.Label getFdoProfileLabel();

  /**
   * Parsed to a Label by LabelConverter; null when absent.
   */
  @Option(
      name = "cs_fdo_profile_label",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Cs fdo profile label.")
  public abstract com.google.devtools.build.lib.cmdline.Label getCsFdoProfileLabel();

  /**
   * A switch only, off unless given; it does not check any of the profile options.
   */
  @Option(
      name = "enable_fdo_profile_absolute_path",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enable fdo profile absolute path.")
  public abstract boolean getEnableFdoProfileAbsolutePath();

  /**
   * False by default; the two propeller_optimize_absolute strings below are separate options whose
   * values this switch does not check.
   */
  @Option(
      name = "enable_propeller_optimize_absolute_path",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enable propeller optimize absolute path.")
  public abstract boolean getEnablePropellerOptimizeAbsolutePath();

  /**
   * A plain string, null when unset, parsed independently of the ld variant below.
   */
  @Option(
      name = "propeller_optimize_absolute_cc_profile",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Propeller optimize absolute cc profile.")
  public abstract java.lang.String getPropellerOptimizeAbsoluteCCProfile();

  /**
   * A plain string, null when unset, parsed independently of the cc variant above.
   */
  @Option(
      name = "propeller_optimize_absolute_ld_profile",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Propeller optimize absolute ld profile.")
  public abstract java.lang.String getPropellerOptimizeAbsoluteLdProfile();

  /**
   * A Label via LabelConverter; it may be set together with the absolute-profile strings, since
   * nothing here forbids that.
   */
  @Option(
      name = "propeller_optimize_label",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Propeller optimize label.")
  public abstract com.google.devtools.build.lib.cmdline.Label getPropellerOptimizeLabel();

  /**
   * A Label, or null if the flag is absent.
   */
  @Option(
      name = "mem_prof_profile_label",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Mem prof profile label.")
  public abstract com.google.devtools.build.lib.cmdline.Label getMemProfProfileLabel();

  /**
   * A boolean that defaults to false, separate from the Label in proto_profile_path.
   */
  @Option(
      name = "proto_profile",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Proto profile.")
  public abstract boolean getProtoProfile();

  /**
   * Despite its name it is parsed as a Label by LabelConverter, not as a filesystem path; null
   * when unset.
   */
  @Option(
      name = "proto_profile_path",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Proto profile path.")
  public abstract com.google.devtools.build.lib.cmdline.Label getProtoProfilePath();

  /**
   * Given as the bare flag or its no-prefixed form; absent means false.
   */
  @Option(
      name = "save_temps",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Save temps.")
  public abstract boolean getSaveTemps();

  /**
   * Each use adds one PerLabelOptions entry, kept in command-line order.
   */
  @Option(
      name = "per_file_copts",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Per file copts.")
  public abstract List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> getPerFileCopts();

  /**
   * Repeated PerLabelOptions entries, one per use of the flag.
   */
  @Option(
      name = "per_file_lto_backend_opts",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Per file lto backend opts.")
  public abstract List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> getPerFileLtoBackendOpts();

  /**
   * Kept apart from copt_list, so values given here do not appear in getCoptList.
   */
  @Option(
      name = "host_copt_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Host copt list.")
  public abstract List<java.lang.String> getHostCoptList();

  /**
   * Repeated strings, kept apart from cxxopt_list.
   */
  @Option(
      name = "host_cxxopt_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Host cxxopt list.")
  public abstract List<java.lang.String> getHostCxxoptList();

  /**
   * Repeated strings, kept apart from conlyopt_list.
   */
  @Option(
      name = "host_conlyopt_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Host conlyopt list.")
  public abstract List<java.lang.String> getHostConlyoptList();

  /**
   * Has the same PerLabelOptions element type as per_file_copts but is held in its own list.
   */
  @Option(
      name = "host_per_file_copts_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Host per file copts list.")
  public abstract List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> getHostPerFileCoptsList();

  /**
   * Repeated strings, kept apart from linkopt_list.
   */
  @Option(
      name = "host_linkopt_list",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Host linkopt list.")
  public abstract List<java.lang.String> getHostLinkoptList();

  /**
   * A Label, or null when the flag is unset.
   */
  @Option(
      name = "libc_top_label",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Libc top label.")
  public abstract com.google.devtools.build.lib.cmdline.Label getLibcTopLabel();

  /**
   * A Label parsed independently of libc_top_label; setting one does not set the other.
   */
  @Option(
      name = "host_libc_top_label",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.LabelConverter.class,
      help = "Host libc top label.")
  public abstract com.google.devtools.build.lib.cmdline.Label getHostLibcTopLabel();

  /**
   * False by default, and declared independently of generate_dotd_files.
   */
  @Option(
      name = "inmemory_dotd_files",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Inmemory dotd files.")
  public abstract boolean getInmemoryDotdFiles();

  /**
   * Off unless the flag is given.
   */
  @Option(
      name = "experimental_omitfp",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental omitfp.")
  public abstract boolean getExperimentalOmitfp();

  /**
   * A boolean that is false unless set on the command line.
   */
  @Option(
      name = "share_native_deps",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Share native deps.")
  public abstract boolean getShareNativeDeps();

  /**
   * False unless the flag appears.
   */
  @Option(
      name = "strict_system_includes",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Strict system includes.")
  public abstract boolean getStrictSystemIncludes();

  /**
   * Off by default, and a separate switch from generate_llvm_lcov.
   */
  @Option(
      name = "use_llvm_coverage_map_format",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use llvm coverage map format.")
  public abstract boolean getUseLLVMCoverageMapFormat();

  /**
   * Named negatively, so its default of false is the case where the named thing is not suppressed;
   * setting it true is the non-default case.
   */
  @Option(
      name = "dont_enable_host_nonhost",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Dont enable host nonhost.")
  public abstract boolean getDontEnableHostNonhost();

  /**
   * Independent of legacy_whole_archive; both default to false and can be set together.
   */
  @Option(
      name = "remove_legacy_whole_archive",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Remove legacy whole archive.")
  public abstract boolean getRemoveLegacyWholeArchive();

  /**
   * Given as the bare flag or its no-prefixed form; absent means false.
   */
  @Option(
      name = "save_feature_state",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Save feature state.")
  public abstract boolean getSaveFeatureState();

  /**
   * A boolean switch that is off by default.
   */
  @Option(
      name = "apple_generate_dsym",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Apple generate dsym.")
  public abstract boolean getAppleGenerateDsym();

  /**
   * Off by default, and separate from the other objc switches.
   */
  @Option(
      name = "objc_generate_linkmap",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Objc generate linkmap.")
  public abstract boolean getObjcGenerateLinkmap();

  /**
   * Off by default, and separate from both strip_binaries and stripopt_list.
   */
  @Option(
      name = "objc_enable_binary_stripping",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Objc enable binary stripping.")
  public abstract boolean getObjcEnableBinaryStripping();

  /**
   * False unless the flag is given.
   */
  @Option(
      name = "generate_llvm_lcov",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Generate llvm lcov.")
  public abstract boolean getGenerateLlvmLcov();

  /**
   * Off unless set on the command line.
   */
  @Option(
      name = "use_cpp_compile_header_mnemonic",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use cpp compile header mnemonic.")
  public abstract boolean getUseCppCompileHeaderMnemonic();

  /**
   * False by default; it can be turned off explicitly with the no-prefixed form.
   */
  @Option(
      name = "use_args_params_file",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use args params file.")
  public abstract boolean getUseArgsParamsFile();

  /**
   * False by default; include_scanning_internal is a separate switch, and CppCompileAction
   * receives its own shouldScanIncludes flag.
   */
  @Option(
      name = "include_scanning",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include scanning.")
  public abstract boolean getIncludeScanning();

  /**
   * Separate from include_scanning; both start false.
   */
  @Option(
      name = "include_scanning_internal",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Include scanning internal.")
  public abstract boolean getIncludeScanningInternal();

  /**
   * False unless set, and declared independently of inmemory_dotd_files.
   */
  @Option(
      name = "generate_dotd_files",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Generate dotd files.")
  public abstract boolean getGenerateDotdFiles();

  /**
   * Kept apart from generate_dotd_files; both default to false.
   */
  @Option(
      name = "objc_generate_dotd_files",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Objc generate dotd files.")
  public abstract boolean getObjcGenerateDotdFiles();

  /**
   * Off by default; CppCompileAction's useHeaderModules is passed in separately.
   */
  @Option(
      name = "experimental_cpp_modules",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental cpp modules.")
  public abstract boolean getExperimentalCppModules();

  /**
   * False unless the flag appears.
   */
  @Option(
      name = "experimental_link_static_libraries_once",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental link static libraries once.")
  public abstract boolean getExperimentalLinkStaticLibrariesOnce();

  /**
   * Off unless the flag is given on the command line.
   */
  @Option(
      name = "experimental_cpp_compile_resources_estimation",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental cpp compile resources estimation.")
  public abstract boolean getExperimentalCppCompileResourcesEstimation();
}
