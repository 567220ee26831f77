/*
 * Converts an AndroidConfiguration to and from a compact protobuf-coded byte stream for the
 * skyframe serialization layer. The constructor looks up the memory offset of each of the 33
 * fields once. serialize then reads every field directly through those offsets and writes the
 * values in a fixed order. deserialize reads the same sequence back into locals and passes them
 * positionally to the AndroidConfiguration constructor. Booleans and the shard count are written
 * bare; nullable strings, enums and string lists carry a leading presence flag; the Label and
 * ResourceFilterFactory values are handed to the serialization context. The write order, the read
 * order and the constructor argument order must all agree, because the stream has no field tags.
 */
package com.google.devtools.build.lib.rules.android;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Apart from the offsets, the codec keeps no state between calls, so one instance can encode and
 * decode any number of configurations once its constructor has resolved every offset.
 */
class AndroidConfiguration_AutoCodec implements ObjectCodec<AndroidConfiguration> {
  /**
   * Each *_offset field holds the objectFieldOffset result for the like-named AndroidConfiguration
   * field. It is set once in the constructor and is only meaningful when reading from
   * AndroidConfiguration instances.
   */
  private final long sdk_offset;
  private final long cpu_offset;
  private final long useIncrementalNativeLibs_offset;
  private final long configurationDistinguisher_offset;
  private final long incrementalDexing_offset;
  private final long incrementalDexingShardsAfterProguard_offset;
  private final long incrementalDexingUseDexSharder_offset;
  private final long incrementalDexingAfterProguardByDefault_offset;
  private final long assumeMinSdkVersion_offset;
  private final long dexoptsSupportedInIncrementalDexing_offset;
  private final long targetDexoptsThatPreventIncrementalDexing_offset;
  private final long dexoptsSupportedInDexMerger_offset;
  private final long useWorkersWithDexbuilder_offset;
  private final long desugarJava8_offset;
  private final long desugarJava8Libs_offset;
  private final long checkDesugarDeps_offset;
  private final long useRexToCompressDexFiles_offset;
  private final long allowAndroidLibraryDepsWithoutSrcs_offset;
  private final long useAndroidResourceShrinking_offset;
  private final long useAndroidResourceCycleShrinking_offset;
  private final long manifestMerger_offset;
  private final long apkSigningMethod_offset;
  private final long useSingleJarApkBuilder_offset;
  private final long resourceFilterFactory_offset;
  private final long compressJavaResources_offset;
  private final long exportsManifestDefault_offset;
  private final long androidAaptVersion_offset;
  private final long useAapt2ForRobolectric_offset;
  private final long throwOnResourceConflict_offset;
  private final long useParallelDex2Oat_offset;
  private final long skipParsingAction_offset;
  private final long fixedResourceNeverlinking_offset;
  private final long robolectricTestDeprecationLevel_offset;
  /**
   * Resolves each offset by field name. The string passed to getDeclaredField must exactly match
   * the field name in AndroidConfiguration, so renaming or removing a field there makes
   * construction fail instead of silently dropping that value from the stream.
   */
  AndroidConfiguration_AutoCodec() {
    // Each try block resolves one field independently, so the order of these blocks has no effect
    // on the stream layout; only serialize and deserialize fix that order.
    try {
      // getDeclaredField finds the field whatever its access modifier, but only when it is
      // declared on AndroidConfiguration itself, not on a superclass.
      this.sdk_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("sdk"));
    } catch (NoSuchFieldException e) {
      // Wraps the checked exception as unchecked, so a missing field surfaces as an
      // IllegalStateException when the codec is built, before any serialize or deserialize call.
      throw new IllegalStateException(e);
    }
    try {
      this.cpu_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("cpu"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.useIncrementalNativeLibs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("useIncrementalNativeLibs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.configurationDistinguisher_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("configurationDistinguisher"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.incrementalDexing_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("incrementalDexing"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.incrementalDexingShardsAfterProguard_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("incrementalDexingShardsAfterProguard"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.incrementalDexingUseDexSharder_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("incrementalDexingUseDexSharder"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.incrementalDexingAfterProguardByDefault_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("incrementalDexingAfterProguardByDefault"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.assumeMinSdkVersion_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("assumeMinSdkVersion"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.dexoptsSupportedInIncrementalDexing_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("dexoptsSupportedInIncrementalDexing"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.targetDexoptsThatPreventIncrementalDexing_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("targetDexoptsThatPreventIncrementalDexing"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.dexoptsSupportedInDexMerger_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("dexoptsSupportedInDexMerger"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.useWorkersWithDexbuilder_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("useWorkersWithDexbuilder"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.desugarJava8_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("desugarJava8"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.desugarJava8Libs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("desugarJava8Libs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.checkDesugarDeps_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("checkDesugarDeps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.useRexToCompressDexFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("useRexToCompressDexFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.allowAndroidLibraryDepsWithoutSrcs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("allowAndroidLibraryDepsWithoutSrcs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.useAndroidResourceShrinking_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("useAndroidResourceShrinking"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.useAndroidResourceCycleShrinking_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("useAndroidResourceCycleShrinking"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.manifestMerger_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("manifestMerger"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.apkSigningMethod_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("apkSigningMethod"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.useSingleJarApkBuilder_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("useSingleJarApkBuilder"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.resourceFilterFactory_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("resourceFilterFactory"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.compressJavaResources_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("compressJavaResources"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.exportsManifestDefault_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("exportsManifestDefault"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.androidAaptVersion_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("androidAaptVersion"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.useAapt2ForRobolectric_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("useAapt2ForRobolectric"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.throwOnResourceConflict_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("throwOnResourceConflict"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.useParallelDex2Oat_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("useParallelDex2Oat"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.skipParsingAction_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("skipParsingAction"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.fixedResourceNeverlinking_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("fixedResourceNeverlinking"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.robolectricTestDeprecationLevel_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AndroidConfiguration.class.getDeclaredField("robolectricTestDeprecationLevel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Suppresses the unchecked warning from casting the raw Object read at an offset to
   * ImmutableList<String>.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void serialize(
      SerializationContext context, AndroidConfiguration input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The sdk Label is handed to the context, which picks its codec and writes any framing it
    // needs; no presence flag is written here, so null handling rests with the context.
    Label unsafe_sdk = (Label) UnsafeProvider.getInstance().getObject(input, sdk_offset);
    context.serialize(unsafe_sdk, codedOut);
    // getObject returns the raw reference stored at the offset; the cast to String holds only
    // while the cpu field is declared as a String.
    String unsafe_cpu = (String) UnsafeProvider.getInstance().getObject(input, cpu_offset);
    // Nullable string layout is a true flag followed by the string, or a lone false. For example,
    // cpu "arm" writes true and then the string's encoding, while a null cpu writes only false.
    // deserialize checks the same flag before reading a string.
    if (unsafe_cpu != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, unsafe_cpu, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // A primitive boolean cannot be null, so it is written as a bare bool with no presence flag.
    // The getBoolean read is valid only while the field stays a primitive boolean.
    boolean unsafe_useIncrementalNativeLibs =
        UnsafeProvider.getInstance().getBoolean(input, useIncrementalNativeLibs_offset);
    codedOut.writeBoolNoTag(unsafe_useIncrementalNativeLibs);
    AndroidConfiguration.ConfigurationDistinguisher unsafe_configurationDistinguisher =
        (AndroidConfiguration.ConfigurationDistinguisher)
            UnsafeProvider.getInstance().getObject(input, configurationDistinguisher_offset);
    // Enums are stored by ordinal: for example, the third constant writes true and then varint 2.
    // Reordering or inserting constants in ConfigurationDistinguisher therefore changes what
    // already-written bytes decode to.
    if (unsafe_configurationDistinguisher != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_configurationDistinguisher.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // incrementalDexing comes right before the shard count, so this part of the stream runs bool,
    // int32, bool, bool, bool; deserialize relies on exactly that interleaving.
    boolean unsafe_incrementalDexing =
        UnsafeProvider.getInstance().getBoolean(input, incrementalDexing_offset);
    codedOut.writeBoolNoTag(unsafe_incrementalDexing);
    // The shard count is read with getInt and written as a plain int32 varint. A value such as 4
    // takes one byte, while any negative value takes ten bytes under protobuf's int32 encoding.
    int unsafe_incrementalDexingShardsAfterProguard =
        UnsafeProvider.getInstance().getInt(input, incrementalDexingShardsAfterProguard_offset);
    codedOut.writeInt32NoTag(unsafe_incrementalDexingShardsAfterProguard);
    boolean unsafe_incrementalDexingUseDexSharder =
        UnsafeProvider.getInstance().getBoolean(input, incrementalDexingUseDexSharder_offset);
    codedOut.writeBoolNoTag(unsafe_incrementalDexingUseDexSharder);
    boolean unsafe_incrementalDexingAfterProguardByDefault =
        UnsafeProvider.getInstance().getBoolean(input, incrementalDexingAfterProguardByDefault_offset);
    codedOut.writeBoolNoTag(unsafe_incrementalDexingAfterProguardByDefault);
    boolean unsafe_assumeMinSdkVersion =
        UnsafeProvider.getInstance().getBoolean(input, assumeMinSdkVersion_offset);
    codedOut.writeBoolNoTag(unsafe_assumeMinSdkVersion);
    ImmutableList<String> unsafe_dexoptsSupportedInIncrementalDexing =
        (ImmutableList<String>)
            UnsafeProvider.getInstance().getObject(input, dexoptsSupportedInIncrementalDexing_offset);
    // List layout is a presence flag, the element count, then a flag and a string for each
    // element. For example, the list [a, b] writes true, 2, true, a, true, b, and a null list
    // writes only false.
    if (unsafe_dexoptsSupportedInIncrementalDexing != null) {
      codedOut.writeBoolNoTag(true);
      // Iterables.size writes the count before the elements so deserialize knows how many to read;
      // the count must equal the number of loop iterations that follow.
      codedOut.writeInt32NoTag(Iterables.size(unsafe_dexoptsSupportedInIncrementalDexing));
      for (String repeated0 : unsafe_dexoptsSupportedInIncrementalDexing) {
        if (repeated0 != null) {
          codedOut.writeBoolNoTag(true);
          // Elements go through the same asciiOptimized string codec as cpu, so deserialize must
          // decode them with that codec too.
          StringCodecs.asciiOptimized().serialize(context, repeated0, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The second and third lists use the same layout, and each writes its own presence flag, so
    // one list being null does not change how the others are framed.
    ImmutableList<String> unsafe_targetDexoptsThatPreventIncrementalDexing =
        (ImmutableList<String>)
            UnsafeProvider.getInstance().getObject(input, targetDexoptsThatPreventIncrementalDexing_offset);
    if (unsafe_targetDexoptsThatPreventIncrementalDexing != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_targetDexoptsThatPreventIncrementalDexing));
      for (String repeated0 : unsafe_targetDexoptsThatPreventIncrementalDexing) {
        if (repeated0 != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, repeated0, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<String> unsafe_dexoptsSupportedInDexMerger =
        (ImmutableList<String>)
            UnsafeProvider.getInstance().getObject(input, dexoptsSupportedInDexMerger_offset);
    if (unsafe_dexoptsSupportedInDexMerger != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_dexoptsSupportedInDexMerger));
      for (String repeated0 : unsafe_dexoptsSupportedInDexMerger) {
        if (repeated0 != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, repeated0, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // A block of eight bare booleans follows, which deserialize reads back in this same order.
    boolean unsafe_useWorkersWithDexbuilder =
        UnsafeProvider.getInstance().getBoolean(input, useWorkersWithDexbuilder_offset);
    codedOut.writeBoolNoTag(unsafe_useWorkersWithDexbuilder);
    boolean unsafe_desugarJava8 =
        UnsafeProvider.getInstance().getBoolean(input, desugarJava8_offset);
    codedOut.writeBoolNoTag(unsafe_desugarJava8);
    boolean unsafe_desugarJava8Libs =
        UnsafeProvider.getInstance().getBoolean(input, desugarJava8Libs_offset);
    codedOut.writeBoolNoTag(unsafe_desugarJava8Libs);
    boolean unsafe_checkDesugarDeps =
        UnsafeProvider.getInstance().getBoolean(input, checkDesugarDeps_offset);
    codedOut.writeBoolNoTag(unsafe_checkDesugarDeps);
    boolean unsafe_useRexToCompressDexFiles =
        UnsafeProvider.getInstance().getBoolean(input, useRexToCompressDexFiles_offset);
    codedOut.writeBoolNoTag(unsafe_useRexToCompressDexFiles);
    boolean unsafe_allowAndroidLibraryDepsWithoutSrcs =
        UnsafeProvider.getInstance().getBoolean(input, allowAndroidLibraryDepsWithoutSrcs_offset);
    codedOut.writeBoolNoTag(unsafe_allowAndroidLibraryDepsWithoutSrcs);
    boolean unsafe_useAndroidResourceShrinking =
        UnsafeProvider.getInstance().getBoolean(input, useAndroidResourceShrinking_offset);
    codedOut.writeBoolNoTag(unsafe_useAndroidResourceShrinking);
    boolean unsafe_useAndroidResourceCycleShrinking =
        UnsafeProvider.getInstance().getBoolean(input, useAndroidResourceCycleShrinking_offset);
    codedOut.writeBoolNoTag(unsafe_useAndroidResourceCycleShrinking);
    // A null manifestMerger writes a single false and no ordinal, so the stream is one value
    // shorter than when it is set.
    AndroidConfiguration.AndroidManifestMerger unsafe_manifestMerger =
        (AndroidConfiguration.AndroidManifestMerger)
            UnsafeProvider.getInstance().getObject(input, manifestMerger_offset);
    // The manifest merger, signing method, AAPT version and deprecation level all use the
    // flag-plus-ordinal form described for the distinguisher, so reordering constants in any of
    // those enums changes the meaning of stored bytes.
    if (unsafe_manifestMerger != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_manifestMerger.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    AndroidConfiguration.ApkSigningMethod unsafe_apkSigningMethod =
        (AndroidConfiguration.ApkSigningMethod)
            UnsafeProvider.getInstance().getObject(input, apkSigningMethod_offset);
    if (unsafe_apkSigningMethod != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_apkSigningMethod.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    boolean unsafe_useSingleJarApkBuilder =
        UnsafeProvider.getInstance().getBoolean(input, useSingleJarApkBuilder_offset);
    codedOut.writeBoolNoTag(unsafe_useSingleJarApkBuilder);
    ResourceFilterFactory unsafe_resourceFilterFactory =
        (ResourceFilterFactory)
            UnsafeProvider.getInstance().getObject(input, resourceFilterFactory_offset);
    // As with sdk, the context chooses the encoding for the resource filter factory and writes it
    // inline here, between useSingleJarApkBuilder and compressJavaResources.
    context.serialize(unsafe_resourceFilterFactory, codedOut);
    boolean unsafe_compressJavaResources =
        UnsafeProvider.getInstance().getBoolean(input, compressJavaResources_offset);
    codedOut.writeBoolNoTag(unsafe_compressJavaResources);
    boolean unsafe_exportsManifestDefault =
        UnsafeProvider.getInstance().getBoolean(input, exportsManifestDefault_offset);
    codedOut.writeBoolNoTag(unsafe_exportsManifestDefault);
    AndroidConfiguration.AndroidAaptVersion unsafe_androidAaptVersion =
        (AndroidConfiguration.AndroidAaptVersion)
            UnsafeProvider.getInstance().getObject(input, androidAaptVersion_offset);
    if (unsafe_androidAaptVersion != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_androidAaptVersion.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Five bare booleans follow, matched one-for-one by the reads after androidAaptVersion_ in
    // deserialize.
    boolean unsafe_useAapt2ForRobolectric =
        UnsafeProvider.getInstance().getBoolean(input, useAapt2ForRobolectric_offset);
    codedOut.writeBoolNoTag(unsafe_useAapt2ForRobolectric);
    boolean unsafe_throwOnResourceConflict =
        UnsafeProvider.getInstance().getBoolean(input, throwOnResourceConflict_offset);
    codedOut.writeBoolNoTag(unsafe_throwOnResourceConflict);
    boolean unsafe_useParallelDex2Oat =
        UnsafeProvider.getInstance().getBoolean(input, useParallelDex2Oat_offset);
    codedOut.writeBoolNoTag(unsafe_useParallelDex2Oat);
    boolean unsafe_skipParsingAction =
        UnsafeProvider.getInstance().getBoolean(input, skipParsingAction_offset);
    codedOut.writeBoolNoTag(unsafe_skipParsingAction);
    boolean unsafe_fixedResourceNeverlinking =
        UnsafeProvider.getInstance().getBoolean(input, fixedResourceNeverlinking_offset);
    codedOut.writeBoolNoTag(unsafe_fixedResourceNeverlinking);
    // Although its type is nested inside AndroidAaptVersion, the deprecation level is encoded
    // independently of androidAaptVersion and is the last value in the stream.
    AndroidConfiguration.AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel unsafe_robolectricTestDeprecationLevel =
        (AndroidConfiguration.AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel)
            UnsafeProvider.getInstance().getObject(input, robolectricTestDeprecationLevel_offset);
    if (unsafe_robolectricTestDeprecationLevel != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_robolectricTestDeprecationLevel.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * Reverses serialize one value at a time. Because the stream is untagged, every read must
   * consume exactly what the matching write produced, or every later value is misread.
   */
  @SuppressWarnings("unchecked")
  @Override
  public AndroidConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The context reads back whatever its codec wrote for sdk, and the cast assumes that value is
    // a Label.
    Label sdk_ = (Label) context.deserialize(codedIn);
    String cpu_ = null;
    // A false flag leaves cpu_ null and consumes nothing more for this field.
    if (codedIn.readBool()) {
      cpu_ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    boolean useIncrementalNativeLibs_ = codedIn.readBool();
    // Enum locals start as null and stay null when their presence flag is false.
    AndroidConfiguration.ConfigurationDistinguisher configurationDistinguisher_ = null;
    if (codedIn.readBool()) {
      // Maps the ordinal back through values(). An index outside the range of constants throws
      // ArrayIndexOutOfBoundsException rather than producing a value.
      configurationDistinguisher_ = AndroidConfiguration.ConfigurationDistinguisher.values()[codedIn.readInt32()];
    }
    boolean incrementalDexing_ = codedIn.readBool();
    // No presence flag precedes the shard count, matching the bare int32 written by serialize.
    int incrementalDexingShardsAfterProguard_ = codedIn.readInt32();
    boolean incrementalDexingUseDexSharder_ = codedIn.readBool();
    boolean incrementalDexingAfterProguardByDefault_ = codedIn.readBool();
    boolean assumeMinSdkVersion_ = codedIn.readBool();
    ImmutableList<String> dexoptsSupportedInIncrementalDexing_ = null;
    if (codedIn.readBool()) {
      // The builder collects elements in stream order, so the decoded list keeps the order in
      // which serialize iterated.
      ImmutableList.Builder<String> builder0 = new ImmutableList.Builder<>();
      // length0 is the count written before the elements. A count of 0 yields an empty list, which
      // differs from the null list signalled by a false flag.
      int length0 = codedIn.readInt32();
      for (int i0 = 0; i0 < length0; i0++) {
        String repeated0 = null;
        if (codedIn.readBool()) {
          repeated0 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder0.add(repeated0);
      }
      // build() runs only when the list flag was true, so a false flag keeps the field null rather
      // than empty.
      dexoptsSupportedInIncrementalDexing_ = builder0.build();
    }
    ImmutableList<String> targetDexoptsThatPreventIncrementalDexing_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder0 = new ImmutableList.Builder<>();
      int length0 = codedIn.readInt32();
      for (int i0 = 0; i0 < length0; i0++) {
        String repeated0 = null;
        if (codedIn.readBool()) {
          repeated0 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder0.add(repeated0);
      }
      targetDexoptsThatPreventIncrementalDexing_ = builder0.build();
    }
    ImmutableList<String> dexoptsSupportedInDexMerger_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder0 = new ImmutableList.Builder<>();
      int length0 = codedIn.readInt32();
      for (int i0 = 0; i0 < length0; i0++) {
        String repeated0 = null;
        if (codedIn.readBool()) {
          repeated0 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder0.add(repeated0);
      }
      dexoptsSupportedInDexMerger_ = builder0.build();
    }
    // These eight booleans are read in the order serialize wrote them: dexbuilder workers, the two
    // desugar flags, desugar deps, rex compression, srcs-less deps, then the two shrinking flags.
    boolean useWorkersWithDexbuilder_ = codedIn.readBool();
    boolean desugarJava8_ = codedIn.readBool();
    boolean desugarJava8Libs_ = codedIn.readBool();
    boolean checkDesugarDeps_ = codedIn.readBool();
    boolean useRexToCompressDexFiles_ = codedIn.readBool();
    boolean allowAndroidLibraryDepsWithoutSrcs_ = codedIn.readBool();
    boolean useAndroidResourceShrinking_ = codedIn.readBool();
    boolean useAndroidResourceCycleShrinking_ = codedIn.readBool();
    AndroidConfiguration.AndroidManifestMerger manifestMerger_ = null;
    if (codedIn.readBool()) {
      manifestMerger_ = AndroidConfiguration.AndroidManifestMerger.values()[codedIn.readInt32()];
    }
    AndroidConfiguration.ApkSigningMethod apkSigningMethod_ = null;
    if (codedIn.readBool()) {
      apkSigningMethod_ = AndroidConfiguration.ApkSigningMethod.values()[codedIn.readInt32()];
    }
    boolean useSingleJarApkBuilder_ = codedIn.readBool();
    // The resource filter factory is read at the same point where serialize handed it to the
    // context, right after useSingleJarApkBuilder.
    ResourceFilterFactory resourceFilterFactory_ = (ResourceFilterFactory) context.deserialize(codedIn);
    boolean compressJavaResources_ = codedIn.readBool();
    boolean exportsManifestDefault_ = codedIn.readBool();
    AndroidConfiguration.AndroidAaptVersion androidAaptVersion_ = null;
    if (codedIn.readBool()) {
      androidAaptVersion_ = AndroidConfiguration.AndroidAaptVersion.values()[codedIn.readInt32()];
    }
    // These five booleans mirror the block serialize writes after the AAPT version, ending just
    // before the final deprecation-level flag.
    boolean useAapt2ForRobolectric_ = codedIn.readBool();
    boolean throwOnResourceConflict_ = codedIn.readBool();
    boolean useParallelDex2Oat_ = codedIn.readBool();
    boolean skipParsingAction_ = codedIn.readBool();
    boolean fixedResourceNeverlinking_ = codedIn.readBool();
    AndroidConfiguration.AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel robolectricTestDeprecationLevel_ = null;
    if (codedIn.readBool()) {
      robolectricTestDeprecationLevel_ = AndroidConfiguration.AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel.values()[codedIn.readInt32()];
    }
    // Arguments are passed by position, so their order must match the AndroidConfiguration
    // constructor's parameter order. Swapping two adjacent booleans here would still compile but
    // would set the wrong options.
    return new AndroidConfiguration(sdk_, cpu_, useIncrementalNativeLibs_, configurationDistinguisher_, incrementalDexing_, incrementalDexingShardsAfterProguard_, incrementalDexingUseDexSharder_, incrementalDexingAfterProguardByDefault_, assumeMinSdkVersion_, dexoptsSupportedInIncrementalDexing_, targetDexoptsThatPreventIncrementalDexing_, dexoptsSupportedInDexMerger_, useWorkersWithDexbuilder_, desugarJava8_, desugarJava8Libs_, checkDesugarDeps_, useRexToCompressDexFiles_, allowAndroidLibraryDepsWithoutSrcs_, useAndroidResourceShrinking_, useAndroidResourceCycleShrinking_, manifestMerger_, apkSigningMethod_, useSingleJarApkBuilder_, resourceFilterFactory_, compressJavaResources_, exportsManifestDefault_, androidAaptVersion_, useAapt2ForRobolectric_, throwOnResourceConflict_, useParallelDex2Oat_, skipParsingAction_, fixedResourceNeverlinking_, robolectricTestDeprecationLevel_);
  }

  /**
   * Returns the type this codec handles, which matches the ObjectCodec type parameter; the codec
   * reads offsets only from that exact class.
   */
  @Override
  public Class<AndroidConfiguration> getEncodedClass() {
    return AndroidConfiguration.class;
  }
}
