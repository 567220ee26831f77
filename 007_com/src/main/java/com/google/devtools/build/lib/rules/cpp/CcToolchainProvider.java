/*
 * Bundles what a C++ toolchain exposes to the rules that use it: the configuration and enabled
 * features, the file sets that each tool step takes as inputs, the runtime and libc link inputs,
 * include files and directories, sysroots, tool paths, executables and make variables. The
 * package-private constructor puts each value, unchanged, into a final field, so only code in this
 * package can create an instance and it never changes after it is built. The single accessor shown
 * returns the compilation context as it was stored.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.LicensesProvider;
import com.google.devtools.build.lib.analysis.PackageSpecificationProvider;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.vfs.PathFragment;

/**
 * The C++ toolchain of a configured target: its configuration and features, the files each tool
 * needs, the runtime libraries, the sysroots, the tool paths and the make variables.
 */
public final class CcToolchainProvider {
  /**
   * Each field holds the reference the caller passed. The constructor neither copies nor checks
   * any argument, so a null given for any of them is kept as null.
   */
  private final CppConfiguration cppConfiguration;
  private final CcToolchainFeatures toolchainFeatures;
  private final PathFragment crosstoolTopPathFragment;
  /**
   * Each NestedSet field holds the inputs that the caller grouped for one kind of step. Nothing
   * here merges or derives them, so allFilesIncludingLibc, for example, is kept exactly as passed
   * rather than built from allFiles and libcLink.
   */
  private final NestedSet<Artifact> allFiles;
  private final NestedSet<Artifact> allFilesIncludingLibc;
  private final NestedSet<Artifact> compilerFiles;
  private final NestedSet<Artifact> compilerFilesWithoutIncludes;
  private final NestedSet<Artifact> stripFiles;
  private final NestedSet<Artifact> objcopyFiles;
  private final NestedSet<Artifact> asFiles;
  private final NestedSet<Artifact> arFiles;
  private final NestedSet<Artifact> linkerFiles;
  private final Artifact interfaceSoBuilder;
  private final NestedSet<Artifact> dwpFiles;
  private final NestedSet<Artifact> coverageFiles;
  private final NestedSet<Artifact> libcLink;
  private final NestedSet<Artifact> targetLibcLink;
  private final NestedSet<Artifact> staticRuntimeLinkInputs;
  private final NestedSet<Artifact> dynamicRuntimeLinkInputs;
  private final PathFragment dynamicRuntimeSolibDir;
  private final CcCompilationContext ccCompilationContext;
  /**
   * Plain flags taken from the caller with no default. Like every other field, they are fixed for
   * the life of the instance.
   */
  private final boolean supportsParamFiles;
  private final boolean supportsHeaderParsing;
  private final CcToolchain.AdditionalBuildVariablesComputer additionalBuildVariablesComputer;
  /**
   * A CcToolchainVariables lookup falls back to its parent. A builder that takes these variables
   * as its parent therefore sees these values for every name it does not set itself. One builder
   * cannot set a name twice, but a child may shadow a name from its parent.
   */
  private final CcToolchainVariables buildVariables;
  private final ImmutableList<Artifact> builtinIncludeFiles;
  private final ImmutableList<Artifact> targetBuiltinIncludeFiles;
  private final Artifact linkDynamicLibraryTool;
  /**
   * These are directory paths, while the two artifact lists above hold include files. The plain
   * and target variants are stored side by side, and nothing here links one to the other.
   */
  private final ImmutableList<PathFragment> builtInIncludeDirectories;
  /**
   * Four separate sysroot paths are kept: sysroot, targetSysroot, defaultSysroot and
   * runtimeSysroot. None of them is computed from another in this class.
   */
  private final PathFragment sysroot;
  private final PathFragment targetSysroot;
  private final FdoContext fdoContext;
  private final boolean isToolConfiguration;
  private final LicensesProvider licensesProvider;
  /**
   * As a Guava ImmutableMap, this map keeps its insertion order and holds no null keys or values.
   * Looking up a tool that was not put in returns null.
   */
  private final ImmutableMap<String, PathFragment> toolPaths;
  private final String toolchainIdentifier;
  private final String compiler;
  private final String abiGlibcVersion;
  private final String targetCpu;
  private final String targetOS;
  private final PathFragment defaultSysroot;
  private final PathFragment runtimeSysroot;
  private final String targetLibc;
  private final Label ccToolchainLabel;
  private final String solibDirectory;
  private final String abi;
  private final String targetSystemName;
  /**
   * Also a Guava ImmutableMap, so the make variables come out in the order the caller inserted
   * them.
   */
  private final ImmutableMap<String, String> additionalMakeVariables;
  private final String legacyCcFlagsMakeVariable;
  private final PackageSpecificationProvider allowlistForLayeringCheck;
  private final PackageSpecificationProvider allowListForLooseHeaderCheck;
  /**
   * The executable names are kept as strings apart from toolPaths. Nothing here derives either one
   * from the other, so each holds only what the caller supplied.
   */
  private final String objcopyExecutable;
  private final String compilerExecutable;
  private final String preprocessorExecutable;
  private final String nmExecutable;
  private final String objdumpExecutable;
  private final String arExecutable;
  private final String stripExecutable;
  private final String ldExecutable;
  private final String gcovExecutable;

  /**
   * Takes sixty arguments, many of the same type (NestedSet<Artifact>, String, PathFragment), so
   * two of them passed in the wrong order still compile. When adding or removing a field, keep
   * every call site in step with this parameter order.
   */
  CcToolchainProvider(
      CppConfiguration cppConfiguration,
      CcToolchainFeatures toolchainFeatures,
      PathFragment crosstoolTopPathFragment,
      NestedSet<Artifact> allFiles,
      NestedSet<Artifact> allFilesIncludingLibc,
      NestedSet<Artifact> compilerFiles,
      NestedSet<Artifact> compilerFilesWithoutIncludes,
      NestedSet<Artifact> stripFiles,
      NestedSet<Artifact> objcopyFiles,
      NestedSet<Artifact> asFiles,
      NestedSet<Artifact> arFiles,
      NestedSet<Artifact> linkerFiles,
      Artifact interfaceSoBuilder,
      NestedSet<Artifact> dwpFiles,
      NestedSet<Artifact> coverageFiles,
      NestedSet<Artifact> libcLink,
      NestedSet<Artifact> targetLibcLink,
      NestedSet<Artifact> staticRuntimeLinkInputs,
      NestedSet<Artifact> dynamicRuntimeLinkInputs,
      PathFragment dynamicRuntimeSolibDir,
      CcCompilationContext ccCompilationContext,
      boolean supportsParamFiles,
      boolean supportsHeaderParsing,
      CcToolchain.AdditionalBuildVariablesComputer additionalBuildVariablesComputer,
      CcToolchainVariables buildVariables,
      ImmutableList<Artifact> builtinIncludeFiles,
      ImmutableList<Artifact> targetBuiltinIncludeFiles,
      Artifact linkDynamicLibraryTool,
      ImmutableList<PathFragment> builtInIncludeDirectories,
      PathFragment sysroot,
      PathFragment targetSysroot,
      FdoContext fdoContext,
      boolean isToolConfiguration,
      LicensesProvider licensesProvider,
      ImmutableMap<String, PathFragment> toolPaths,
      String toolchainIdentifier,
      String compiler,
      String abiGlibcVersion,
      String targetCpu,
      String targetOS,
      PathFragment defaultSysroot,
      PathFragment runtimeSysroot,
      String targetLibc,
      Label ccToolchainLabel,
      String solibDirectory,
      String abi,
      String targetSystemName,
      ImmutableMap<String, String> additionalMakeVariables,
      String legacyCcFlagsMakeVariable,
      PackageSpecificationProvider allowlistForLayeringCheck,
      PackageSpecificationProvider allowListForLooseHeaderCheck,
      String objcopyExecutable,
      String compilerExecutable,
      String preprocessorExecutable,
      String nmExecutable,
      String objdumpExecutable,
      String arExecutable,
      String stripExecutable,
      String ldExecutable,
      String gcovExecutable) {
    // The assignments follow the field order one to one. A new final field also needs an
    // assignment here, or the class will not compile.
    this.cppConfiguration = cppConfiguration;
    this.toolchainFeatures = toolchainFeatures;
    this.crosstoolTopPathFragment = crosstoolTopPathFragment;
    this.allFiles = allFiles;
    this.allFilesIncludingLibc = allFilesIncludingLibc;
    this.compilerFiles = compilerFiles;
    this.compilerFilesWithoutIncludes = compilerFilesWithoutIncludes;
    this.stripFiles = stripFiles;
    this.objcopyFiles = objcopyFiles;
    this.asFiles = asFiles;
    this.arFiles = arFiles;
    this.linkerFiles = linkerFiles;
    this.interfaceSoBuilder = interfaceSoBuilder;
    this.dwpFiles = dwpFiles;
    this.coverageFiles = coverageFiles;
    this.libcLink = libcLink;
    this.targetLibcLink = targetLibcLink;
    this.staticRuntimeLinkInputs = staticRuntimeLinkInputs;
    this.dynamicRuntimeLinkInputs = dynamicRuntimeLinkInputs;
    this.dynamicRuntimeSolibDir = dynamicRuntimeSolibDir;
    this.ccCompilationContext = ccCompilationContext;
    this.supportsParamFiles = supportsParamFiles;
    this.supportsHeaderParsing = supportsHeaderParsing;
    this.additionalBuildVariablesComputer = additionalBuildVariablesComputer;
    this.buildVariables = buildVariables;
    this.builtinIncludeFiles = builtinIncludeFiles;
    this.targetBuiltinIncludeFiles = targetBuiltinIncludeFiles;
    this.linkDynamicLibraryTool = linkDynamicLibraryTool;
    this.builtInIncludeDirectories = builtInIncludeDirectories;
    this.sysroot = sysroot;
    this.targetSysroot = targetSysroot;
    this.fdoContext = fdoContext;
    this.isToolConfiguration = isToolConfiguration;
    this.licensesProvider = licensesProvider;
    this.toolPaths = toolPaths;
    this.toolchainIdentifier = toolchainIdentifier;
    this.compiler = compiler;
    this.abiGlibcVersion = abiGlibcVersion;
    this.targetCpu = targetCpu;
    this.targetOS = targetOS;
    this.defaultSysroot = defaultSysroot;
    this.runtimeSysroot = runtimeSysroot;
    this.targetLibc = targetLibc;
    this.ccToolchainLabel = ccToolchainLabel;
    this.solibDirectory = solibDirectory;
    this.abi = abi;
    this.targetSystemName = targetSystemName;
    this.additionalMakeVariables = additionalMakeVariables;
    this.legacyCcFlagsMakeVariable = legacyCcFlagsMakeVariable;
    this.allowlistForLayeringCheck = allowlistForLayeringCheck;
    this.allowListForLooseHeaderCheck = allowListForLooseHeaderCheck;
    this.objcopyExecutable = objcopyExecutable;
    this.compilerExecutable = compilerExecutable;
    this.preprocessorExecutable = preprocessorExecutable;
    this.nmExecutable = nmExecutable;
    this.objdumpExecutable = objdumpExecutable;
    this.arExecutable = arExecutable;
    this.stripExecutable = stripExecutable;
    this.ldExecutable = ldExecutable;
    this.gcovExecutable = gcovExecutable;
  }

  /**
   * Returns the reference stored at construction, without making a copy.
   */
  public CcCompilationContext getCcCompilationContext() {
    return ccCompilationContext;
  }
}
