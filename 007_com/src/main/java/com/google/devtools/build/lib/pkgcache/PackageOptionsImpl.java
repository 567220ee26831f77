/*
 * Holds the package-loading option values in plain fields and gives them value semantics. Each
 * setter writes its field only when the new value differs from the stored one, then calls
 * onOptionChanged, so setting a value it already holds raises no notification. Equality, hashing
 * and the string form walk the options declared for PackageOptions and read each value from this
 * object, so they cover exactly the options that class declares.
 */
package com.google.devtools.build.lib.pkgcache;

import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.packages.RuleVisibility;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PackageOptionsImpl extends PackageOptions {
  private List<String> packagePath;
  private boolean showLoadingProgress;
  private List<PackageIdentifier> deletedPackages;
  private RuleVisibility defaultVisibility;
  private boolean enforceConfigSettingVisibility;
  private boolean configSettingPrivateDefaultVisibility;
  private int globbingThreads;
  private int maxDirectoriesToEagerlyVisitInGlobbing;
  private boolean fetch;
  private boolean checkOutputFiles;
  private boolean checkExternalOtherFiles;
  private LazyMacroExpansionPackages lazyMacroExpansionPackages;

  @Override
  public Class<? extends PackageOptions> getOptionsClass() {
    // Returns the base class rather than this subclass, so option definitions are looked up on
    // PackageOptions; equals and hashCode both iterate the definitions found this way.
    return PackageOptions.class;
  }

  @Override
  public String toString() {
    // Prints the base class name followed by the option map, so the subclass name never appears in
    // the output.
    return PackageOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // Only another PackageOptionsImpl can be equal; a different PackageOptions subclass holding
    // the same values returns false.
    if (!(that instanceof PackageOptionsImpl other)) {
      return false;
    }
    // Compares option by option with Objects.equals, so two null values count as equal, and
    // returns false at the first mismatch.
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Seeds with the class hash and folds each option's hash in with the multiplier 31, in
    // definition order. For example, option hashes 1 then 2 give 31*(31*seed+1)+2. Because equals
    // compares the same values, equal objects hash alike.
    int result = PackageOptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  @Override
  public List<String> getPackagePath() {
    return packagePath;
  }

  @Override
  public void setPackagePath(List<String> packagePath) {
    // Compares references, not contents. A new list with the same elements still replaces the
    // field and calls onOptionChanged, while passing the same list instance again changes nothing.
    if (this.packagePath != packagePath) {
      this.packagePath = packagePath;
      onOptionChanged();
    }
  }

  @Override
  public boolean getShowLoadingProgress() {
    return showLoadingProgress;
  }

  @Override
  public void setShowLoadingProgress(boolean showLoadingProgress) {
    // The primitive comparison means that setting true on a field that is already true leaves it
    // unchanged and calls no change hook.
    if (this.showLoadingProgress != showLoadingProgress) {
      this.showLoadingProgress = showLoadingProgress;
      onOptionChanged();
    }
  }

  @Override
  public List<PackageIdentifier> getDeletedPackages() {
    return deletedPackages;
  }

  public void setDeletedPackages(List<PackageIdentifier> deletedPackages) {
    if (this.deletedPackages != deletedPackages) {
      this.deletedPackages = deletedPackages;
      onOptionChanged();
    }
  }

  @Override
  public RuleVisibility getDefaultVisibility() {
    return defaultVisibility;
  }

  @Override
  public void setDefaultVisibility(RuleVisibility defaultVisibility) {
    // Uses identity, as the list setters do, so an equal but distinct RuleVisibility instance
    // still counts as a change.
    if (this.defaultVisibility != defaultVisibility) {
      this.defaultVisibility = defaultVisibility;
      onOptionChanged();
    }
  }

  @Override
  public boolean getEnforceConfigSettingVisibility() {
    return enforceConfigSettingVisibility;
  }

  public void setEnforceConfigSettingVisibility(boolean enforceConfigSettingVisibility) {
    if (this.enforceConfigSettingVisibility != enforceConfigSettingVisibility) {
      this.enforceConfigSettingVisibility = enforceConfigSettingVisibility;
      onOptionChanged();
    }
  }

  @Override
  public boolean getConfigSettingPrivateDefaultVisibility() {
    return configSettingPrivateDefaultVisibility;
  }

  public void setConfigSettingPrivateDefaultVisibility(
      boolean configSettingPrivateDefaultVisibility) {
    if (this.configSettingPrivateDefaultVisibility != configSettingPrivateDefaultVisibility) {
      this.configSettingPrivateDefaultVisibility = configSettingPrivateDefaultVisibility;
      onOptionChanged();
    }
  }

  @Override
  public int getGlobbingThreads() {
    return globbingThreads;
  }

  @Override
  public void setGlobbingThreads(int globbingThreads) {
    // Passing 0 or any other value equal to the current count returns without notifying; any
    // different int is stored as given.
    if (this.globbingThreads != globbingThreads) {
      this.globbingThreads = globbingThreads;
      onOptionChanged();
    }
  }

  @Override
  public int getMaxDirectoriesToEagerlyVisitInGlobbing() {
    return maxDirectoriesToEagerlyVisitInGlobbing;
  }

  public void setMaxDirectoriesToEagerlyVisitInGlobbing(
      int maxDirectoriesToEagerlyVisitInGlobbing) {
    if (this.maxDirectoriesToEagerlyVisitInGlobbing != maxDirectoriesToEagerlyVisitInGlobbing) {
      this.maxDirectoriesToEagerlyVisitInGlobbing = maxDirectoriesToEagerlyVisitInGlobbing;
      onOptionChanged();
    }
  }

  @Override
  public boolean getFetch() {
    return fetch;
  }

  public void setFetch(boolean fetch) {
    if (this.fetch != fetch) {
      this.fetch = fetch;
      onOptionChanged();
    }
  }

  @Override
  public boolean getCheckOutputFiles() {
    return checkOutputFiles;
  }

  @Override
  public void setCheckOutputFiles(boolean checkOutputFiles) {
    if (this.checkOutputFiles != checkOutputFiles) {
      this.checkOutputFiles = checkOutputFiles;
      onOptionChanged();
    }
  }

  @Override
  public boolean getCheckExternalOtherFiles() {
    return checkExternalOtherFiles;
  }

  @Override
  public void setCheckExternalOtherFiles(boolean checkExternalOtherFiles) {
    if (this.checkExternalOtherFiles != checkExternalOtherFiles) {
      this.checkExternalOtherFiles = checkExternalOtherFiles;
      onOptionChanged();
    }
  }

  @Override
  public LazyMacroExpansionPackages getLazyMacroExpansionPackages() {
    return lazyMacroExpansionPackages;
  }

  @Override
  public void setLazyMacroExpansionPackages(
      LazyMacroExpansionPackages lazyMacroExpansionPackages) {
    // Identity check again: only a different instance, which includes a switch to or from null,
    // triggers onOptionChanged.
    if (this.lazyMacroExpansionPackages != lazyMacroExpansionPackages) {
      this.lazyMacroExpansionPackages = lazyMacroExpansionPackages;
      onOptionChanged();
    }
  }
}
