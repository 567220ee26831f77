package com.google.devtools.build.lib.rules.android;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Arrays;
import java.util.List;
import javax.annotation.Nullable;

/** The build's Android settings, as a configuration fragment holds them. */
public final class AndroidConfiguration {
  /** Which configuration of a split Android build a target is in. */
  public enum ConfigurationDistinguisher {
    MAIN,
    ANDROID
  }

  /** The manifest merger to use. */
  public enum AndroidManifestMerger {
    LEGACY,
    ANDROID,
    FORCE_ANDROID
  }

  /** The schemes an APK is signed with. */
  public enum ApkSigningMethod {
    V1,
    V2,
    V1_V2
  }

  /** The resource packaging tool version. */
  public enum AndroidAaptVersion {
    AAPT,
    AAPT2,
    AUTO;

    /** How loudly android_robolectric_test rules are flagged as deprecated. */
    public enum AndroidRobolectricTestDeprecationLevel {
      OFF,
      WARNING,
      DEPRECATED
    }
  }

  @Nullable private final Label sdk;
  @Nullable private final String cpu;
  private final boolean useIncrementalNativeLibs;
  private final ConfigurationDistinguisher configurationDistinguisher;
  private final boolean incrementalDexing;
  private final int incrementalDexingShardsAfterProguard;
  private final boolean incrementalDexingUseDexSharder;
  private final boolean incrementalDexingAfterProguardByDefault;
  private final boolean assumeMinSdkVersion;
  private final ImmutableList<String> dexoptsSupportedInIncrementalDexing;
  private final ImmutableList<String> targetDexoptsThatPreventIncrementalDexing;
  private final ImmutableList<String> dexoptsSupportedInDexMerger;
  private final boolean useWorkersWithDexbuilder;
  private final boolean desugarJava8;
  private final boolean desugarJava8Libs;
  private final boolean checkDesugarDeps;
  private final boolean useRexToCompressDexFiles;
  private final boolean allowAndroidLibraryDepsWithoutSrcs;
  private final boolean useAndroidResourceShrinking;
  private final boolean useAndroidResourceCycleShrinking;
  private final AndroidManifestMerger manifestMerger;
  private final ApkSigningMethod apkSigningMethod;
  private final boolean useSingleJarApkBuilder;
  private final boolean compressJavaResources;
  private final boolean exportsManifestDefault;
  private final AndroidAaptVersion androidAaptVersion;
  private final boolean useAapt2ForRobolectric;
  private final boolean throwOnResourceConflict;
  private final boolean useParallelDex2Oat;
  private final boolean skipParsingAction;
  private final boolean fixedResourceNeverlinking;
  private final AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel robolectricTestDeprecationLevel;
  private final boolean checkForMigrationTag;
  private final boolean oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest;
  private final boolean dataBindingV2;

  public AndroidConfiguration(
      @Nullable Label sdk,
      @Nullable String cpu,
      boolean useIncrementalNativeLibs,
      ConfigurationDistinguisher configurationDistinguisher,
      boolean incrementalDexing,
      int incrementalDexingShardsAfterProguard,
      boolean incrementalDexingUseDexSharder,
      boolean incrementalDexingAfterProguardByDefault,
      boolean assumeMinSdkVersion,
      ImmutableList<String> dexoptsSupportedInIncrementalDexing,
      ImmutableList<String> targetDexoptsThatPreventIncrementalDexing,
      ImmutableList<String> dexoptsSupportedInDexMerger,
      boolean useWorkersWithDexbuilder,
      boolean desugarJava8,
      boolean desugarJava8Libs,
      boolean checkDesugarDeps,
      boolean useRexToCompressDexFiles,
      boolean allowAndroidLibraryDepsWithoutSrcs,
      boolean useAndroidResourceShrinking,
      boolean useAndroidResourceCycleShrinking,
      AndroidManifestMerger manifestMerger,
      ApkSigningMethod apkSigningMethod,
      boolean useSingleJarApkBuilder,
      boolean compressJavaResources,
      boolean exportsManifestDefault,
      AndroidAaptVersion androidAaptVersion,
      boolean useAapt2ForRobolectric,
      boolean throwOnResourceConflict,
      boolean useParallelDex2Oat,
      boolean skipParsingAction,
      boolean fixedResourceNeverlinking,
      AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel robolectricTestDeprecationLevel,
      boolean checkForMigrationTag,
      boolean oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest,
      boolean dataBindingV2) {
    this.sdk = sdk;
    this.cpu = cpu;
    this.useIncrementalNativeLibs = useIncrementalNativeLibs;
    this.configurationDistinguisher = configurationDistinguisher;
    this.incrementalDexing = incrementalDexing;
    this.incrementalDexingShardsAfterProguard = incrementalDexingShardsAfterProguard;
    this.incrementalDexingUseDexSharder = incrementalDexingUseDexSharder;
    this.incrementalDexingAfterProguardByDefault = incrementalDexingAfterProguardByDefault;
    this.assumeMinSdkVersion = assumeMinSdkVersion;
    this.dexoptsSupportedInIncrementalDexing = dexoptsSupportedInIncrementalDexing;
    this.targetDexoptsThatPreventIncrementalDexing = targetDexoptsThatPreventIncrementalDexing;
    this.dexoptsSupportedInDexMerger = dexoptsSupportedInDexMerger;
    this.useWorkersWithDexbuilder = useWorkersWithDexbuilder;
    this.desugarJava8 = desugarJava8;
    this.desugarJava8Libs = desugarJava8Libs;
    this.checkDesugarDeps = checkDesugarDeps;
    this.useRexToCompressDexFiles = useRexToCompressDexFiles;
    this.allowAndroidLibraryDepsWithoutSrcs = allowAndroidLibraryDepsWithoutSrcs;
    this.useAndroidResourceShrinking = useAndroidResourceShrinking;
    this.useAndroidResourceCycleShrinking = useAndroidResourceCycleShrinking;
    this.manifestMerger = manifestMerger;
    this.apkSigningMethod = apkSigningMethod;
    this.useSingleJarApkBuilder = useSingleJarApkBuilder;
    this.compressJavaResources = compressJavaResources;
    this.exportsManifestDefault = exportsManifestDefault;
    this.androidAaptVersion = androidAaptVersion;
    this.useAapt2ForRobolectric = useAapt2ForRobolectric;
    this.throwOnResourceConflict = throwOnResourceConflict;
    this.useParallelDex2Oat = useParallelDex2Oat;
    this.skipParsingAction = skipParsingAction;
    this.fixedResourceNeverlinking = fixedResourceNeverlinking;
    this.robolectricTestDeprecationLevel = robolectricTestDeprecationLevel;
    this.checkForMigrationTag = checkForMigrationTag;
    this.oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest = oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest;
    this.dataBindingV2 = dataBindingV2;
  }

  private List<Object> values() {
    return Arrays.asList(
        sdk,
        cpu,
        useIncrementalNativeLibs,
        configurationDistinguisher,
        incrementalDexing,
        incrementalDexingShardsAfterProguard,
        incrementalDexingUseDexSharder,
        incrementalDexingAfterProguardByDefault,
        assumeMinSdkVersion,
        dexoptsSupportedInIncrementalDexing,
        targetDexoptsThatPreventIncrementalDexing,
        dexoptsSupportedInDexMerger,
        useWorkersWithDexbuilder,
        desugarJava8,
        desugarJava8Libs,
        checkDesugarDeps,
        useRexToCompressDexFiles,
        allowAndroidLibraryDepsWithoutSrcs,
        useAndroidResourceShrinking,
        useAndroidResourceCycleShrinking,
        manifestMerger,
        apkSigningMethod,
        useSingleJarApkBuilder,
        compressJavaResources,
        exportsManifestDefault,
        androidAaptVersion,
        useAapt2ForRobolectric,
        throwOnResourceConflict,
        useParallelDex2Oat,
        skipParsingAction,
        fixedResourceNeverlinking,
        robolectricTestDeprecationLevel,
        checkForMigrationTag,
        oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest,
        dataBindingV2);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AndroidConfiguration that && values().equals(that.values());
  }

  @Override
  public int hashCode() {
    return values().hashCode();
  }
}
