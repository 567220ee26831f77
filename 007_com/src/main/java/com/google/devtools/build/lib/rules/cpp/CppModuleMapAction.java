/*
 * Describes the action that writes one module map file: the base class gets an empty input set and
 * a single output, the file of the given CppModuleMap. The headers, the dependency maps and four
 * flags are stored in final fields for producing the file's contents.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.vfs.PathFragment;

/** Writes a C++ module map file from the headers and the module maps it depends on. */
public final class CppModuleMapAction extends AbstractAction {
  private final CppModuleMap cppModuleMap;
  /**
   * These five Iterables are stored by reference and not copied, so later changes to a mutable
   * collection passed by the caller show through here.
   */
  private final Iterable<Artifact> privateHeaders;
  private final Iterable<Artifact> publicHeaders;
  private final Iterable<CppModuleMap> dependencies;
  private final Iterable<PathFragment> additionalExportedHeaders;
  private final Iterable<Artifact> separateModuleHeaders;
  private final boolean compiledModule;
  private final boolean moduleMapHomeIsCwd;
  private final boolean generateSubmodules;
  private final boolean externDependencies;

  public CppModuleMapAction(
      ActionOwner owner,
      CppModuleMap cppModuleMap,
      Iterable<Artifact> privateHeaders,
      Iterable<Artifact> publicHeaders,
      Iterable<CppModuleMap> dependencies,
      Iterable<PathFragment> additionalExportedHeaders,
      Iterable<Artifact> separateModuleHeaders,
      boolean compiledModule,
      boolean moduleMapHomeIsCwd,
      boolean generateSubmodules,
      boolean externDependencies) {
    // Inputs are an empty STABLE_ORDER set, so none of the headers or dependency maps are passed
    // as inputs. The only output is cppModuleMap.getArtifact(), which is called before any field
    // is set, so a null cppModuleMap fails right here.
    super(
        owner,
        NestedSetBuilder.emptySet(Order.STABLE_ORDER),
        ImmutableSet.of(cppModuleMap.getArtifact()));
    this.cppModuleMap = cppModuleMap;
    this.privateHeaders = privateHeaders;
    this.publicHeaders = publicHeaders;
    this.dependencies = dependencies;
    this.additionalExportedHeaders = additionalExportedHeaders;
    this.separateModuleHeaders = separateModuleHeaders;
    this.compiledModule = compiledModule;
    this.moduleMapHomeIsCwd = moduleMapHomeIsCwd;
    this.generateSubmodules = generateSubmodules;
    this.externDependencies = externDependencies;
  }
}
