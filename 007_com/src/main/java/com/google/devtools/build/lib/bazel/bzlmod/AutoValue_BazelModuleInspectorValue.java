/*
 * Holds a snapshot of module resolution for inspection: the dependency graph keyed by module key,
 * an index from a string to a set of module keys, the repo internal names for each module
 * extension, the canonical repository name for each module key, and the errors collected. The
 * constructor refuses null for each of the five components, and the getters return the stored
 * references unchanged. equals, hashCode and toString all walk the five components in the same
 * fixed order, so two values built from equal components behave as one.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.devtools.build.lib.cmdline.RepositoryName;

final class AutoValue_BazelModuleInspectorValue extends BazelModuleInspectorValue {

  private final ImmutableMap<ModuleKey, AugmentedModule> depGraph;
  private final ImmutableMap<String, ImmutableSet<ModuleKey>> modulesIndex;
  /**
   * Being a set multimap, one extension id can map to many names, but a given name appears at most
   * once under the same id.
   */
  private final ImmutableSetMultimap<ModuleExtensionId, String> extensionToRepoInternalNames;
  private final ImmutableMap<ModuleKey, RepositoryName> moduleKeyToCanonicalNames;
  private final ImmutableList<ExternalDepsException> errors;

  AutoValue_BazelModuleInspectorValue(
      ImmutableMap<ModuleKey, AugmentedModule> depGraph,
      ImmutableMap<String, ImmutableSet<ModuleKey>> modulesIndex,
      ImmutableSetMultimap<ModuleExtensionId, String> extensionToRepoInternalNames,
      ImmutableMap<ModuleKey, RepositoryName> moduleKeyToCanonicalNames,
      ImmutableList<ExternalDepsException> errors) {
    // The checks run in parameter order and each throws before its field is assigned, so a null
    // depGraph is reported even if later arguments are also null; empty maps, multimaps and lists
    // are accepted.
    if (depGraph == null) {
      throw new NullPointerException("Null depGraph");
    }
    this.depGraph = depGraph;
    if (modulesIndex == null) {
      throw new NullPointerException("Null modulesIndex");
    }
    this.modulesIndex = modulesIndex;
    if (extensionToRepoInternalNames == null) {
      throw new NullPointerException("Null extensionToRepoInternalNames");
    }
    this.extensionToRepoInternalNames = extensionToRepoInternalNames;
    if (moduleKeyToCanonicalNames == null) {
      throw new NullPointerException("Null moduleKeyToCanonicalNames");
    }
    this.moduleKeyToCanonicalNames = moduleKeyToCanonicalNames;
    if (errors == null) {
      throw new NullPointerException("Null errors");
    }
    this.errors = errors;
  }

  @Override
  public ImmutableMap<ModuleKey, AugmentedModule> getDepGraph() {
    return depGraph;
  }

  @Override
  public ImmutableMap<String, ImmutableSet<ModuleKey>> getModulesIndex() {
    return modulesIndex;
  }

  @Override
  public ImmutableSetMultimap<ModuleExtensionId, String> getExtensionToRepoInternalNames() {
    return extensionToRepoInternalNames;
  }

  @Override
  public ImmutableMap<ModuleKey, RepositoryName> getModuleKeyToCanonicalNames() {
    return moduleKeyToCanonicalNames;
  }

  @Override
  public ImmutableList<ExternalDepsException> getErrors() {
    return errors;
  }

  @Override
  public String toString() {
    return "BazelModuleInspectorValue{"
        + "depGraph=" + depGraph + ", "
        + "modulesIndex=" + modulesIndex + ", "
        + "extensionToRepoInternalNames=" + extensionToRepoInternalNames + ", "
        + "moduleKeyToCanonicalNames=" + moduleKeyToCanonicalNames + ", "
        + "errors=" + errors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BazelModuleInspectorValue) {
      BazelModuleInspectorValue that = (BazelModuleInspectorValue) o;
      // Compares through the other value's getters, so any BazelModuleInspectorValue with equal
      // components is equal; the && chain stops at the first mismatch, starting with depGraph.
      return this.depGraph.equals(that.getDepGraph())
          && this.modulesIndex.equals(that.getModulesIndex())
          && this.extensionToRepoInternalNames.equals(that.getExtensionToRepoInternalNames())
          && this.moduleKeyToCanonicalNames.equals(that.getModuleKeyToCanonicalNames())
          && this.errors.equals(that.getErrors());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each of the five fields multiplies by 1000003 and XORs in that field's
    // hash, with int overflow wrapping. The fields are the same ones equals compares, so values
    // that are equal always hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= depGraph.hashCode();
    h$ *= 1000003;
    h$ ^= modulesIndex.hashCode();
    h$ *= 1000003;
    h$ ^= extensionToRepoInternalNames.hashCode();
    h$ *= 1000003;
    h$ ^= moduleKeyToCanonicalNames.hashCode();
    h$ *= 1000003;
    h$ ^= errors.hashCode();
    return h$;
  }

}
