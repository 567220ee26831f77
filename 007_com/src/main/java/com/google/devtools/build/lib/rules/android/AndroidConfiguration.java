/*
 * Holds the Android settings of one build configuration as thirty-five final fields, each set once
 * by the constructor and never changed afterwards. Equality and hashing are derived from the same
 * ordered list of every field, so two instances with the same values are interchangeable as map
 * keys. The nested enums give the closed sets of choices that some fields and options take. The
 * nested Options class declares the command-line flags of the Android rules through annotated
 * abstract getters, each giving a flag name, a default written as a string and, for some, a
 * converter.
 */
package com.google.devtools.build.lib.rules.android;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import java.util.Arrays;
import java.util.List;
import javax.annotation.Nullable;

/** The build's Android settings, as a configuration fragment holds them, and their options. */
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

  /** The order in which the manifests of the dependencies are merged. */
  public enum ManifestMergerOrder {
    /** By the manifests' paths. */
    ALPHABETICAL,
    /** In the order of the dependencies. */
    DEPENDENCY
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
      /**
       * This enum is nested inside AndroidAaptVersion, so other code must name it as
       * AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel, as the field and constructor
       * parameter below do.
       */
      OFF,
      WARNING,
      DEPRECATED
    }
  }

  /**
   * May be null. Arrays.asList accepts null elements and List.equals treats two null elements as
   * equal, so a null sdk still takes part in equals and hashCode, where it counts as hash 0.
   */
  @Nullable private final Label sdk;
  /**
   * Nullable like sdk. A null cpu and a non-null cpu make two configurations unequal, while two
   * null cpus match.
   */
  @Nullable private final String cpu;
  private final boolean useIncrementalNativeLibs;
  /**
   * Part of equality like every other field, so two configurations that differ only in this value
   * are unequal and hash to different buckets in most cases.
   */
  private final ConfigurationDistinguisher configurationDistinguisher;
  private final boolean incrementalDexing;
  /**
   * Not range-checked here; it is stored as given and boxed to an Integer in values(). The
   * matching option below defaults to 0.
   */
  private final int incrementalDexingShardsAfterProguard;
  private final boolean incrementalDexingUseDexSharder;
  private final boolean incrementalDexingAfterProguardByDefault;
  private final boolean assumeMinSdkVersion;
  /**
   * The three lists below are compared element by element and in order, so the same dexopts in a
   * different order make the configurations unequal.
   */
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
  /**
   * Enum values are compared by identity inside List.equals, so only the same constant counts as a
   * match.
   */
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
  /**
   * The type is the enum nested in AndroidAaptVersion, named here by its full path.
   */
  private final AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel robolectricTestDeprecationLevel;
  private final boolean checkForMigrationTag;
  private final boolean oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest;
  private final boolean dataBindingV2;

  /**
   * Stores each argument unchanged, with no null checks and no copies. Any new field must also be
   * added to values(), or equals and hashCode will ignore it and configurations differing only in
   * that field will be treated as the same.
   */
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

  /**
   * Builds a new fixed-size list over all thirty-five fields on each call, in declaration order.
   * Because every instance lists its fields in the same order, comparing two such lists position
   * by position compares the matching fields. Primitive booleans and the int are boxed, so their
   * equals and hashCode come from Boolean and Integer.
   */
  private List<Object> values() {
    // The varargs array is created fresh for each call, so the returned list shares no storage
    // with the object and callers cannot change the fields through it.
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

  /**
   * Uses pattern matching: a null argument or an object of another class fails the instanceof test
   * and yields false without calling values(). The class is final, so no subclass can break
   * symmetry.
   */
  @Override
  public boolean equals(Object o) {
    // Delegates to List.equals, which returns true only when both lists have the same size and
    // each pair of elements is equal or both null.
    return o instanceof AndroidConfiguration that && values().equals(that.values());
  }

  /**
   * Kept consistent with equals by hashing the very list that equals compares, so equal
   * configurations always have equal hash codes.
   */
  @Override
  public int hashCode() {
    // List.hashCode starts at 1 and folds each element as 31 * h + elementHash. For example, a
    // list of just Boolean.TRUE and Boolean.FALSE would give 31 * (31 * 1 + 1231) + 1237 = 40359.
    // Here all thirty-five elements are folded, with 0 for null ones.
    return values().hashCode();
  }

  /** Options of the Android rules. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    /**
     * A default of "null" leaves the value null when the flag is not given, so callers must handle
     * a missing distinguisher.
     */
    @Option(
        name = "configuration_distinguisher",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Configuration distinguisher.")
    public abstract AndroidConfiguration.ConfigurationDistinguisher getConfigurationDistinguisher();

    /**
     * With allowMultiple, each occurrence of the flag adds one element to the list, in
     * command-line order. LabelConverter parses each occurrence into a Label, so an ill-formed
     * label fails while options are parsed.
     */
    @Option(
        name = "android_platforms",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Android platforms.")
    public abstract List<Label> getAndroidPlatforms();

    /**
     * Boolean flags take their default from the string "false", which the options parser converts
     * to false when the flag is absent.
     */
    @Option(
        name = "desugar_java8",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Desugar java8.")
    public abstract boolean getDesugarJava8();

    /**
     * Separate from desugar_java8 above. The shown code links the two flags in no way, so each
     * must be set on its own.
     */
    @Option(
        name = "desugar_java8_libs",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Desugar java8 libs.")
    public abstract boolean getDesugarJava8Libs();

    /**
     * The default string "0" is parsed as an int. The option sets no bounds, so negative values
     * are not rejected by this declaration.
     */
    @Option(
        name = "incremental_dexing_shards_after_proguard",
        defaultValue = "0",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Incremental dexing shards after proguard.")
    public abstract int getIncrementalDexingShardsAfterProguard();

    /**
     * A repeated flag with no converter, so each occurrence is kept as a raw string and added in
     * the order given.
     */
    @Option(
        name = "dexopts_supported_in_dex_sharder",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        help = "Dexopts supported in dex sharder.")
    public abstract List<String> getDexoptsSupportedInDexSharder();

    /**
     * Independent of use_android_resource_shrinking below. Both default to false, and this
     * declaration does not make either flag imply the other.
     */
    @Option(
        name = "use_experimental_android_resource_shrinking",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use experimental android resource shrinking.")
    public abstract boolean getUseExperimentalAndroidResourceShrinking();

    @Option(
        name = "use_android_resource_shrinking",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use android resource shrinking.")
    public abstract boolean getUseAndroidResourceShrinking();

    @Option(
        name = "use_android_resource_cycle_shrinking",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use android resource cycle shrinking.")
    public abstract boolean getUseAndroidResourceCycleShrinking();

    /**
     * Like the other boolean flags in this class, it is off unless set on the command line.
     */
    @Option(
        name = "use_android_resource_path_shortening",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use android resource path shortening.")
    public abstract boolean getUseAndroidResourcePathShortening();

    @Option(
        name = "use_android_resource_name_obfuscation",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Use android resource name obfuscation.")
    public abstract boolean getUseAndroidResourceNameObfuscation();

    /**
     * Typed as the ManifestMergerOrder enum with a default of "null", so an unset flag gives null
     * rather than ALPHABETICAL or DEPENDENCY.
     */
    @Option(
        name = "manifest_merger_order",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Manifest merger order.")
    public abstract AndroidConfiguration.ManifestMergerOrder getManifestMergerOrder();

    /**
     * Like manifest_merger_order, a missing flag yields null instead of one of the
     * ApkSigningMethod constants.
     */
    @Option(
        name = "apk_signing_method",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Apk signing method.")
    public abstract AndroidConfiguration.ApkSigningMethod getApkSigningMethod();

    @Option(
        name = "compress_java_resources",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Compress java resources.")
    public abstract boolean getCompressJavaResources();

    @Option(
        name = "exports_manifest_default",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Exports manifest default.")
    public abstract boolean getExportsManifestDefault();

    @Option(
        name = "fixed_resource_neverlinking",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Fixed resource neverlinking.")
    public abstract boolean getFixedResourceNeverlinking();

    /**
     * This flag and persistent_multiplex_busybox_tools below are separate booleans, and setting
     * one does not change the other here.
     */
    @Option(
        name = "persistent_busybox_tools",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Persistent busybox tools.")
    public abstract boolean getPersistentBusyboxTools();

    @Option(
        name = "persistent_multiplex_busybox_tools",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Persistent multiplex busybox tools.")
    public abstract boolean getPersistentMultiplexBusyboxTools();

    /**
     * Paired with persistent_multiplex_dex_desugar below in the same way: each is read on its own
     * getter.
     */
    @Option(
        name = "persistent_dex_desugar",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Persistent dex desugar.")
    public abstract boolean getPersistentDexDesugar();

    @Option(
        name = "persistent_multiplex_dex_desugar",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Persistent multiplex dex desugar.")
    public abstract boolean getPersistentMultiplexDexDesugar();

    /**
     * A single-valued label flag. It is null unless given, and otherwise is parsed by
     * LabelConverter into one Label.
     */
    @Option(
        name = "legacy_main_dex_list_generator",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Legacy main dex list generator.")
    public abstract Label getLegacyMainDexListGenerator();

    /**
     * Parsed the same way as legacy_main_dex_list_generator. Because the default is null, callers
     * must handle the case where no dexer label is configured.
     */
    @Option(
        name = "optimizing_dexer",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Optimizing dexer.")
    public abstract Label getOptimizingDexer();

    /**
     * A plain boolean flag that is false unless set.
     */
    @Option(
        name = "java_resources_from_optimized_jar",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Java resources from optimized jar.")
    public abstract boolean getJavaResourcesFromOptimizedJar();

    /**
     * Like every other flag in this class, it has the UNCATEGORIZED documentation category and the
     * UNKNOWN effect tag.
     */
    @Option(
        name = "disable_android_fragment",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Disable android fragment.")
    public abstract boolean getDisableAndroidFragment();
}
}
