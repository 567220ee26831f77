/*
 * Converts an AndroidConfiguration.Options to and from a protobuf coded byte stream, one field at
 * a time. serialize writes the fields in a fixed order and deserialize reads them back in that
 * same order into locals, then fills a new Options from them. A nullable reference field is
 * written as a presence boolean followed by its value: an enum as its ordinal, a string through
 * the ASCII-optimized string codec, and a string list as a count plus one flagged string per
 * element. Primitives are written bare, while Labels and the resource filter factory go to the
 * serialization context with no flag.
 */
package com.google.devtools.build.lib.rules.android;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.rules.cpp.CppConfiguration;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Implementation of a @AutoCodec serialization
class AndroidConfiguration_Options_AutoCodec implements ObjectCodec<AndroidConfiguration.Options> {
  
  /**
   * The write order here is the wire format. Any field added, removed or moved must be changed at
   * the same position in deserialize, or every later read lands on the wrong bytes.
   */
  @Override
  public void serialize(SerializationContext context, AndroidConfiguration.Options input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Enums are stored by ordinal. For example, a constant at ordinal 2 becomes bool true then
    // int32 2. Both sides need the same constant order for the value to map back correctly.
    if (input.configurationDistinguisher != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.configurationDistinguisher.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    codedOut.writeBoolNoTag(input.incrementalNativeLibs);
    // No presence flag is written here, because the context's own encoding carries the value.
    // deserialize reads it back with context.deserialize at the matching spot.
    context.serialize(input.androidCrosstoolTop, codedOut);
    if (input.cpu != null) {
      codedOut.writeBoolNoTag(true);
      // The same asciiOptimized codec must be used on read, since the two sides have to agree on
      // the string encoding.
      StringCodecs.asciiOptimized().serialize(context, input.cpu, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.cppCompiler != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.cppCompiler, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    context.serialize(input.androidLibcTopLabel, codedOut);
    if (input.dynamicMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.dynamicMode.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    context.serialize(input.sdk, codedOut);
    // A list is written as a presence flag, an int32 element count, and then a flag plus a string
    // for each element. For example, ["x86", "arm"] becomes true, 2, true, "x86", true, "arm". An
    // empty list becomes true, 0, which keeps it distinct from null (false).
    if (input.fatApkCpus != null) {
      codedOut.writeBoolNoTag(true);
      // This count bounds the read loop in deserialize, so it must equal the number of elements
      // the loop below writes.
      codedOut.writeInt32NoTag(Iterables.size(input.fatApkCpus));
      for (String element : input.fatApkCpus) {
        if (element != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, element, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    codedOut.writeBoolNoTag(input.desugarJava8);
    codedOut.writeBoolNoTag(input.desugarJava8Libs);
    codedOut.writeBoolNoTag(input.checkDesugarDeps);
    codedOut.writeBoolNoTag(input.incrementalDexing);
    // Primitive fields can't be null, so they are written with no presence flag.
    codedOut.writeInt32NoTag(input.incrementalDexingShardsAfterProguard);
    codedOut.writeBoolNoTag(input.incrementalDexingUseDexSharder);
    codedOut.writeBoolNoTag(input.incrementalDexingAfterProguardByDefault);
    codedOut.writeBoolNoTag(input.assumeMinSdkVersion);
    codedOut.writeBoolNoTag(input.useParallelDex2Oat);
    if (input.nonIncrementalPerTargetDexopts != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.nonIncrementalPerTargetDexopts));
      for (String element : input.nonIncrementalPerTargetDexopts) {
        if (element != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, element, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.dexoptsSupportedInIncrementalDexing != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.dexoptsSupportedInIncrementalDexing));
      for (String element : input.dexoptsSupportedInIncrementalDexing) {
        if (element != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, element, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.dexoptsSupportedInDexMerger != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.dexoptsSupportedInDexMerger));
      for (String element : input.dexoptsSupportedInDexMerger) {
        if (element != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, element, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    codedOut.writeBoolNoTag(input.useWorkersWithDexbuilder);
    codedOut.writeBoolNoTag(input.useRexToCompressDexFiles);
    codedOut.writeBoolNoTag(input.allowAndroidLibraryDepsWithoutSrcs);
    codedOut.writeBoolNoTag(input.useExperimentalAndroidResourceShrinking);
    codedOut.writeBoolNoTag(input.useAndroidResourceShrinking);
    codedOut.writeBoolNoTag(input.useAndroidResourceCycleShrinking);
    if (input.manifestMerger != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.manifestMerger.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.androidAaptVersion != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.androidAaptVersion.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.apkSigningMethod != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.apkSigningMethod.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    codedOut.writeBoolNoTag(input.useSingleJarApkBuilder);
    // The resource filter factory is encoded by whatever codec the context picks for its runtime
    // type.
    context.serialize(input.resourceFilterFactory, codedOut);
    codedOut.writeBoolNoTag(input.compressJavaResources);
    codedOut.writeBoolNoTag(input.exportsManifestDefault);
    codedOut.writeBoolNoTag(input.useAapt2ForRobolectric);
    codedOut.writeBoolNoTag(input.throwOnResourceConflict);
    codedOut.writeBoolNoTag(input.skipParsingAction);
    codedOut.writeBoolNoTag(input.fixedResourceNeverlinking);
    // The last field written, so it must stay the last field read in deserialize.
    if (input.robolectricTestDeprecationLevel != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.robolectricTestDeprecationLevel.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * Reads every field into a local first and builds the Options only at the end. A read that
   * throws partway therefore never returns a partly filled object.
   */
  @Override
  public AndroidConfiguration.Options deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    AndroidConfiguration.ConfigurationDistinguisher configurationDistinguisher = null;
    if (codedIn.readBool()) {
      // The int32 indexes values(). An ordinal outside the enum's range throws
      // ArrayIndexOutOfBoundsException.
      configurationDistinguisher = AndroidConfiguration.ConfigurationDistinguisher.values()[codedIn.readInt32()];
    }
    boolean incrementalNativeLibs = codedIn.readBool();
    // The context returns Object. If the stream holds a different type at this position, the cast
    // throws ClassCastException.
    Label androidCrosstoolTop = (Label) context.deserialize(codedIn);
    String cpu = null;
    if (codedIn.readBool()) {
      cpu = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String cppCompiler = null;
    if (codedIn.readBool()) {
      cppCompiler = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    Label androidLibcTopLabel = (Label) context.deserialize(codedIn);
    CppConfiguration.DynamicMode dynamicMode = null;
    if (codedIn.readBool()) {
      dynamicMode = CppConfiguration.DynamicMode.values()[codedIn.readInt32()];
    }
    Label sdk = (Label) context.deserialize(codedIn);
    // Stays null when the presence flag is false, so a null list and an empty list round-trip as
    // different values.
    List<String> fatApkCpus = null;
    if (codedIn.readBool()) {
      // ImmutableList.Builder rejects null elements, which is why the loop can switch to an
      // ArrayList partway through.
      ImmutableList.Builder<String> builder0 = new ImmutableList.Builder<>();
      int size0 = codedIn.readInt32();
      List<String> mutable0 = null;
      // A count of zero, or a negative one, runs the loop no times and yields an empty list.
      for (int i = 0; i < size0; ++i) {
        String addValue0 = null;
        if (codedIn.readBool()) {
          addValue0 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        // On the first null element, the elements built so far are copied into an ArrayList, and
        // every later element goes there. For example, reading [a, null, b] gives builder [a],
        // then mutable [a, null], then [a, null, b].
        if (addValue0 == null && mutable0 == null) {
          mutable0 = new ArrayList<>(builder0.build());
        }
        if (mutable0 == null) {
          builder0.add(addValue0);
        } else {
          mutable0.add(addValue0);
        }
      }
      // Without nulls the result is an ImmutableList. With nulls it is an unmodifiable view of the
      // ArrayList, so callers can't add to either.
      fatApkCpus = mutable0 == null ? builder0.build() : Collections.unmodifiableList(mutable0);
    }
    boolean desugarJava8 = codedIn.readBool();
    boolean desugarJava8Libs = codedIn.readBool();
    boolean checkDesugarDeps = codedIn.readBool();
    boolean incrementalDexing = codedIn.readBool();
    int incrementalDexingShardsAfterProguard = codedIn.readInt32();
    boolean incrementalDexingUseDexSharder = codedIn.readBool();
    boolean incrementalDexingAfterProguardByDefault = codedIn.readBool();
    boolean assumeMinSdkVersion = codedIn.readBool();
    boolean useParallelDex2Oat = codedIn.readBool();
    // Same flag, count and null-switching scheme as fatApkCpus, read at the position serialize
    // wrote this list.
    List<String> nonIncrementalPerTargetDexopts = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder0 = new ImmutableList.Builder<>();
      int size0 = codedIn.readInt32();
      List<String> mutable0 = null;
      for (int i = 0; i < size0; ++i) {
        String addValue0 = null;
        if (codedIn.readBool()) {
          addValue0 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (addValue0 == null && mutable0 == null) {
          mutable0 = new ArrayList<>(builder0.build());
        }
        if (mutable0 == null) {
          builder0.add(addValue0);
        } else {
          mutable0.add(addValue0);
        }
      }
      nonIncrementalPerTargetDexopts = mutable0 == null ? builder0.build() : Collections.unmodifiableList(mutable0);
    }
    // Same list scheme, read at the position serialize wrote this list.
    List<String> dexoptsSupportedInIncrementalDexing = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder0 = new ImmutableList.Builder<>();
      int size0 = codedIn.readInt32();
      List<String> mutable0 = null;
      for (int i = 0; i < size0; ++i) {
        String addValue0 = null;
        if (codedIn.readBool()) {
          addValue0 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (addValue0 == null && mutable0 == null) {
          mutable0 = new ArrayList<>(builder0.build());
        }
        if (mutable0 == null) {
          builder0.add(addValue0);
        } else {
          mutable0.add(addValue0);
        }
      }
      dexoptsSupportedInIncrementalDexing = mutable0 == null ? builder0.build() : Collections.unmodifiableList(mutable0);
    }
    // Same list scheme, read at the position serialize wrote this list.
    List<String> dexoptsSupportedInDexMerger = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder0 = new ImmutableList.Builder<>();
      int size0 = codedIn.readInt32();
      List<String> mutable0 = null;
      for (int i = 0; i < size0; ++i) {
        String addValue0 = null;
        if (codedIn.readBool()) {
          addValue0 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (addValue0 == null && mutable0 == null) {
          mutable0 = new ArrayList<>(builder0.build());
        }
        if (mutable0 == null) {
          builder0.add(addValue0);
        } else {
          mutable0.add(addValue0);
        }
      }
      dexoptsSupportedInDexMerger = mutable0 == null ? builder0.build() : Collections.unmodifiableList(mutable0);
    }
    boolean useWorkersWithDexbuilder = codedIn.readBool();
    boolean useRexToCompressDexFiles = codedIn.readBool();
    boolean allowAndroidLibraryDepsWithoutSrcs = codedIn.readBool();
    boolean useExperimentalAndroidResourceShrinking = codedIn.readBool();
    boolean useAndroidResourceShrinking = codedIn.readBool();
    boolean useAndroidResourceCycleShrinking = codedIn.readBool();
    AndroidConfiguration.AndroidManifestMerger manifestMerger = null;
    if (codedIn.readBool()) {
      manifestMerger = AndroidConfiguration.AndroidManifestMerger.values()[codedIn.readInt32()];
    }
    AndroidConfiguration.AndroidAaptVersion androidAaptVersion = null;
    if (codedIn.readBool()) {
      androidAaptVersion = AndroidConfiguration.AndroidAaptVersion.values()[codedIn.readInt32()];
    }
    AndroidConfiguration.ApkSigningMethod apkSigningMethod = null;
    if (codedIn.readBool()) {
      apkSigningMethod = AndroidConfiguration.ApkSigningMethod.values()[codedIn.readInt32()];
    }
    boolean useSingleJarApkBuilder = codedIn.readBool();
    ResourceFilterFactory resourceFilterFactory = (ResourceFilterFactory) context.deserialize(codedIn);
    boolean compressJavaResources = codedIn.readBool();
    boolean exportsManifestDefault = codedIn.readBool();
    boolean useAapt2ForRobolectric = codedIn.readBool();
    boolean throwOnResourceConflict = codedIn.readBool();
    boolean skipParsingAction = codedIn.readBool();
    boolean fixedResourceNeverlinking = codedIn.readBool();
    AndroidConfiguration.AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel robolectricTestDeprecationLevel = null;
    if (codedIn.readBool()) {
      robolectricTestDeprecationLevel = AndroidConfiguration.AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel.values()[codedIn.readInt32()];
    }
    // Builds the result through the no-argument constructor and then overwrites each decoded field
    // with the value just read.
    AndroidConfiguration.Options result =  new AndroidConfiguration.Options();
    result.configurationDistinguisher = configurationDistinguisher;
    result.incrementalNativeLibs = incrementalNativeLibs;
    result.androidCrosstoolTop = androidCrosstoolTop;
    result.cpu = cpu;
    result.cppCompiler = cppCompiler;
    result.androidLibcTopLabel = androidLibcTopLabel;
    result.dynamicMode = dynamicMode;
    result.sdk = sdk;
    result.fatApkCpus = fatApkCpus;
    result.desugarJava8 = desugarJava8;
    result.desugarJava8Libs = desugarJava8Libs;
    result.checkDesugarDeps = checkDesugarDeps;
    result.incrementalDexing = incrementalDexing;
    result.incrementalDexingShardsAfterProguard = incrementalDexingShardsAfterProguard;
    result.incrementalDexingUseDexSharder = incrementalDexingUseDexSharder;
    result.incrementalDexingAfterProguardByDefault = incrementalDexingAfterProguardByDefault;
    result.assumeMinSdkVersion = assumeMinSdkVersion;
    result.useParallelDex2Oat = useParallelDex2Oat;
    result.nonIncrementalPerTargetDexopts = nonIncrementalPerTargetDexopts;
    result.dexoptsSupportedInIncrementalDexing = dexoptsSupportedInIncrementalDexing;
    result.dexoptsSupportedInDexMerger = dexoptsSupportedInDexMerger;
    result.useWorkersWithDexbuilder = useWorkersWithDexbuilder;
    result.useRexToCompressDexFiles = useRexToCompressDexFiles;
    result.allowAndroidLibraryDepsWithoutSrcs = allowAndroidLibraryDepsWithoutSrcs;
    result.useExperimentalAndroidResourceShrinking = useExperimentalAndroidResourceShrinking;
    result.useAndroidResourceShrinking = useAndroidResourceShrinking;
    result.useAndroidResourceCycleShrinking = useAndroidResourceCycleShrinking;
    result.manifestMerger = manifestMerger;
    result.androidAaptVersion = androidAaptVersion;
    result.apkSigningMethod = apkSigningMethod;
    result.useSingleJarApkBuilder = useSingleJarApkBuilder;
    result.resourceFilterFactory = resourceFilterFactory;
    result.compressJavaResources = compressJavaResources;
    result.exportsManifestDefault = exportsManifestDefault;
    result.useAapt2ForRobolectric = useAapt2ForRobolectric;
    result.throwOnResourceConflict = throwOnResourceConflict;
    result.skipParsingAction = skipParsingAction;
    result.fixedResourceNeverlinking = fixedResourceNeverlinking;
    result.robolectricTestDeprecationLevel = robolectricTestDeprecationLevel;
    return result;
  }

  /**
   * Returns the class this codec encodes, which a codec registry can use to match it to Options
   * values.
   */
  @Override
  public Class<AndroidConfiguration.Options> getEncodedClass() {
    return AndroidConfiguration.Options.class;
  }
}
