/*
 * Groups what a C++ compile draws from a target and its dependencies into one immutable holder. It
 * holds a nested command-line part with include directories and defines, several NestedSet
 * collections of artifacts and paths, module maps, and a HeaderInfo that links to the HeaderInfo
 * of each dependency. The constructors only store their arguments, with no null checks, copying or
 * validation, so callers must pass collections that are already built and consistent.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.util.Pair;
import com.google.devtools.build.lib.vfs.PathFragment;
import javax.annotation.Nullable;

/** What compiling a C++ target needs from itself and its dependencies: headers, modules, flags. */
public final class CcCompilationContext {
  private final CommandLineCcCompilationContext commandLineCcCompilationContext;
  private final NestedSet<Artifact> compilationPrerequisites;
  private final NestedSet<PathFragment> looseHdrsDirs;
  private final NestedSet<Artifact> declaredIncludeSrcs;
  private final NestedSet<Artifact> nonCodeInputs;
  private final HeaderInfo headerInfo;
  private final NestedSet<Artifact> transitiveModules;
  private final NestedSet<Artifact> transitivePicModules;
  /**
   * Held as ImmutableList rather than NestedSet, so these keep their order and any duplicates
   * exactly as passed.
   */
  private final ImmutableList<Artifact> directModuleMaps;
  private final ImmutableList<CppModuleMap> exportingModuleMaps;
  /**
   * The only field of the outer class marked Nullable; every other reference is stored as given
   * without a null annotation.
   */
  @Nullable private final CppModuleMap cppModuleMap;
  private final boolean propagateModuleMapAsActionInput;
  private final CppConfiguration.HeadersCheckingMode headersCheckingMode;
  private final NestedSet<Pair<String, String>> virtualToOriginalHeaders;
  private final NestedSet<Artifact> headerTokens;

  /**
   * Arguments are stored in field declaration order. Six of the fifteen parameters share the type
   * NestedSet<Artifact>, so a swapped argument still compiles, and call sites must match positions
   * with care.
   */
  CcCompilationContext(
      CommandLineCcCompilationContext commandLineCcCompilationContext,
      NestedSet<Artifact> compilationPrerequisites,
      NestedSet<PathFragment> looseHdrsDirs,
      NestedSet<Artifact> declaredIncludeSrcs,
      NestedSet<Artifact> nonCodeInputs,
      HeaderInfo headerInfo,
      NestedSet<Artifact> transitiveModules,
      NestedSet<Artifact> transitivePicModules,
      ImmutableList<Artifact> directModuleMaps,
      ImmutableList<CppModuleMap> exportingModuleMaps,
      @Nullable CppModuleMap cppModuleMap,
      boolean propagateModuleMapAsActionInput,
      CppConfiguration.HeadersCheckingMode headersCheckingMode,
      NestedSet<Pair<String, String>> virtualToOriginalHeaders,
      NestedSet<Artifact> headerTokens) {
    this.commandLineCcCompilationContext = commandLineCcCompilationContext;
    this.compilationPrerequisites = compilationPrerequisites;
    this.looseHdrsDirs = looseHdrsDirs;
    this.declaredIncludeSrcs = declaredIncludeSrcs;
    this.nonCodeInputs = nonCodeInputs;
    this.headerInfo = headerInfo;
    this.transitiveModules = transitiveModules;
    this.transitivePicModules = transitivePicModules;
    this.directModuleMaps = directModuleMaps;
    this.exportingModuleMaps = exportingModuleMaps;
    this.cppModuleMap = cppModuleMap;
    this.propagateModuleMapAsActionInput = propagateModuleMapAsActionInput;
    this.headersCheckingMode = headersCheckingMode;
    this.virtualToOriginalHeaders = virtualToOriginalHeaders;
    this.headerTokens = headerTokens;
  }

  /** The include directories and defines that go on the compile command line. */
  public static final class CommandLineCcCompilationContext {
    private final ImmutableList<PathFragment> includeDirs;
    private final ImmutableList<PathFragment> quoteIncludeDirs;
    private final ImmutableList<PathFragment> systemIncludeDirs;
    private final ImmutableList<PathFragment> frameworkIncludeDirs;
    private final ImmutableList<PathFragment> externalIncludeDirs;
    private final ImmutableList<String> defines;
    private final ImmutableList<String> localDefines;

    /**
     * Stores seven ImmutableLists as given, five of PathFragment for include directories and two
     * of String for defines; nothing is merged or deduplicated here.
     */
    CommandLineCcCompilationContext(
        ImmutableList<PathFragment> includeDirs,
        ImmutableList<PathFragment> quoteIncludeDirs,
        ImmutableList<PathFragment> systemIncludeDirs,
        ImmutableList<PathFragment> frameworkIncludeDirs,
        ImmutableList<PathFragment> externalIncludeDirs,
        ImmutableList<String> defines,
        ImmutableList<String> localDefines) {
      this.includeDirs = includeDirs;
      this.quoteIncludeDirs = quoteIncludeDirs;
      this.systemIncludeDirs = systemIncludeDirs;
      this.frameworkIncludeDirs = frameworkIncludeDirs;
      this.externalIncludeDirs = externalIncludeDirs;
      this.defines = defines;
      this.localDefines = localDefines;
    }
  }

  /** The headers of a target and its header modules, with those of its dependencies. */
  public static final class HeaderInfo {
    /**
     * The four DerivedArtifact fields are Nullable and may each be absent on its own, since the
     * constructor does not tie headerModule to picHeaderModule or separateModule to
     * separatePicModule.
     */
    @Nullable private final Artifact.DerivedArtifact headerModule;
    @Nullable private final Artifact.DerivedArtifact picHeaderModule;
    private final ImmutableList<Artifact> modularPublicHeaders;
    private final ImmutableList<Artifact> modularPrivateHeaders;
    private final ImmutableList<Artifact> textualHeaders;
    private final ImmutableList<Artifact> separateModuleHeaders;
    @Nullable private final Artifact.DerivedArtifact separateModule;
    @Nullable private final Artifact.DerivedArtifact separatePicModule;
    /**
     * Links this HeaderInfo to those of its dependencies, so HeaderInfo values form a graph; a
     * walk must follow deps recursively and can reach a shared dependency more than once.
     */
    private final ImmutableList<HeaderInfo> deps;

    /**
     * Stores the nine arguments in declaration order. The four header lists share one type, as do
     * the four module artifacts, so swapped arguments still compile.
     */
    HeaderInfo(
        @Nullable Artifact.DerivedArtifact headerModule,
        @Nullable Artifact.DerivedArtifact picHeaderModule,
        ImmutableList<Artifact> modularPublicHeaders,
        ImmutableList<Artifact> modularPrivateHeaders,
        ImmutableList<Artifact> textualHeaders,
        ImmutableList<Artifact> separateModuleHeaders,
        @Nullable Artifact.DerivedArtifact separateModule,
        @Nullable Artifact.DerivedArtifact separatePicModule,
        ImmutableList<HeaderInfo> deps) {
      this.headerModule = headerModule;
      this.picHeaderModule = picHeaderModule;
      this.modularPublicHeaders = modularPublicHeaders;
      this.modularPrivateHeaders = modularPrivateHeaders;
      this.textualHeaders = textualHeaders;
      this.separateModuleHeaders = separateModuleHeaders;
      this.separateModule = separateModule;
      this.separatePicModule = separatePicModule;
      this.deps = deps;
    }
  }
}
