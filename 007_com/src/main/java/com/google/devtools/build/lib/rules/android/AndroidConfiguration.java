package com.google.devtools.build.lib.rules.android;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import java.util.List;

/** The Android rules' configuration; here, the options it is made from and their values. */
public final class AndroidConfiguration {
  private AndroidConfiguration() {}

  /** What tells an Android configuration apart from the one it was split from. */
  public enum ConfigurationDistinguisher {
    /** The main configuration. */
    MAIN,
    /** A configuration made for an Android split. */
    ANDROID
  }

  /** The order in which the manifests of the dependencies are merged. */
  public enum ManifestMergerOrder {
    /** By the manifests' paths. */
    ALPHABETICAL,
    /** In the order of the dependencies. */
    DEPENDENCY
  }

  /** The APK signature schemes to sign with. */
  public enum ApkSigningMethod {
    /** The JAR signature scheme. */
    V1,
    /** The APK signature scheme v2. */
    V2,
    /** Both. */
    V1_V2
  }

  /** Options of the Android rules. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    @Option(
        name = "configuration_distinguisher",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Configuration distinguisher.")
    public abstract AndroidConfiguration.ConfigurationDistinguisher getConfigurationDistinguisher();

    @Option(
        name = "android_platforms",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Android platforms.")
    public abstract List<Label> getAndroidPlatforms();

    @Option(
        name = "desugar_java8",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Desugar java8.")
    public abstract boolean getDesugarJava8();

    @Option(
        name = "desugar_java8_libs",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Desugar java8 libs.")
    public abstract boolean getDesugarJava8Libs();

    @Option(
        name = "incremental_dexing_shards_after_proguard",
        defaultValue = "0",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Incremental dexing shards after proguard.")
    public abstract int getIncrementalDexingShardsAfterProguard();

    @Option(
        name = "dexopts_supported_in_dex_sharder",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        help = "Dexopts supported in dex sharder.")
    public abstract List<String> getDexoptsSupportedInDexSharder();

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

    @Option(
        name = "manifest_merger_order",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Manifest merger order.")
    public abstract AndroidConfiguration.ManifestMergerOrder getManifestMergerOrder();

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

    @Option(
        name = "legacy_main_dex_list_generator",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Legacy main dex list generator.")
    public abstract Label getLegacyMainDexListGenerator();

    @Option(
        name = "optimizing_dexer",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Optimizing dexer.")
    public abstract Label getOptimizingDexer();

    @Option(
        name = "java_resources_from_optimized_jar",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Java resources from optimized jar.")
    public abstract boolean getJavaResourcesFromOptimizedJar();

    @Option(
        name = "disable_android_fragment",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Disable android fragment.")
    public abstract boolean getDisableAndroidFragment();
}
}
