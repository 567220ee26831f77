/*
 * Holds Apple build option values in plain fields. Equality, hashing and the text form are driven
 * by the option definitions of AppleCommandLineOptions rather than by the fields directly. Each
 * getter returns its field as stored. Each setter writes the field and calls onOptionChanged only
 * when the new value differs from the old one. equals and hashCode read values through
 * OptionDefinition.getValue, and toString reads them through Options.toMap, so all three see
 * whatever the setters last stored.
 */
package com.google.devtools.build.lib.rules.apple;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.List;

public final class AppleCommandLineOptionsImpl extends AppleCommandLineOptions {

  /**
   * Returns the parent options type, not this class, so the definition lookups in equals and
   * hashCode enumerate the options declared there.
   */
  @Override
  public final Class<? extends AppleCommandLineOptions> getOptionsClass() {
    return AppleCommandLineOptions.class;
  }

  /**
   * The text form is the parent class name followed directly by the string form of whatever
   * Options.toMap(this) returns for the current values.
   */
  @Override
  public final String toString() {
    return AppleCommandLineOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // The class is final, so only another instance of exactly this implementation can be equal;
    // any other subclass of AppleCommandLineOptions with the same values returns false here.
    if (!(that instanceof AppleCommandLineOptionsImpl)) {
      return false;
    }

    AppleCommandLineOptionsImpl other = (AppleCommandLineOptionsImpl) that;
    // Compares option by option with Objects.equals, so two nulls match, and the first differing
    // option ends the loop with false; values not reachable through a definition play no part.
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!java.util.Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Seeded with this class's hash and then folded over the same definitions as equals: each step
    // is 31 * result + hash of the value, with null hashing to 0. For example, seed s and two
    // options hashing to 5 and 7 give (31*s + 5)*31 + 7, with int overflow wrapping.
    int result = AppleCommandLineOptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  /**
   * These backing fields start at Java defaults (null or false) until a setter runs.
   */
  private String xcodeVersion;
  private DottedVersion.Option iosMinimumOs;
  private DottedVersion.Option watchosMinimumOs;
  private DottedVersion.Option tvosMinimumOs;
  private DottedVersion.Option macosMinimumOs;
  private DottedVersion.Option hostMacosMinimumOs;
  private boolean preferMutualXcode;
  private boolean disableAppleFragment;
  private String applePlatformType;
  private String appleSplitCpu;
  private List<String> iosMultiCpus;
  private List<String> visionosCpus;
  private List<String> watchosCpus;
  private List<String> tvosCpus;
  private List<String> macosCpus;
  private Label xcodeVersionConfig;
  private boolean includeXcodeExecutionRequirements;

  @Override
  public String getXcodeVersion() {
    return xcodeVersion;
  }

  /**
   * Uses reference comparison, so passing a different String with the same text still counts as a
   * change and triggers onOptionChanged; the same holds for every object-typed setter in this
   * class.
   */
  public void setXcodeVersion(String xcodeVersion) {
    if (this.xcodeVersion != xcodeVersion) {
      this.xcodeVersion = xcodeVersion;
      onOptionChanged();
    }
  }

  @Override
  public DottedVersion.Option getIosMinimumOs() {
    return iosMinimumOs;
  }

  public void setIosMinimumOs(DottedVersion.Option iosMinimumOs) {
    // Null is accepted and is distinct from any set version, so moving from null to a value, or
    // back to null, counts as a change.
    if (this.iosMinimumOs != iosMinimumOs) {
      this.iosMinimumOs = iosMinimumOs;
      onOptionChanged();
    }
  }

  @Override
  public DottedVersion.Option getWatchosMinimumOs() {
    return watchosMinimumOs;
  }

  public void setWatchosMinimumOs(DottedVersion.Option watchosMinimumOs) {
    if (this.watchosMinimumOs != watchosMinimumOs) {
      this.watchosMinimumOs = watchosMinimumOs;
      onOptionChanged();
    }
  }

  @Override
  public DottedVersion.Option getTvosMinimumOs() {
    return tvosMinimumOs;
  }

  public void setTvosMinimumOs(DottedVersion.Option tvosMinimumOs) {
    if (this.tvosMinimumOs != tvosMinimumOs) {
      this.tvosMinimumOs = tvosMinimumOs;
      onOptionChanged();
    }
  }

  @Override
  public DottedVersion.Option getMacosMinimumOs() {
    return macosMinimumOs;
  }

  public void setMacosMinimumOs(DottedVersion.Option macosMinimumOs) {
    if (this.macosMinimumOs != macosMinimumOs) {
      this.macosMinimumOs = macosMinimumOs;
      onOptionChanged();
    }
  }

  @Override
  public DottedVersion.Option getHostMacosMinimumOs() {
    return hostMacosMinimumOs;
  }

  public void setHostMacosMinimumOs(DottedVersion.Option hostMacosMinimumOs) {
    if (this.hostMacosMinimumOs != hostMacosMinimumOs) {
      this.hostMacosMinimumOs = hostMacosMinimumOs;
      onOptionChanged();
    }
  }

  @Override
  public boolean getPreferMutualXcode() {
    return preferMutualXcode;
  }

  public void setPreferMutualXcode(boolean preferMutualXcode) {
    // The booleans are compared by value after boxing, so setting the current value again does
    // nothing.
    if (!java.util.Objects.equals(this.preferMutualXcode, preferMutualXcode)) {
      this.preferMutualXcode = preferMutualXcode;
      onOptionChanged();
    }
  }

  @Override
  public boolean getDisableAppleFragment() {
    return disableAppleFragment;
  }

  public void setDisableAppleFragment(boolean disableAppleFragment) {
    if (!java.util.Objects.equals(this.disableAppleFragment, disableAppleFragment)) {
      this.disableAppleFragment = disableAppleFragment;
      onOptionChanged();
    }
  }

  @Override
  public String getApplePlatformType() {
    return applePlatformType;
  }

  public void setApplePlatformType(String applePlatformType) {
    if (this.applePlatformType != applePlatformType) {
      this.applePlatformType = applePlatformType;
      onOptionChanged();
    }
  }

  @Override
  public String getAppleSplitCpu() {
    return appleSplitCpu;
  }

  public void setAppleSplitCpu(String appleSplitCpu) {
    if (this.appleSplitCpu != appleSplitCpu) {
      this.appleSplitCpu = appleSplitCpu;
      onOptionChanged();
    }
  }

  @Override
  public List<String> getIosMultiCpus() {
    return iosMultiCpus;
  }

  public void setIosMultiCpus(List<String> iosMultiCpus) {
    if (this.iosMultiCpus != iosMultiCpus) {
      this.iosMultiCpus = iosMultiCpus;
      onOptionChanged();
    }
  }

  @Override
  public List<String> getVisionosCpus() {
    return visionosCpus;
  }

  public void setVisionosCpus(List<String> visionosCpus) {
    if (this.visionosCpus != visionosCpus) {
      this.visionosCpus = visionosCpus;
      onOptionChanged();
    }
  }

  @Override
  public List<String> getWatchosCpus() {
    return watchosCpus;
  }

  public void setWatchosCpus(List<String> watchosCpus) {
    if (this.watchosCpus != watchosCpus) {
      this.watchosCpus = watchosCpus;
      onOptionChanged();
    }
  }

  @Override
  public List<String> getTvosCpus() {
    return tvosCpus;
  }

  public void setTvosCpus(List<String> tvosCpus) {
    if (this.tvosCpus != tvosCpus) {
      this.tvosCpus = tvosCpus;
      onOptionChanged();
    }
  }

  @Override
  public List<String> getMacosCpus() {
    return macosCpus;
  }

  public void setMacosCpus(List<String> macosCpus) {
    if (this.macosCpus != macosCpus) {
      this.macosCpus = macosCpus;
      onOptionChanged();
    }
  }

  @Override
  public Label getXcodeVersionConfig() {
    return xcodeVersionConfig;
  }

  public void setXcodeVersionConfig(Label xcodeVersionConfig) {
    if (this.xcodeVersionConfig != xcodeVersionConfig) {
      this.xcodeVersionConfig = xcodeVersionConfig;
      onOptionChanged();
    }
  }

  @Override
  public boolean getIncludeXcodeExecutionRequirements() {
    return includeXcodeExecutionRequirements;
  }

  public void setIncludeXcodeExecutionRequirements(boolean includeXcodeExecutionRequirements) {
    if (!java.util.Objects.equals(this.includeXcodeExecutionRequirements, includeXcodeExecutionRequirements)) {
      this.includeXcodeExecutionRequirements = includeXcodeExecutionRequirements;
      onOptionChanged();
    }
  }
}
