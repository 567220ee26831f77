/*
 * Holds the C++ part of a build configuration as final fields, all set once by a package-private
 * constructor, so only code in this package can create one. The parsed CppOptions object is kept
 * next to separately passed flag lists, labels and paths, and the constructor stores each exactly
 * as given without checking that they agree. Three nested enums name the levels of header
 * checking, dynamic linking and stripping; CppOptions uses DynamicMode and StripMode as the types
 * of two of its flags.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.config.CompilationMode;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.vfs.PathFragment;

/** The C++ part of a build configuration, and the values of its options. */
public final class CppConfiguration {
  /**
   * Kept alongside crosstoolTopPathFragment; the constructor does not check that the Label and the
   * path refer to the same place.
   */
  private final Label crosstoolTop;
  private final CrosstoolConfigurationLoader.CrosstoolFile crosstoolFile;
  private final String desiredCpu;
  private final PathFragment crosstoolTopPathFragment;
  private final PathFragment fdoPath;
  private final Label fdoOptimizeLabel;
  private final Label ccToolchainLabel;
  private final Label stlLabel;
  private final PathFragment nonConfiguredSysroot;
  private final Label sysrootLabel;
  /**
   * First of twelve ImmutableList<String> fields; the constructor stores each list as given and
   * does not copy it.
   */
  private final ImmutableList<String> compilerFlags;
  private final ImmutableList<String> cxxFlags;
  private final ImmutableList<String> unfilteredCompilerFlags;
  private final ImmutableList<String> conlyopts;
  private final ImmutableList<String> mostlyStaticLinkFlags;
  private final ImmutableList<String> mostlyStaticSharedLinkFlags;
  private final ImmutableList<String> dynamicLinkFlags;
  private final ImmutableList<String> copts;
  private final ImmutableList<String> cxxopts;
  private final ImmutableList<String> linkopts;
  private final ImmutableList<String> ltoindexOptions;
  private final ImmutableList<String> ltobackendOptions;
  /**
   * The options object itself; fields such as copts and linkopts arrive as their own constructor
   * arguments rather than being read from it here.
   */
  private final CppOptions cppOptions;
  private final CpuTransformer cpuTransformerEnum;
  /**
   * A plain boolean, whereas the strip_binaries option yields a three-valued StripMode or null, so
   * the constructor receives the value already reduced to true or false.
   */
  private final boolean stripBinaries;
  private final CompilationMode compilationMode;
  private final boolean shouldProvideMakeVariables;
  private final CppToolchainInfo cppToolchainInfo;

  /**
   * Package-private, with 28 parameters that include twelve ImmutableList<String>, five Labels and
   * three PathFragments in a row-like order; a swap between two of the same type compiles and is
   * stored silently.
   */
  CppConfiguration(
      Label crosstoolTop,
      CrosstoolConfigurationLoader.CrosstoolFile crosstoolFile,
      String desiredCpu,
      PathFragment crosstoolTopPathFragment,
      PathFragment fdoPath,
      Label fdoOptimizeLabel,
      Label ccToolchainLabel,
      Label stlLabel,
      PathFragment nonConfiguredSysroot,
      Label sysrootLabel,
      ImmutableList<String> compilerFlags,
      ImmutableList<String> cxxFlags,
      ImmutableList<String> unfilteredCompilerFlags,
      ImmutableList<String> conlyopts,
      ImmutableList<String> mostlyStaticLinkFlags,
      ImmutableList<String> mostlyStaticSharedLinkFlags,
      ImmutableList<String> dynamicLinkFlags,
      ImmutableList<String> copts,
      ImmutableList<String> cxxopts,
      ImmutableList<String> linkopts,
      ImmutableList<String> ltoindexOptions,
      ImmutableList<String> ltobackendOptions,
      CppOptions cppOptions,
      CpuTransformer cpuTransformerEnum,
      boolean stripBinaries,
      CompilationMode compilationMode,
      boolean shouldProvideMakeVariables,
      CppToolchainInfo cppToolchainInfo) {
    this.crosstoolTop = crosstoolTop;
    this.crosstoolFile = crosstoolFile;
    this.desiredCpu = desiredCpu;
    this.crosstoolTopPathFragment = crosstoolTopPathFragment;
    this.fdoPath = fdoPath;
    this.fdoOptimizeLabel = fdoOptimizeLabel;
    this.ccToolchainLabel = ccToolchainLabel;
    this.stlLabel = stlLabel;
    this.nonConfiguredSysroot = nonConfiguredSysroot;
    this.sysrootLabel = sysrootLabel;
    this.compilerFlags = compilerFlags;
    this.cxxFlags = cxxFlags;
    this.unfilteredCompilerFlags = unfilteredCompilerFlags;
    this.conlyopts = conlyopts;
    this.mostlyStaticLinkFlags = mostlyStaticLinkFlags;
    this.mostlyStaticSharedLinkFlags = mostlyStaticSharedLinkFlags;
    this.dynamicLinkFlags = dynamicLinkFlags;
    this.copts = copts;
    this.cxxopts = cxxopts;
    this.linkopts = linkopts;
    this.ltoindexOptions = ltoindexOptions;
    this.ltobackendOptions = ltobackendOptions;
    this.cppOptions = cppOptions;
    this.cpuTransformerEnum = cpuTransformerEnum;
    this.stripBinaries = stripBinaries;
    this.compilationMode = compilationMode;
    this.shouldProvideMakeVariables = shouldProvideMakeVariables;
    this.cppToolchainInfo = cppToolchainInfo;
  }

  /** How strictly a compile checks that the headers it includes are declared. */
  public enum HeadersCheckingMode {
    /**
     * LOOSE is declared before STRICT, so ordinal() and compareTo rank STRICT above LOOSE;
     * reordering these constants would change any comparison that relies on that.
     */
    LOOSE,
    /**
     * There are only two levels, so a switch over this enum needs just these two cases.
     */
    STRICT
  }

  /** Which targets link dynamically. */
  public enum DynamicMode {
    /** None. */
    OFF,
    /** Those that ask for it. */
    DEFAULT,
    /** All that can. */
    FULLY
  }

  /** When binaries are stripped of their debugging information. */
  public enum StripMode {
    /** Always. */
    ALWAYS,
    /** Unless the build keeps debugging information. */
    SOMETIMES,
    /** Never. */
    NEVER
  }
}
