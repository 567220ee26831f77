/*
 * Holds the settings of the mod command as plain fields, with a getter and a setter for each one.
 * Each setter stores a new value and calls onOptionChanged only when the new value differs from
 * the stored one. equals, hashCode and toString do not read the fields directly. They walk the
 * option definitions of the base ModOptions type and read each value through its definition, so
 * all three see the same set of options. Comparing through that shared list keeps equals and
 * hashCode consistent with each other.
 */
package com.google.devtools.build.lib.bazel.bzlmod.modcommand;

import com.google.common.collect.ImmutableList;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

public final class ModOptionsImpl extends ModOptions {
  /**
   * Until a setter runs, reference fields such as this one hold null, booleans hold false and
   * depth holds 0, and the getters return those defaults unchanged.
   */
  private ImmutableList<ModuleArg> modulesFrom;
  private boolean verbose;
  private boolean includeUnused;
  private ImmutableList<ExtensionArg> extensionFilter;
  private ModOptions.ExtensionShow extensionInfo;
  private ModuleArg baseModule;
  private ImmutableList<ModuleArg> extensionUsages;
  private int depth;
  private boolean cycles;
  private boolean includeBuiltin;
  private ModOptions.Charset charset;
  private ModOptions.OutputFormat outputFormat;
  private boolean allRepos;
  private boolean allVisibleRepos;

  @Override
  public final Class<? extends ModOptions> getOptionsClass() {
    // Returns the base type, not this subclass, so definition lookups in equals and hashCode are
    // made against ModOptions.
    return ModOptions.class;
  }

  @Override
  public final String toString() {
    // The result is the base type's full name followed directly, with no separator, by the string
    // form of the option map.
    return ModOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // The class is final, so this match accepts only other ModOptionsImpl instances; any other
    // type, including null, falls through to false.
    if (that instanceof ModOptionsImpl other) {
      for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
        // Objects.equals treats two nulls as equal, so options that were never set still compare
        // equal; the first differing option ends the loop early.
        if (!java.util.Objects.equals(def.getValue(this), def.getValue(other))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The seed is the class's own hash. Each option then folds in as result = 31 * result +
    // hash(value), so for two options with hashes a and b the result is 31 * (31 * seed + a) + b,
    // wrapping on int overflow. A null value contributes 0.
    int result = ModOptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = (31 * result) + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  @Override
  public ImmutableList<ModuleArg> getModulesFrom() {
    return modulesFrom;
  }

  @Override
  public void setModulesFrom(ImmutableList<ModuleArg> modulesFrom) {
    // The check uses reference identity: passing the same list object again does nothing, while a
    // distinct but equal list still replaces the field and triggers onOptionChanged.
    if (this.modulesFrom != modulesFrom) {
      this.modulesFrom = modulesFrom;
      onOptionChanged();
    }
  }

  @Override
  public boolean getVerbose() {
    return verbose;
  }

  @Override
  public void setVerbose(boolean verbose) {
    if (this.verbose != verbose) {
      this.verbose = verbose;
      onOptionChanged();
    }
  }

  @Override
  public boolean getIncludeUnused() {
    return includeUnused;
  }

  @Override
  public void setIncludeUnused(boolean includeUnused) {
    if (this.includeUnused != includeUnused) {
      this.includeUnused = includeUnused;
      onOptionChanged();
    }
  }

  @Override
  public ImmutableList<ExtensionArg> getExtensionFilter() {
    return extensionFilter;
  }

  @Override
  public void setExtensionFilter(ImmutableList<ExtensionArg> extensionFilter) {
    if (this.extensionFilter != extensionFilter) {
      this.extensionFilter = extensionFilter;
      onOptionChanged();
    }
  }

  @Override
  public ModOptions.ExtensionShow getExtensionInfo() {
    return extensionInfo;
  }

  @Override
  public void setExtensionInfo(ModOptions.ExtensionShow extensionInfo) {
    // Enum constants are singletons, so identity here is the same as value equality.
    if (this.extensionInfo != extensionInfo) {
      this.extensionInfo = extensionInfo;
      onOptionChanged();
    }
  }

  @Override
  public ModuleArg getBaseModule() {
    return baseModule;
  }

  @Override
  public void setBaseModule(ModuleArg baseModule) {
    if (this.baseModule != baseModule) {
      this.baseModule = baseModule;
      onOptionChanged();
    }
  }

  @Override
  public ImmutableList<ModuleArg> getExtensionUsages() {
    return extensionUsages;
  }

  @Override
  public void setExtensionUsages(ImmutableList<ModuleArg> extensionUsages) {
    if (this.extensionUsages != extensionUsages) {
      this.extensionUsages = extensionUsages;
      onOptionChanged();
    }
  }

  @Override
  public int getDepth() {
    return depth;
  }

  @Override
  public void setDepth(int depth) {
    // Primitive comparison: setting the current depth again, for example 0 on a fresh instance,
    // leaves it unchanged and sends no notification.
    if (this.depth != depth) {
      this.depth = depth;
      onOptionChanged();
    }
  }

  @Override
  public boolean getCycles() {
    return cycles;
  }

  @Override
  public void setCycles(boolean cycles) {
    if (this.cycles != cycles) {
      this.cycles = cycles;
      onOptionChanged();
    }
  }

  @Override
  public boolean getIncludeBuiltin() {
    return includeBuiltin;
  }

  @Override
  public void setIncludeBuiltin(boolean includeBuiltin) {
    if (this.includeBuiltin != includeBuiltin) {
      this.includeBuiltin = includeBuiltin;
      onOptionChanged();
    }
  }

  @Override
  public ModOptions.Charset getCharset() {
    return charset;
  }

  @Override
  public void setCharset(ModOptions.Charset charset) {
    if (this.charset != charset) {
      this.charset = charset;
      onOptionChanged();
    }
  }

  @Override
  public ModOptions.OutputFormat getOutputFormat() {
    return outputFormat;
  }

  @Override
  public void setOutputFormat(ModOptions.OutputFormat outputFormat) {
    if (this.outputFormat != outputFormat) {
      this.outputFormat = outputFormat;
      onOptionChanged();
    }
  }

  @Override
  public boolean getAllRepos() {
    return allRepos;
  }

  @Override
  public void setAllRepos(boolean allRepos) {
    if (this.allRepos != allRepos) {
      this.allRepos = allRepos;
      onOptionChanged();
    }
  }

  @Override
  public boolean getAllVisibleRepos() {
    return allVisibleRepos;
  }

  @Override
  public void setAllVisibleRepos(boolean allVisibleRepos) {
    if (this.allVisibleRepos != allVisibleRepos) {
      this.allVisibleRepos = allVisibleRepos;
      onOptionChanged();
    }
  }
}
