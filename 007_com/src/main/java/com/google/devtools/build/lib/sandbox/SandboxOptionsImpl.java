/*
 * Holds the sandbox option values as plain mutable fields behind the getters that SandboxOptions
 * declares, with one setter per field. Each setter writes its field and calls onOptionChanged only
 * when the new value differs from the stored one. For reference-typed fields that check uses !=
 * (identity), so an equal but distinct String or list still counts as a change. equals, hashCode
 * and toString never read the fields directly; they go through the option definitions of the class
 * that getOptionsClass returns.
 */
package com.google.devtools.build.lib.sandbox;

import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;
import com.google.devtools.common.options.RegexPatternOption;
import com.google.devtools.common.options.TriState;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Being final, this is the only class that can pass the instanceof check in equals, so equality
 * never crosses into subclasses.
 */
public final class SandboxOptionsImpl extends SandboxOptions {

  /**
   * Every field starts at its Java default (false, 0 or null) until a setter runs, and calling a
   * setter with that same default changes nothing and sends no notification.
   */
  private boolean sandboxDebug;
  private String sandboxBase;
  private boolean sandboxFakeHostname;
  private boolean sandboxFakeUsername;
  private boolean sandboxExplicitPseudoterminal;
  private List<PathFragment> sandboxBlockPath;
  private List<PathFragment> sandboxTmpfsPath;
  private List<PathFragment> sandboxWritablePath;
  private List<Map.Entry<String, String>> sandboxAdditionalMounts;
  private boolean sandboxfsMapSymlinkTargets;
  private TriState useWindowsSandbox;
  private String windowsSandboxPath;
  private boolean enableDockerSandbox;
  private String dockerImage;
  private boolean dockerUseCustomizedImages;
  private boolean dockerVerbose;
  private boolean dockerPrivileged;
  private boolean defaultSandboxAllowNetwork;
  private int asyncTreeDeleteIdleThreads;
  private boolean reuseSandboxDirectories;
  private boolean experimentalInMemorySandboxStashes;
  private boolean useHermetic;
  private int memoryLimitMb;
  private List<Map.Entry<String, Double>> limits;
  private RegexPatternOption enforceResources;
  private boolean sandboxEnableLoopbackDevice;

  /**
   * Returns the parent class rather than this one, so the option definitions that equals, hashCode
   * and toString look up are those declared on SandboxOptions.
   */
  @Override
  public final Class<? extends SandboxOptions> getOptionsClass() {
    return SandboxOptions.class;
  }

  @Override
  public final String toString() {
    // The printed name is the parent class's, followed by the map of option values built by
    // Options.toMap, so the text never shows this class's own name.
    return SandboxOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }

    // Binds other through pattern matching; null and every object that is not a SandboxOptionsImpl
    // return false here.
    if (!(that instanceof SandboxOptionsImpl other)) {
      return false;
    }

    // Each definition reads its value from both objects, and Objects.equals treats two nulls as
    // equal; the first differing value ends the loop with false.
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Seeded with this class's hash, then folded with 31 over the same definitions equals
    // compares, so equal objects get equal hashes. With seed s and values a and b the result is
    // (31*s + h(a))*31 + h(b), int overflow wrapping silently and a null value adding 0.
    int result = SandboxOptionsImpl.class.hashCode();

    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }

    return result;
  }

  @Override
  public boolean getSandboxDebug() {
    return sandboxDebug;
  }

  /**
   * First of the change-detecting setters: setting true twice stores once and calls
   * onOptionChanged once; the second call returns without any effect.
   */
  public void setSandboxDebug(boolean sandboxDebug) {
    if (this.sandboxDebug != sandboxDebug) {
      this.sandboxDebug = sandboxDebug;
      onOptionChanged();
    }
  }

  @Override
  public String getSandboxBase() {
    return sandboxBase;
  }

  public void setSandboxBase(String sandboxBase) {
    // Compares by reference, not with equals, so replacing a string with an equal but separate
    // string object still stores it and fires onOptionChanged.
    if (this.sandboxBase != sandboxBase) {
      this.sandboxBase = sandboxBase;
      onOptionChanged();
    }
  }

  @Override
  public boolean getSandboxFakeHostname() {
    return sandboxFakeHostname;
  }

  public void setSandboxFakeHostname(boolean sandboxFakeHostname) {
    if (this.sandboxFakeHostname != sandboxFakeHostname) {
      this.sandboxFakeHostname = sandboxFakeHostname;
      onOptionChanged();
    }
  }

  @Override
  public boolean getSandboxFakeUsername() {
    return sandboxFakeUsername;
  }

  public void setSandboxFakeUsername(boolean sandboxFakeUsername) {
    if (this.sandboxFakeUsername != sandboxFakeUsername) {
      this.sandboxFakeUsername = sandboxFakeUsername;
      onOptionChanged();
    }
  }

  @Override
  public boolean getSandboxExplicitPseudoterminal() {
    return sandboxExplicitPseudoterminal;
  }

  public void setSandboxExplicitPseudoterminal(boolean sandboxExplicitPseudoterminal) {
    if (this.sandboxExplicitPseudoterminal != sandboxExplicitPseudoterminal) {
      this.sandboxExplicitPseudoterminal = sandboxExplicitPseudoterminal;
      onOptionChanged();
    }
  }

  @Override
  public List<PathFragment> getSandboxBlockPath() {
    return sandboxBlockPath;
  }

  @Override
  public void setSandboxBlockPath(List<PathFragment> sandboxBlockPath) {
    // Stores the caller's list itself; changing that list in place afterwards never passes through
    // this setter and so never calls onOptionChanged.
    if (this.sandboxBlockPath != sandboxBlockPath) {
      this.sandboxBlockPath = sandboxBlockPath;
      onOptionChanged();
    }
  }

  @Override
  public List<PathFragment> getSandboxTmpfsPath() {
    return sandboxTmpfsPath;
  }

  public void setSandboxTmpfsPath(List<PathFragment> sandboxTmpfsPath) {
    if (this.sandboxTmpfsPath != sandboxTmpfsPath) {
      this.sandboxTmpfsPath = sandboxTmpfsPath;
      onOptionChanged();
    }
  }

  @Override
  public List<PathFragment> getSandboxWritablePath() {
    return sandboxWritablePath;
  }

  public void setSandboxWritablePath(List<PathFragment> sandboxWritablePath) {
    if (this.sandboxWritablePath != sandboxWritablePath) {
      this.sandboxWritablePath = sandboxWritablePath;
      onOptionChanged();
    }
  }

  @Override
  public List<Map.Entry<String, String>> getSandboxAdditionalMounts() {
    return sandboxAdditionalMounts;
  }

  /**
   * Each entry pairs two strings; as with the path lists, only a different list object counts as a
   * change, not different contents.
   */
  public void setSandboxAdditionalMounts(List<Map.Entry<String, String>> sandboxAdditionalMounts) {
    if (this.sandboxAdditionalMounts != sandboxAdditionalMounts) {
      this.sandboxAdditionalMounts = sandboxAdditionalMounts;
      onOptionChanged();
    }
  }

  @Override
  public boolean getSandboxfsMapSymlinkTargets() {
    return sandboxfsMapSymlinkTargets;
  }

  public void setSandboxfsMapSymlinkTargets(boolean sandboxfsMapSymlinkTargets) {
    if (this.sandboxfsMapSymlinkTargets != sandboxfsMapSymlinkTargets) {
      this.sandboxfsMapSymlinkTargets = sandboxfsMapSymlinkTargets;
      onOptionChanged();
    }
  }

  @Override
  public TriState getUseWindowsSandbox() {
    return useWindowsSandbox;
  }

  /**
   * Starts as null, and passing null while it is still null is a no-op.
   */
  public void setUseWindowsSandbox(TriState useWindowsSandbox) {
    if (this.useWindowsSandbox != useWindowsSandbox) {
      this.useWindowsSandbox = useWindowsSandbox;
      onOptionChanged();
    }
  }

  @Override
  public String getWindowsSandboxPath() {
    return windowsSandboxPath;
  }

  public void setWindowsSandboxPath(String windowsSandboxPath) {
    if (this.windowsSandboxPath != windowsSandboxPath) {
      this.windowsSandboxPath = windowsSandboxPath;
      onOptionChanged();
    }
  }

  @Override
  public boolean getEnableDockerSandbox() {
    return enableDockerSandbox;
  }

  public void setEnableDockerSandbox(boolean enableDockerSandbox) {
    if (this.enableDockerSandbox != enableDockerSandbox) {
      this.enableDockerSandbox = enableDockerSandbox;
      onOptionChanged();
    }
  }

  @Override
  public String getDockerImage() {
    return dockerImage;
  }

  public void setDockerImage(String dockerImage) {
    if (this.dockerImage != dockerImage) {
      this.dockerImage = dockerImage;
      onOptionChanged();
    }
  }

  @Override
  public boolean getDockerUseCustomizedImages() {
    return dockerUseCustomizedImages;
  }

  public void setDockerUseCustomizedImages(boolean dockerUseCustomizedImages) {
    if (this.dockerUseCustomizedImages != dockerUseCustomizedImages) {
      this.dockerUseCustomizedImages = dockerUseCustomizedImages;
      onOptionChanged();
    }
  }

  @Override
  public boolean getDockerVerbose() {
    return dockerVerbose;
  }

  public void setDockerVerbose(boolean dockerVerbose) {
    if (this.dockerVerbose != dockerVerbose) {
      this.dockerVerbose = dockerVerbose;
      onOptionChanged();
    }
  }

  @Override
  public boolean getDockerPrivileged() {
    return dockerPrivileged;
  }

  public void setDockerPrivileged(boolean dockerPrivileged) {
    if (this.dockerPrivileged != dockerPrivileged) {
      this.dockerPrivileged = dockerPrivileged;
      onOptionChanged();
    }
  }

  @Override
  public boolean getDefaultSandboxAllowNetwork() {
    return defaultSandboxAllowNetwork;
  }

  public void setDefaultSandboxAllowNetwork(boolean defaultSandboxAllowNetwork) {
    if (this.defaultSandboxAllowNetwork != defaultSandboxAllowNetwork) {
      this.defaultSandboxAllowNetwork = defaultSandboxAllowNetwork;
      onOptionChanged();
    }
  }

  @Override
  public int getAsyncTreeDeleteIdleThreads() {
    return asyncTreeDeleteIdleThreads;
  }

  /**
   * An int compared by value; there is no range check, so zero or a negative count is stored as
   * given.
   */
  public void setAsyncTreeDeleteIdleThreads(int asyncTreeDeleteIdleThreads) {
    if (this.asyncTreeDeleteIdleThreads != asyncTreeDeleteIdleThreads) {
      this.asyncTreeDeleteIdleThreads = asyncTreeDeleteIdleThreads;
      onOptionChanged();
    }
  }

  @Override
  public boolean getReuseSandboxDirectories() {
    return reuseSandboxDirectories;
  }

  public void setReuseSandboxDirectories(boolean reuseSandboxDirectories) {
    if (this.reuseSandboxDirectories != reuseSandboxDirectories) {
      this.reuseSandboxDirectories = reuseSandboxDirectories;
      onOptionChanged();
    }
  }

  @Override
  public boolean getExperimentalInMemorySandboxStashes() {
    return experimentalInMemorySandboxStashes;
  }

  public void setExperimentalInMemorySandboxStashes(boolean experimentalInMemorySandboxStashes) {
    if (this.experimentalInMemorySandboxStashes != experimentalInMemorySandboxStashes) {
      this.experimentalInMemorySandboxStashes = experimentalInMemorySandboxStashes;
      onOptionChanged();
    }
  }

  @Override
  public boolean getUseHermetic() {
    return useHermetic;
  }

  public void setUseHermetic(boolean useHermetic) {
    if (this.useHermetic != useHermetic) {
      this.useHermetic = useHermetic;
      onOptionChanged();
    }
  }

  @Override
  public int getMemoryLimitMb() {
    return memoryLimitMb;
  }

  /**
   * Also unchecked: the default is 0 until a different value is set, and any int, negative
   * included, is accepted.
   */
  public void setMemoryLimitMb(int memoryLimitMb) {
    if (this.memoryLimitMb != memoryLimitMb) {
      this.memoryLimitMb = memoryLimitMb;
      onOptionChanged();
    }
  }

  @Override
  public List<Map.Entry<String, Double>> getLimits() {
    return limits;
  }

  /**
   * Holds name-to-number pairs; replacing the list with a different object always notifies, even
   * when every entry matches the old list.
   */
  public void setLimits(List<Map.Entry<String, Double>> limits) {
    if (this.limits != limits) {
      this.limits = limits;
      onOptionChanged();
    }
  }

  @Override
  public RegexPatternOption getEnforceResources() {
    return enforceResources;
  }

  /**
   * Identity comparison again, so a separately built pattern with the same text is still stored
   * and reported as a change.
   */
  public void setEnforceResources(RegexPatternOption enforceResources) {
    if (this.enforceResources != enforceResources) {
      this.enforceResources = enforceResources;
      onOptionChanged();
    }
  }

  @Override
  public boolean getSandboxEnableLoopbackDevice() {
    return sandboxEnableLoopbackDevice;
  }

  /**
   * Last setter, following the same rule: write and call onOptionChanged only when the boolean
   * actually flips.
   */
  public void setSandboxEnableLoopbackDevice(boolean sandboxEnableLoopbackDevice) {
    if (this.sandboxEnableLoopbackDevice != sandboxEnableLoopbackDevice) {
      this.sandboxEnableLoopbackDevice = sandboxEnableLoopbackDevice;
      onOptionChanged();
    }
  }
}
