/*
 * Holds the C++ build option values in plain private fields behind the accessors that CppOptions
 * declares, with one getter, one setter and one field per option. Each setter writes its field and
 * then calls onOptionChanged, but only when the new value differs from the stored one by ==.
 * Equality, hashing and the string form never read the fields by name. Instead they walk the
 * option definitions that OptionDefinition.getOptionDefinitions returns for CppOptions.class, or
 * pass the whole object to Options.toMap. The fields have no initializers, so each holds null or
 * false until its setter runs.
 */
package com.google.devtools.build.lib.rules.cpp;

import java.util.List;

/**
* A default accessor implementation for the {@link CppOptions} options.
*/
public final class CppOptionsImpl extends com.google.devtools.build.lib.rules.cpp.CppOptions {

  /**
   * Returns the base class CppOptions, not this subclass, so every definition lookup in equals and
   * hashCode and the class name in toString are keyed on CppOptions. Returning
   * CppOptionsImpl.class instead would pass a different class to all of those lookups at once.
   */
  @Override
  public final Class<? extends com.google.devtools.build.lib.rules.cpp.CppOptions>
      getOptionsClass() {
    return com.google.devtools.build.lib.rules.cpp.CppOptions.class;
  }

  /**
   * The CppOptions class name is followed directly by the string form of the map that
   * Options.toMap builds from this object, with no separator between them. The text therefore
   * reflects option values, not instance identity, and two distinct objects whose maps print alike
   * produce the same string.
   */
  @Override
  public final String toString() {
    return com.google.devtools.build.lib.rules.cpp.CppOptions.class.getName()
        + com.google.devtools.common.options.Options.toMap(this);
  }

  /**
   * Because CppOptionsImpl is final, the instanceof test below is the same as an exact class
   * check. A plain CppOptions or any other subclass is never equal to this object, even if every
   * option value matches.
   */
  @Override
  public final boolean equals(Object that) {
    // The identity shortcut skips the definition walk when an object is compared with itself.
    if (this == that) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to the final return false
    // without touching any definition.
    if (that instanceof CppOptionsImpl) {
      CppOptionsImpl other = (CppOptionsImpl) that;
      // Values are compared in the order the definitions come back, and the loop stops at the
      // first mismatch. Objects.equals treats two nulls as equal and a null against a non-null as
      // different. Otherwise it defers to the value's own equals, unlike the setters below, which
      // compare by reference.
      for (com.google.devtools.common.options.OptionDefinition def : com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(
          this.getOptionsClass())) {
        if (!java.util.Objects.equals(
            def.getValue(this),
            def.getValue(other))) {
          return false;
        }
      }
      // Reached only when every definition yielded equal values, or when the definition list was
      // empty, in which case any two instances are equal.
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The seed is the Class object's hashCode, which Class does not override, so it is
    // identity-based and can differ between JVM runs. Hash values from here are only meaningful
    // inside one process and should not be stored or compared across runs.
    int result = com.google.devtools.build.lib.rules.cpp.CppOptionsImpl.class.hashCode();
    for (com.google.devtools.common.options.OptionDefinition def : com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(
        this.getOptionsClass())) {
      // Same walk as equals over the same definitions, so objects that equals accepts produce the
      // same hash as long as each value's hashCode agrees with its equals. With seed s and two
      // values hashing to h1 and h2, the result is 31*(31*s+h1)+h2. A null value contributes 0,
      // and int overflow simply wraps.
      result = 31 * result + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  @Override
  public com.google.devtools.build.lib.cmdline.Label getCrosstoolTop() {
    return crosstoolTop;
  }
  /**
   * Label is compared by reference here. A different Label object that is equal to the current one
   * still replaces the field and fires onOptionChanged. Passing the very same object, or null when
   * the field is already null, does nothing.
   */
  public void setCrosstoolTop(com.google.devtools.build.lib.cmdline.Label newValue) {
    if (this.crosstoolTop != newValue) {
      // The field is assigned before onOptionChanged is called, so anything that reacts to the
      // notification through the getter already sees the new value. Swapping these two lines would
      // expose the old value.
      this.crosstoolTop = newValue;
      onOptionChanged();
    }
  }
  /**
   * Null until setCrosstoolTop stores a Label, so callers of the getter must handle null.
   */
  private com.google.devtools.build.lib.cmdline.Label crosstoolTop;

  @Override
  public java.lang.String getCppCompiler() {
    return cppCompiler;
  }
  /**
   * Strings are compared by reference too. Identical string literals are the same interned object
   * in Java, so setting one twice is skipped. A string built at runtime with the same characters
   * counts as a change and notifies again.
   */
  public void setCppCompiler(java.lang.String newValue) {
    if (this.cppCompiler != newValue) {
      this.cppCompiler = newValue;
      onOptionChanged();
    }
  }
  private java.lang.String cppCompiler;

  @Override
  public java.lang.String getOutputDirectoryTag() {
    return outputDirectoryTag;
  }
  public void setOutputDirectoryTag(java.lang.String newValue) {
    if (this.outputDirectoryTag != newValue) {
      this.outputDirectoryTag = newValue;
      onOptionChanged();
    }
  }
  private java.lang.String outputDirectoryTag;

  @Override
  public java.lang.String getMinimumOsVersion() {
    return minimumOsVersion;
  }
  public void setMinimumOsVersion(java.lang.String newValue) {
    if (this.minimumOsVersion != newValue) {
      this.minimumOsVersion = newValue;
      onOptionChanged();
    }
  }
  private java.lang.String minimumOsVersion;

  @Override
  public boolean getUseStartEndLib() {
    return useStartEndLib;
  }
  /**
   * A primitive boolean is compared by value, so repeated calls with the same flag notify only
   * once. Since the field starts false, a first call with false is a no-op.
   */
  public void setUseStartEndLib(boolean newValue) {
    if (this.useStartEndLib != newValue) {
      this.useStartEndLib = newValue;
      onOptionChanged();
    }
  }
  private boolean useStartEndLib;

  @Override
  public boolean getUseInterfaceSharedObjects() {
    return useInterfaceSharedObjects;
  }
  public void setUseInterfaceSharedObjects(boolean newValue) {
    if (this.useInterfaceSharedObjects != newValue) {
      this.useInterfaceSharedObjects = newValue;
      onOptionChanged();
    }
  }
  private boolean useInterfaceSharedObjects;

  @Override
  public List<com.google.devtools.build.lib.analysis.config.CompilationMode> getFissionModes() {
    return fissionModes;
  }
  /**
   * The list is stored by reference, not copied, and the getter hands out that same object. Later
   * changes made through the caller's list or through getFissionModes alter this option without
   * calling onOptionChanged. Meanwhile, a new list holding the same elements counts as a change.
   */
  public void setFissionModes(List<com.google.devtools.build.lib.analysis.config.CompilationMode> newValue) {
    if (this.fissionModes != newValue) {
      this.fissionModes = newValue;
      onOptionChanged();
    }
  }
  private List<com.google.devtools.build.lib.analysis.config.CompilationMode> fissionModes;

  @Override
  public boolean getBuildTestDwp() {
    return buildTestDwp;
  }
  public void setBuildTestDwp(boolean newValue) {
    if (this.buildTestDwp != newValue) {
      this.buildTestDwp = newValue;
      onOptionChanged();
    }
  }
  private boolean buildTestDwp;

  @Override
  public com.google.devtools.build.lib.rules.cpp.CppConfiguration.DynamicMode getDynamicMode() {
    return dynamicMode;
  }
  /**
   * Enum constants are singletons, so != compares enum values exactly here, unlike the String,
   * Label and List setters. Null is accepted and is also the starting value.
   */
  public void setDynamicMode(com.google.devtools.build.lib.rules.cpp.CppConfiguration.DynamicMode newValue) {
    if (this.dynamicMode != newValue) {
      this.dynamicMode = newValue;
      onOptionChanged();
    }
  }
  private com.google.devtools.build.lib.rules.cpp.CppConfiguration.DynamicMode dynamicMode;

  @Override
  public boolean getForcePic() {
    return forcePic;
  }
  public void setForcePic(boolean newValue) {
    if (this.forcePic != newValue) {
      this.forcePic = newValue;
      onOptionChanged();
    }
  }
  private boolean forcePic;

  @Override
  public boolean getProcessHeadersInDependencies() {
    return processHeadersInDependencies;
  }
  public void setProcessHeadersInDependencies(boolean newValue) {
    if (this.processHeadersInDependencies != newValue) {
      this.processHeadersInDependencies = newValue;
      onOptionChanged();
    }
  }
  private boolean processHeadersInDependencies;

  @Override
  public List<java.lang.String> getCoptList() {
    return coptList;
  }
  /**
   * Whatever list was last stored is returned as is, so code that adds compiler flags to the list
   * from getCoptList edits this object's option in place, with no notification.
   */
  public void setCoptList(List<java.lang.String> newValue) {
    if (this.coptList != newValue) {
      this.coptList = newValue;
      onOptionChanged();
    }
  }
  private List<java.lang.String> coptList;

  @Override
  public List<java.lang.String> getCxxoptList() {
    return cxxoptList;
  }
  /**
   * Kept in a separate field from coptList, so setting one list never changes or clears the other.
   */
  public void setCxxoptList(List<java.lang.String> newValue) {
    if (this.cxxoptList != newValue) {
      this.cxxoptList = newValue;
      onOptionChanged();
    }
  }
  private List<java.lang.String> cxxoptList;

  @Override
  public List<java.lang.String> getConlyoptList() {
    return conlyoptList;
  }
  public void setConlyoptList(List<java.lang.String> newValue) {
    if (this.conlyoptList != newValue) {
      this.conlyoptList = newValue;
      onOptionChanged();
    }
  }
  private List<java.lang.String> conlyoptList;

  @Override
  public List<java.lang.String> getObjcoptList() {
    return objcoptList;
  }
  public void setObjcoptList(List<java.lang.String> newValue) {
    if (this.objcoptList != newValue) {
      this.objcoptList = newValue;
      onOptionChanged();
    }
  }
  private List<java.lang.String> objcoptList;

  @Override
  public List<java.lang.String> getLinkoptList() {
    return linkoptList;
  }
  /**
   * Same reference rule as the other list setters. Setting null replaces a non-null list and
   * notifies, after which getLinkoptList returns null.
   */
  public void setLinkoptList(List<java.lang.String> newValue) {
    if (this.linkoptList != newValue) {
      this.linkoptList = newValue;
      onOptionChanged();
    }
  }
  private List<java.lang.String> linkoptList;

  @Override
  public List<java.lang.String> getLtoindexoptList() {
    return ltoindexoptList;
  }
  public void setLtoindexoptList(List<java.lang.String> newValue) {
    if (this.ltoindexoptList != newValue) {
      this.ltoindexoptList = newValue;
      onOptionChanged();
    }
  }
  private List<java.lang.String> ltoindexoptList;

  @Override
  public List<java.lang.String> getLtobackendoptList() {
    return ltobackendoptList;
  }
  public void setLtobackendoptList(List<java.lang.String> newValue) {
    if (this.ltobackendoptList != newValue) {
      this.ltobackendoptList = newValue;
      onOptionChanged();
    }
  }
  private List<java.lang.String> ltobackendoptList;

  @Override
  public List<java.lang.String> getStripoptList() {
    return stripoptList;
  }
  public void setStripoptList(List<java.lang.String> newValue) {
    if (this.stripoptList != newValue) {
      this.stripoptList = newValue;
      onOptionChanged();
    }
  }
  private List<java.lang.String> stripoptList;

  @Override
  public com.google.devtools.build.lib.cmdline.Label getCustomMalloc() {
    return customMalloc;
  }
  public void setCustomMalloc(com.google.devtools.build.lib.cmdline.Label newValue) {
    if (this.customMalloc != newValue) {
      this.customMalloc = newValue;
      onOptionChanged();
    }
  }
  private com.google.devtools.build.lib.cmdline.Label customMalloc;

  @Override
  public boolean getLegacyWholeArchive() {
    return legacyWholeArchive;
  }
  public void setLegacyWholeArchive(boolean newValue) {
    if (this.legacyWholeArchive != newValue) {
      this.legacyWholeArchive = newValue;
      onOptionChanged();
    }
  }
  private boolean legacyWholeArchive;

  @Override
  public com.google.devtools.build.lib.rules.cpp.CppConfiguration.StripMode getStripBinaries() {
    return stripBinaries;
  }
  /**
   * StripMode is an enum, so setting the mode already stored is skipped. Switching to another
   * constant and back notifies twice, even though the final value matches the start.
   */
  public void setStripBinaries(com.google.devtools.build.lib.rules.cpp.CppConfiguration.StripMode newValue) {
    if (this.stripBinaries != newValue) {
      this.stripBinaries = newValue;
      onOptionChanged();
    }
  }
  private com.google.devtools.build.lib.rules.cpp.CppConfiguration.StripMode stripBinaries;

  @Override
  public java.lang.String getFdoInstrumentForBuild() {
    return fdoInstrumentForBuild;
  }
  /**
   * Going from a non-null path string to null counts as a change and notifies. Null to null does
   * not, because == holds.
   */
  public void setFdoInstrumentForBuild(java.lang.String newValue) {
    if (this.fdoInstrumentForBuild != newValue) {
      this.fdoInstrumentForBuild = newValue;
      onOptionChanged();
    }
  }
  private java.lang.String fdoInstrumentForBuild;

  @Override
  public java.lang.String getFdoOptimizeForBuild() {
    return fdoOptimizeForBuild;
  }
  public void setFdoOptimizeForBuild(java.lang.String newValue) {
    if (this.fdoOptimizeForBuild != newValue) {
      this.fdoOptimizeForBuild = newValue;
      onOptionChanged();
    }
  }
  private java.lang.String fdoOptimizeForBuild;

  @Override
  public java.lang.String getCsFdoInstrumentForBuild() {
    return csFdoInstrumentForBuild;
  }
  public void setCsFdoInstrumentForBuild(java.lang.String newValue) {
    if (this.csFdoInstrumentForBuild != newValue) {
      this.csFdoInstrumentForBuild = newValue;
      onOptionChanged();
    }
  }
  private java.lang.String csFdoInstrumentForBuild;

  @Override
  public java.lang.String getCsFdoAbsolutePathForBuild() {
    return csFdoAbsolutePathForBuild;
  }
  /**
   * No check ties this string to setEnableFdoProfileAbsolutePath or any other field. Each setter
   * writes only its own field, and any consistency between options is left to callers.
   */
  public void setCsFdoAbsolutePathForBuild(java.lang.String newValue) {
    if (this.csFdoAbsolutePathForBuild != newValue) {
      this.csFdoAbsolutePathForBuild = newValue;
      onOptionChanged();
    }
  }
  private java.lang.String csFdoAbsolutePathForBuild;

  @Override
  public com.google.devtools.build.lib.cmdline.Label getXfdoProfileLabel() {
    return xfdoProfileLabel;
  }
  /**
   * Each profile label has its own field and setter. Setting this Label leaves fdoProfileLabel and
   * csFdoProfileLabel as they were.
   */
  public void setXfdoProfileLabel(com.google.devtools.build.lib.cmdline.Label newValue) {
    if (this.xfdoProfileLabel != newValue) {
      this.xfdoProfileLabel = newValue;
      onOptionChanged();
    }
  }
  private com.google.devtools.build.lib.cmdline.Label xfdoProfileLabel;

  @Override
  public com.google.devtools.build.lib.cmdline.Label getFdoPrefetchHintsLabel() {
    return fdoPrefetchHintsLabel;
  }
  public void setFdoPrefetchHintsLabel(com.google.devtools.build.lib.cmdline.Label newValue) {
    if (this.fdoPrefetchHintsLabel != newValue) {
      this.fdoPrefetchHintsLabel = newValue;
      onOptionChanged();
    }
  }
  private com.google.devtools.build.lib.cmdline.Label fdoPrefetchHintsLabel;

  @Override
  public com.google.devtools.build.lib.cmdline.Label getFdoProfileLabel() {
    return fdoProfileLabel;
  }
  public void setFdoProfileLabel(com.google.devtools.build.lib.cmdline.Label newValue) {
    if (this.fdoProfileLabel != newValue) {
      this.fdoProfileLabel = newValue;
      onOptionChanged();
    }
  }
  private com.google.devtools.build.lib.cmdline.Label fdoProfileLabel;

  @Override
  public com.google.devtools.build.lib.cmdline.Label getCsFdoProfileLabel() {
    return csFdoProfileLabel;
  }
  public void setCsFdoProfileLabel(com.google.devtools.build.lib.cmdline.Label newValue) {
    if (this.csFdoProfileLabel != newValue) {
      this.csFdoProfileLabel = newValue;
      onOptionChanged();
    }
  }
  private com.google.devtools.build.lib.cmdline.Label csFdoProfileLabel;

  @Override
  public boolean getEnableFdoProfileAbsolutePath() {
    return enableFdoProfileAbsolutePath;
  }
  /**
   * Flipping this flag true and then false calls onOptionChanged twice, even though the value ends
   * where it began.
   */
  public void setEnableFdoProfileAbsolutePath(boolean newValue) {
    if (this.enableFdoProfileAbsolutePath != newValue) {
      this.enableFdoProfileAbsolutePath = newValue;
      onOptionChanged();
    }
  }
  private boolean enableFdoProfileAbsolutePath;

  @Override
  public boolean getEnablePropellerOptimizeAbsolutePath() {
    return enablePropellerOptimizeAbsolutePath;
  }
  public void setEnablePropellerOptimizeAbsolutePath(boolean newValue) {
    if (this.enablePropellerOptimizeAbsolutePath != newValue) {
      this.enablePropellerOptimizeAbsolutePath = newValue;
      onOptionChanged();
    }
  }
  private boolean enablePropellerOptimizeAbsolutePath;

  @Override
  public java.lang.String getPropellerOptimizeAbsoluteCCProfile() {
    return propellerOptimizeAbsoluteCCProfile;
  }
  /**
   * Compared by reference, like the other String setters. A path read from input and a literal
   * with the same text are different objects, so the change is notified.
   */
  public void setPropellerOptimizeAbsoluteCCProfile(java.lang.String newValue) {
    if (this.propellerOptimizeAbsoluteCCProfile != newValue) {
      this.propellerOptimizeAbsoluteCCProfile = newValue;
      onOptionChanged();
    }
  }
  private java.lang.String propellerOptimizeAbsoluteCCProfile;

  @Override
  public java.lang.String getPropellerOptimizeAbsoluteLdProfile() {
    return propellerOptimizeAbsoluteLdProfile;
  }
  public void setPropellerOptimizeAbsoluteLdProfile(java.lang.String newValue) {
    if (this.propellerOptimizeAbsoluteLdProfile != newValue) {
      this.propellerOptimizeAbsoluteLdProfile = newValue;
      onOptionChanged();
    }
  }
  private java.lang.String propellerOptimizeAbsoluteLdProfile;

  @Override
  public com.google.devtools.build.lib.cmdline.Label getPropellerOptimizeLabel() {
    return propellerOptimizeLabel;
  }
  public void setPropellerOptimizeLabel(com.google.devtools.build.lib.cmdline.Label newValue) {
    if (this.propellerOptimizeLabel != newValue) {
      this.propellerOptimizeLabel = newValue;
      onOptionChanged();
    }
  }
  private com.google.devtools.build.lib.cmdline.Label propellerOptimizeLabel;

  @Override
  public com.google.devtools.build.lib.cmdline.Label getMemProfProfileLabel() {
    return memProfProfileLabel;
  }
  public void setMemProfProfileLabel(com.google.devtools.build.lib.cmdline.Label newValue) {
    if (this.memProfProfileLabel != newValue) {
      this.memProfProfileLabel = newValue;
      onOptionChanged();
    }
  }
  private com.google.devtools.build.lib.cmdline.Label memProfProfileLabel;

  @Override
  public boolean getProtoProfile() {
    return protoProfile;
  }
  public void setProtoProfile(boolean newValue) {
    if (this.protoProfile != newValue) {
      this.protoProfile = newValue;
      onOptionChanged();
    }
  }
  private boolean protoProfile;

  @Override
  public com.google.devtools.build.lib.cmdline.Label getProtoProfilePath() {
    return protoProfilePath;
  }
  /**
   * Stored as a Label and independent of the boolean protoProfile. Either can be set without the
   * other.
   */
  public void setProtoProfilePath(com.google.devtools.build.lib.cmdline.Label newValue) {
    if (this.protoProfilePath != newValue) {
      this.protoProfilePath = newValue;
      onOptionChanged();
    }
  }
  private com.google.devtools.build.lib.cmdline.Label protoProfilePath;

  @Override
  public boolean getSaveTemps() {
    return saveTemps;
  }
  public void setSaveTemps(boolean newValue) {
    if (this.saveTemps != newValue) {
      this.saveTemps = newValue;
      onOptionChanged();
    }
  }
  private boolean saveTemps;

  @Override
  public List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> getPerFileCopts() {
    return perFileCopts;
  }
  /**
   * Only the list reference is compared. The PerLabelOptions elements are neither inspected nor
   * copied, so editing an element inside the stored list goes unnoticed.
   */
  public void setPerFileCopts(List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> newValue) {
    if (this.perFileCopts != newValue) {
      this.perFileCopts = newValue;
      onOptionChanged();
    }
  }
  private List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> perFileCopts;

  @Override
  public List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> getPerFileLtoBackendOpts() {
    return perFileLtoBackendOpts;
  }
  public void setPerFileLtoBackendOpts(List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> newValue) {
    if (this.perFileLtoBackendOpts != newValue) {
      this.perFileLtoBackendOpts = newValue;
      onOptionChanged();
    }
  }
  private List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> perFileLtoBackendOpts;

  @Override
  public List<java.lang.String> getHostCoptList() {
    return hostCoptList;
  }
  /**
   * Kept separate from coptList, so setting one never touches the other. Each list starts null on
   * its own.
   */
  public void setHostCoptList(List<java.lang.String> newValue) {
    if (this.hostCoptList != newValue) {
      this.hostCoptList = newValue;
      onOptionChanged();
    }
  }
  private List<java.lang.String> hostCoptList;

  @Override
  public List<java.lang.String> getHostCxxoptList() {
    return hostCxxoptList;
  }
  public void setHostCxxoptList(List<java.lang.String> newValue) {
    if (this.hostCxxoptList != newValue) {
      this.hostCxxoptList = newValue;
      onOptionChanged();
    }
  }
  private List<java.lang.String> hostCxxoptList;

  @Override
  public List<java.lang.String> getHostConlyoptList() {
    return hostConlyoptList;
  }
  public void setHostConlyoptList(List<java.lang.String> newValue) {
    if (this.hostConlyoptList != newValue) {
      this.hostConlyoptList = newValue;
      onOptionChanged();
    }
  }
  private List<java.lang.String> hostConlyoptList;

  @Override
  public List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> getHostPerFileCoptsList() {
    return hostPerFileCoptsList;
  }
  /**
   * Same by-reference storage as getPerFileCopts, but a distinct field, so the two per-file lists
   * can diverge freely.
   */
  public void setHostPerFileCoptsList(List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> newValue) {
    if (this.hostPerFileCoptsList != newValue) {
      this.hostPerFileCoptsList = newValue;
      onOptionChanged();
    }
  }
  private List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> hostPerFileCoptsList;

  @Override
  public List<java.lang.String> getHostLinkoptList() {
    return hostLinkoptList;
  }
  public void setHostLinkoptList(List<java.lang.String> newValue) {
    if (this.hostLinkoptList != newValue) {
      this.hostLinkoptList = newValue;
      onOptionChanged();
    }
  }
  private List<java.lang.String> hostLinkoptList;

  @Override
  public com.google.devtools.build.lib.cmdline.Label getLibcTopLabel() {
    return libcTopLabel;
  }
  /**
   * libcTopLabel and hostLibcTopLabel are separate fields with separate setters. Changing one
   * leaves the other untouched, including when it is null.
   */
  public void setLibcTopLabel(com.google.devtools.build.lib.cmdline.Label newValue) {
    if (this.libcTopLabel != newValue) {
      this.libcTopLabel = newValue;
      onOptionChanged();
    }
  }
  private com.google.devtools.build.lib.cmdline.Label libcTopLabel;

  @Override
  public com.google.devtools.build.lib.cmdline.Label getHostLibcTopLabel() {
    return hostLibcTopLabel;
  }
  public void setHostLibcTopLabel(com.google.devtools.build.lib.cmdline.Label newValue) {
    if (this.hostLibcTopLabel != newValue) {
      this.hostLibcTopLabel = newValue;
      onOptionChanged();
    }
  }
  private com.google.devtools.build.lib.cmdline.Label hostLibcTopLabel;

  @Override
  public boolean getInmemoryDotdFiles() {
    return inmemoryDotdFiles;
  }
  public void setInmemoryDotdFiles(boolean newValue) {
    if (this.inmemoryDotdFiles != newValue) {
      this.inmemoryDotdFiles = newValue;
      onOptionChanged();
    }
  }
  private boolean inmemoryDotdFiles;

  @Override
  public boolean getExperimentalOmitfp() {
    return experimentalOmitfp;
  }
  public void setExperimentalOmitfp(boolean newValue) {
    if (this.experimentalOmitfp != newValue) {
      this.experimentalOmitfp = newValue;
      onOptionChanged();
    }
  }
  private boolean experimentalOmitfp;

  @Override
  public boolean getShareNativeDeps() {
    return shareNativeDeps;
  }
  public void setShareNativeDeps(boolean newValue) {
    if (this.shareNativeDeps != newValue) {
      this.shareNativeDeps = newValue;
      onOptionChanged();
    }
  }
  private boolean shareNativeDeps;

  @Override
  public boolean getStrictSystemIncludes() {
    return strictSystemIncludes;
  }
  public void setStrictSystemIncludes(boolean newValue) {
    if (this.strictSystemIncludes != newValue) {
      this.strictSystemIncludes = newValue;
      onOptionChanged();
    }
  }
  private boolean strictSystemIncludes;

  @Override
  public boolean getUseLLVMCoverageMapFormat() {
    return useLLVMCoverageMapFormat;
  }
  public void setUseLLVMCoverageMapFormat(boolean newValue) {
    if (this.useLLVMCoverageMapFormat != newValue) {
      this.useLLVMCoverageMapFormat = newValue;
      onOptionChanged();
    }
  }
  private boolean useLLVMCoverageMapFormat;

  @Override
  public boolean getDontEnableHostNonhost() {
    return dontEnableHostNonhost;
  }
  public void setDontEnableHostNonhost(boolean newValue) {
    if (this.dontEnableHostNonhost != newValue) {
      this.dontEnableHostNonhost = newValue;
      onOptionChanged();
    }
  }
  private boolean dontEnableHostNonhost;

  @Override
  public boolean getRemoveLegacyWholeArchive() {
    return removeLegacyWholeArchive;
  }
  /**
   * No setter keeps this flag and legacyWholeArchive consistent with each other. Both may be true
   * at once, and callers must decide what that means.
   */
  public void setRemoveLegacyWholeArchive(boolean newValue) {
    if (this.removeLegacyWholeArchive != newValue) {
      this.removeLegacyWholeArchive = newValue;
      onOptionChanged();
    }
  }
  private boolean removeLegacyWholeArchive;

  @Override
  public boolean getSaveFeatureState() {
    return saveFeatureState;
  }
  public void setSaveFeatureState(boolean newValue) {
    if (this.saveFeatureState != newValue) {
      this.saveFeatureState = newValue;
      onOptionChanged();
    }
  }
  private boolean saveFeatureState;

  @Override
  public boolean getAppleGenerateDsym() {
    return appleGenerateDsym;
  }
  public void setAppleGenerateDsym(boolean newValue) {
    if (this.appleGenerateDsym != newValue) {
      this.appleGenerateDsym = newValue;
      onOptionChanged();
    }
  }
  private boolean appleGenerateDsym;

  @Override
  public boolean getObjcGenerateLinkmap() {
    return objcGenerateLinkmap;
  }
  public void setObjcGenerateLinkmap(boolean newValue) {
    if (this.objcGenerateLinkmap != newValue) {
      this.objcGenerateLinkmap = newValue;
      onOptionChanged();
    }
  }
  private boolean objcGenerateLinkmap;

  @Override
  public boolean getObjcEnableBinaryStripping() {
    return objcEnableBinaryStripping;
  }
  public void setObjcEnableBinaryStripping(boolean newValue) {
    if (this.objcEnableBinaryStripping != newValue) {
      this.objcEnableBinaryStripping = newValue;
      onOptionChanged();
    }
  }
  private boolean objcEnableBinaryStripping;

  @Override
  public boolean getGenerateLlvmLcov() {
    return generateLlvmLcov;
  }
  public void setGenerateLlvmLcov(boolean newValue) {
    if (this.generateLlvmLcov != newValue) {
      this.generateLlvmLcov = newValue;
      onOptionChanged();
    }
  }
  private boolean generateLlvmLcov;

  @Override
  public boolean getUseCppCompileHeaderMnemonic() {
    return useCppCompileHeaderMnemonic;
  }
  public void setUseCppCompileHeaderMnemonic(boolean newValue) {
    if (this.useCppCompileHeaderMnemonic != newValue) {
      this.useCppCompileHeaderMnemonic = newValue;
      onOptionChanged();
    }
  }
  private boolean useCppCompileHeaderMnemonic;

  @Override
  public boolean getUseArgsParamsFile() {
    return useArgsParamsFile;
  }
  public void setUseArgsParamsFile(boolean newValue) {
    if (this.useArgsParamsFile != newValue) {
      this.useArgsParamsFile = newValue;
      onOptionChanged();
    }
  }
  private boolean useArgsParamsFile;

  @Override
  public boolean getIncludeScanning() {
    return includeScanning;
  }
  /**
   * includeScanning and includeScanningInternal are independent fields. Setting one does not
   * update the other, so they can disagree.
   */
  public void setIncludeScanning(boolean newValue) {
    if (this.includeScanning != newValue) {
      this.includeScanning = newValue;
      onOptionChanged();
    }
  }
  private boolean includeScanning;

  @Override
  public boolean getIncludeScanningInternal() {
    return includeScanningInternal;
  }
  public void setIncludeScanningInternal(boolean newValue) {
    if (this.includeScanningInternal != newValue) {
      this.includeScanningInternal = newValue;
      onOptionChanged();
    }
  }
  private boolean includeScanningInternal;

  @Override
  public boolean getGenerateDotdFiles() {
    return generateDotdFiles;
  }
  /**
   * Kept separate from objcGenerateDotdFiles and inmemoryDotdFiles. Each flag is only changed
   * through its own setter and defaults to false.
   */
  public void setGenerateDotdFiles(boolean newValue) {
    if (this.generateDotdFiles != newValue) {
      this.generateDotdFiles = newValue;
      onOptionChanged();
    }
  }
  private boolean generateDotdFiles;

  @Override
  public boolean getObjcGenerateDotdFiles() {
    return objcGenerateDotdFiles;
  }
  public void setObjcGenerateDotdFiles(boolean newValue) {
    if (this.objcGenerateDotdFiles != newValue) {
      this.objcGenerateDotdFiles = newValue;
      onOptionChanged();
    }
  }
  private boolean objcGenerateDotdFiles;

  @Override
  public boolean getExperimentalCppModules() {
    return experimentalCppModules;
  }
  public void setExperimentalCppModules(boolean newValue) {
    if (this.experimentalCppModules != newValue) {
      this.experimentalCppModules = newValue;
      onOptionChanged();
    }
  }
  private boolean experimentalCppModules;

  @Override
  public boolean getExperimentalLinkStaticLibrariesOnce() {
    return experimentalLinkStaticLibrariesOnce;
  }
  public void setExperimentalLinkStaticLibrariesOnce(boolean newValue) {
    if (this.experimentalLinkStaticLibrariesOnce != newValue) {
      this.experimentalLinkStaticLibrariesOnce = newValue;
      onOptionChanged();
    }
  }
  private boolean experimentalLinkStaticLibrariesOnce;

  @Override
  public boolean getExperimentalCppCompileResourcesEstimation() {
    return experimentalCppCompileResourcesEstimation;
  }
  /**
   * Follows the same test, assign, then notify order as every setter above. A call that keeps the
   * current value returns without calling onOptionChanged.
   */
  public void setExperimentalCppCompileResourcesEstimation(boolean newValue) {
    if (this.experimentalCppCompileResourcesEstimation != newValue) {
      this.experimentalCppCompileResourcesEstimation = newValue;
      onOptionChanged();
    }
  }
  private boolean experimentalCppCompileResourcesEstimation;
}
