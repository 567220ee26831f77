/*
 * Concrete options class for AndroidConfiguration.Options: each option is a private field with an
 * overriding getter and a setter. Each setter stores the new value and calls onOptionChanged only
 * when that value differs from the current one. Equality and hashing do not read the fields
 * directly. They walk the OptionDefinition list for AndroidConfiguration.Options and compare or
 * hash the value each definition reads from the object, so they cover exactly the options that
 * list reports. toString prints the options class name followed by Options.toMap of this instance.
 */
package com.google.devtools.build.lib.rules.android;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.List;
import java.util.Objects;

@SuppressWarnings({"unused", "ImmutableEnumChecker", "ImmutableListChecker",
  "ImmutableTypeChecker"})
public final class AndroidConfiguration_OptionsImpl extends AndroidConfiguration.Options {
  // Starts null; the getter returns whatever is stored, with no default applied in this class.
  private AndroidConfiguration.ConfigurationDistinguisher configurationDistinguisher;

  @Override
  public final Class<? extends AndroidConfiguration.Options> getOptionsClass() {
    // Returns the declared options class rather than this subclass, so the definition lookups in
    // equals and hashCode walk the options declared there.
    return AndroidConfiguration.Options.class;
  }

  @Override
  @SuppressWarnings("UnnecessaryDefaultInEnumSwitch")
  public final String toString() {
    return AndroidConfiguration.Options.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // An object of any other class is never equal, even with the same option values, and
    // instanceof also makes a null argument return false.
    if (!(that instanceof AndroidConfiguration_OptionsImpl)) {
      return false;
    }
    AndroidConfiguration_OptionsImpl other = (AndroidConfiguration_OptionsImpl) that;
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Objects.equals treats two nulls as equal, so an option unset on both sides matches; the
      // loop stops at the first option whose values differ.
      if (!Objects.equals(optionDefinition.getValue(this), optionDefinition.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Seeding with the class hash and folding each value with factor 31 makes the result depend on
    // definition order: for options a and b it is (seed*31 + hash(a))*31 + hash(b), and a null
    // value adds 0.
    int result = AndroidConfiguration_OptionsImpl.class.hashCode();
    for (OptionDefinition optionDefinition : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + Objects.hashCode(optionDefinition.getValue(this));
    }
    return result;
  }

  @Override
  public AndroidConfiguration.ConfigurationDistinguisher getConfigurationDistinguisher() {
    return configurationDistinguisher;
  }

  @SuppressWarnings("unchecked")
  public void setConfigurationDistinguisher(
      AndroidConfiguration.ConfigurationDistinguisher configurationDistinguisher) {
    // Compared by reference, so passing an equal but distinct object still counts as a change,
    // while passing the same enum constant does nothing.
    if (this.configurationDistinguisher != configurationDistinguisher) {
      // The field is written before onOptionChanged runs, so that call already sees the new value.
      this.configurationDistinguisher = configurationDistinguisher;
      onOptionChanged();
    }
  }

  // Held as the reference passed in; later changes to that list's contents do not go through the
  // setter and so do not call onOptionChanged.
  private List<Label> androidPlatforms;

  @Override
  public List<Label> getAndroidPlatforms() {
    return androidPlatforms;
  }

  @SuppressWarnings("unchecked")
  public void setAndroidPlatforms(List<Label> androidPlatforms) {
    // Reference comparison: a new list with the same elements still replaces the field and calls
    // onOptionChanged.
    if (this.androidPlatforms != androidPlatforms) {
      this.androidPlatforms = androidPlatforms;
      onOptionChanged();
    }
  }

  private boolean desugarJava8;

  @Override
  public boolean getDesugarJava8() {
    return desugarJava8;
  }

  @SuppressWarnings("unchecked")
  public void setDesugarJava8(boolean desugarJava8) {
    // For primitive options != compares values, so setting the current value again leaves the
    // object untouched and skips onOptionChanged.
    if (this.desugarJava8 != desugarJava8) {
      this.desugarJava8 = desugarJava8;
      onOptionChanged();
    }
  }

  private boolean desugarJava8Libs;

  @Override
  public boolean getDesugarJava8Libs() {
    return desugarJava8Libs;
  }

  @SuppressWarnings("unchecked")
  public void setDesugarJava8Libs(boolean desugarJava8Libs) {
    if (this.desugarJava8Libs != desugarJava8Libs) {
      this.desugarJava8Libs = desugarJava8Libs;
      onOptionChanged();
    }
  }

  // Stored exactly as given; the setter does no range check, so zero or negative values are
  // accepted here.
  private int incrementalDexingShardsAfterProguard;

  @Override
  public int getIncrementalDexingShardsAfterProguard() {
    return incrementalDexingShardsAfterProguard;
  }

  @SuppressWarnings("unchecked")
  public void setIncrementalDexingShardsAfterProguard(int incrementalDexingShardsAfterProguard) {
    // For example, if the field holds 4, setting 4 does nothing, while setting 8 stores 8 and
    // calls onOptionChanged once.
    if (this.incrementalDexingShardsAfterProguard != incrementalDexingShardsAfterProguard) {
      this.incrementalDexingShardsAfterProguard = incrementalDexingShardsAfterProguard;
      onOptionChanged();
    }
  }

  // Like androidPlatforms, kept by reference and compared by reference in its setter.
  private List<String> dexoptsSupportedInDexSharder;

  @Override
  public List<String> getDexoptsSupportedInDexSharder() {
    return dexoptsSupportedInDexSharder;
  }

  @SuppressWarnings("unchecked")
  public void setDexoptsSupportedInDexSharder(List<String> dexoptsSupportedInDexSharder) {
    if (this.dexoptsSupportedInDexSharder != dexoptsSupportedInDexSharder) {
      this.dexoptsSupportedInDexSharder = dexoptsSupportedInDexSharder;
      onOptionChanged();
    }
  }

  private boolean useExperimentalAndroidResourceShrinking;

  @Override
  public boolean getUseExperimentalAndroidResourceShrinking() {
    return useExperimentalAndroidResourceShrinking;
  }

  @SuppressWarnings("unchecked")
  public void setUseExperimentalAndroidResourceShrinking(
      boolean useExperimentalAndroidResourceShrinking) {
    if (this.useExperimentalAndroidResourceShrinking != useExperimentalAndroidResourceShrinking) {
      this.useExperimentalAndroidResourceShrinking = useExperimentalAndroidResourceShrinking;
      onOptionChanged();
    }
  }

  private boolean useAndroidResourceShrinking;

  @Override
  public boolean getUseAndroidResourceShrinking() {
    return useAndroidResourceShrinking;
  }

  @SuppressWarnings("unchecked")
  public void setUseAndroidResourceShrinking(boolean useAndroidResourceShrinking) {
    if (this.useAndroidResourceShrinking != useAndroidResourceShrinking) {
      this.useAndroidResourceShrinking = useAndroidResourceShrinking;
      onOptionChanged();
    }
  }

  private boolean useAndroidResourceCycleShrinking;

  @Override
  public boolean getUseAndroidResourceCycleShrinking() {
    return useAndroidResourceCycleShrinking;
  }

  @SuppressWarnings("unchecked")
  public void setUseAndroidResourceCycleShrinking(boolean useAndroidResourceCycleShrinking) {
    if (this.useAndroidResourceCycleShrinking != useAndroidResourceCycleShrinking) {
      this.useAndroidResourceCycleShrinking = useAndroidResourceCycleShrinking;
      onOptionChanged();
    }
  }

  private boolean useAndroidResourcePathShortening;

  @Override
  public boolean getUseAndroidResourcePathShortening() {
    return useAndroidResourcePathShortening;
  }

  @SuppressWarnings("unchecked")
  public void setUseAndroidResourcePathShortening(boolean useAndroidResourcePathShortening) {
    if (this.useAndroidResourcePathShortening != useAndroidResourcePathShortening) {
      this.useAndroidResourcePathShortening = useAndroidResourcePathShortening;
      onOptionChanged();
    }
  }

  private boolean useAndroidResourceNameObfuscation;

  @Override
  public boolean getUseAndroidResourceNameObfuscation() {
    return useAndroidResourceNameObfuscation;
  }

  @SuppressWarnings("unchecked")
  public void setUseAndroidResourceNameObfuscation(boolean useAndroidResourceNameObfuscation) {
    if (this.useAndroidResourceNameObfuscation != useAndroidResourceNameObfuscation) {
      this.useAndroidResourceNameObfuscation = useAndroidResourceNameObfuscation;
      onOptionChanged();
    }
  }

  // Enum-valued option that stays null until a setter assigns it; enum constants are singletons,
  // so the reference test in the setter is an exact value test.
  private AndroidConfiguration.ManifestMergerOrder manifestMergerOrder;

  @Override
  public AndroidConfiguration.ManifestMergerOrder getManifestMergerOrder() {
    return manifestMergerOrder;
  }

  @SuppressWarnings("unchecked")
  public void setManifestMergerOrder(
      AndroidConfiguration.ManifestMergerOrder manifestMergerOrder) {
    if (this.manifestMergerOrder != manifestMergerOrder) {
      this.manifestMergerOrder = manifestMergerOrder;
      onOptionChanged();
    }
  }

  // Enum-valued option; its getter can return null if it was never set.
  private AndroidConfiguration.ApkSigningMethod apkSigningMethod;

  @Override
  public AndroidConfiguration.ApkSigningMethod getApkSigningMethod() {
    return apkSigningMethod;
  }

  @SuppressWarnings("unchecked")
  public void setApkSigningMethod(AndroidConfiguration.ApkSigningMethod apkSigningMethod) {
    if (this.apkSigningMethod != apkSigningMethod) {
      this.apkSigningMethod = apkSigningMethod;
      onOptionChanged();
    }
  }

  private boolean compressJavaResources;

  @Override
  public boolean getCompressJavaResources() {
    return compressJavaResources;
  }

  @SuppressWarnings("unchecked")
  public void setCompressJavaResources(boolean compressJavaResources) {
    if (this.compressJavaResources != compressJavaResources) {
      this.compressJavaResources = compressJavaResources;
      onOptionChanged();
    }
  }

  private boolean exportsManifestDefault;

  @Override
  public boolean getExportsManifestDefault() {
    return exportsManifestDefault;
  }

  @SuppressWarnings("unchecked")
  public void setExportsManifestDefault(boolean exportsManifestDefault) {
    if (this.exportsManifestDefault != exportsManifestDefault) {
      this.exportsManifestDefault = exportsManifestDefault;
      onOptionChanged();
    }
  }

  private boolean fixedResourceNeverlinking;

  @Override
  public boolean getFixedResourceNeverlinking() {
    return fixedResourceNeverlinking;
  }

  @SuppressWarnings("unchecked")
  public void setFixedResourceNeverlinking(boolean fixedResourceNeverlinking) {
    if (this.fixedResourceNeverlinking != fixedResourceNeverlinking) {
      this.fixedResourceNeverlinking = fixedResourceNeverlinking;
      onOptionChanged();
    }
  }

  private boolean persistentBusyboxTools;

  @Override
  public boolean getPersistentBusyboxTools() {
    return persistentBusyboxTools;
  }

  @SuppressWarnings("unchecked")
  public void setPersistentBusyboxTools(boolean persistentBusyboxTools) {
    if (this.persistentBusyboxTools != persistentBusyboxTools) {
      this.persistentBusyboxTools = persistentBusyboxTools;
      onOptionChanged();
    }
  }

  private boolean persistentMultiplexBusyboxTools;

  @Override
  public boolean getPersistentMultiplexBusyboxTools() {
    return persistentMultiplexBusyboxTools;
  }

  @SuppressWarnings("unchecked")
  public void setPersistentMultiplexBusyboxTools(boolean persistentMultiplexBusyboxTools) {
    if (this.persistentMultiplexBusyboxTools != persistentMultiplexBusyboxTools) {
      this.persistentMultiplexBusyboxTools = persistentMultiplexBusyboxTools;
      onOptionChanged();
    }
  }

  private boolean persistentDexDesugar;

  @Override
  public boolean getPersistentDexDesugar() {
    return persistentDexDesugar;
  }

  @SuppressWarnings("unchecked")
  public void setPersistentDexDesugar(boolean persistentDexDesugar) {
    if (this.persistentDexDesugar != persistentDexDesugar) {
      this.persistentDexDesugar = persistentDexDesugar;
      onOptionChanged();
    }
  }

  private boolean persistentMultiplexDexDesugar;

  @Override
  public boolean getPersistentMultiplexDexDesugar() {
    return persistentMultiplexDexDesugar;
  }

  @SuppressWarnings("unchecked")
  public void setPersistentMultiplexDexDesugar(boolean persistentMultiplexDexDesugar) {
    if (this.persistentMultiplexDexDesugar != persistentMultiplexDexDesugar) {
      this.persistentMultiplexDexDesugar = persistentMultiplexDexDesugar;
      onOptionChanged();
    }
  }

  // Label options are compared by reference in their setters, so an equal Label held in a
  // different object counts as a change.
  private Label legacyMainDexListGenerator;

  @Override
  public Label getLegacyMainDexListGenerator() {
    return legacyMainDexListGenerator;
  }

  @SuppressWarnings("unchecked")
  public void setLegacyMainDexListGenerator(Label legacyMainDexListGenerator) {
    if (this.legacyMainDexListGenerator != legacyMainDexListGenerator) {
      this.legacyMainDexListGenerator = legacyMainDexListGenerator;
      onOptionChanged();
    }
  }

  // Same reference-compared Label pattern as legacyMainDexListGenerator.
  private Label optimizingDexer;

  @Override
  public Label getOptimizingDexer() {
    return optimizingDexer;
  }

  @SuppressWarnings("unchecked")
  public void setOptimizingDexer(Label optimizingDexer) {
    if (this.optimizingDexer != optimizingDexer) {
      this.optimizingDexer = optimizingDexer;
      onOptionChanged();
    }
  }

  private boolean javaResourcesFromOptimizedJar;

  @Override
  public boolean getJavaResourcesFromOptimizedJar() {
    return javaResourcesFromOptimizedJar;
  }

  @SuppressWarnings("unchecked")
  public void setJavaResourcesFromOptimizedJar(boolean javaResourcesFromOptimizedJar) {
    if (this.javaResourcesFromOptimizedJar != javaResourcesFromOptimizedJar) {
      this.javaResourcesFromOptimizedJar = javaResourcesFromOptimizedJar;
      onOptionChanged();
    }
  }

  private boolean disableAndroidFragment;

  @Override
  public boolean getDisableAndroidFragment() {
    return disableAndroidFragment;
  }

  @SuppressWarnings("unchecked")
  public void setDisableAndroidFragment(boolean disableAndroidFragment) {
    if (this.disableAndroidFragment != disableAndroidFragment) {
      // Like every setter here, the field changes before onOptionChanged is called, and repeating
      // the current value calls nothing.
      this.disableAndroidFragment = disableAndroidFragment;
      onOptionChanged();
    }
  }
}
