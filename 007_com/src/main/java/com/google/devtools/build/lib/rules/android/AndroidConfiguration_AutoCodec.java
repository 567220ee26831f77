/*
 * Converts an AndroidConfiguration to and from a protobuf coded stream, handling 35 of its fields
 * one after another with no tags or field numbers between them. The constructor looks up each
 * field's memory offset once by reflection. serialize then reads each value straight out of the
 * object through those offsets. Reference-typed values go through the SerializationContext, while
 * booleans and the single int are written directly. deserialize reads the same sequence back into
 * locals and passes them to the AndroidConfiguration constructor, so the write order, the read
 * order and that constructor's parameter order must all agree.
 */
package com.google.devtools.build.lib.rules.android;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Package-private codec whose only per-instance state is the offset table below; after
 * construction nothing is mutated, so one instance can encode and decode any number of
 * AndroidConfiguration objects.
 */
class AndroidConfiguration_AutoCodec implements ObjectCodec<AndroidConfiguration> {
/**
 * Each offset is the position of the like-named AndroidConfiguration field inside an object of
 * that class. Offsets are fixed for a loaded class, so they are computed once in the constructor
 * and reused on every serialize call. Fields of AndroidConfiguration that have no offset here are
 * neither written nor restored.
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
private final long compressJavaResources_offset;
private final long exportsManifestDefault_offset;
private final long androidAaptVersion_offset;
private final long useAapt2ForRobolectric_offset;
private final long throwOnResourceConflict_offset;
private final long useParallelDex2Oat_offset;
private final long skipParsingAction_offset;
private final long fixedResourceNeverlinking_offset;
private final long robolectricTestDeprecationLevel_offset;
private final long checkForMigrationTag_offset;
private final long oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest_offset;
private final long dataBindingV2_offset;
/**
 * Resolves every offset eagerly, so a rename or removal of any of the 35 fields surfaces when the
 * codec is built rather than midway through encoding an object.
 */
AndroidConfiguration_AutoCodec() {
try {
// getDeclaredField finds private fields, but only those declared on AndroidConfiguration itself,
// not inherited ones. The string must match the field name exactly.
Field unsafeField = AndroidConfiguration.class.getDeclaredField("sdk");
// objectFieldOffset turns the reflected Field into a raw offset that the Unsafe instance's
// getObject, getBoolean and getInt calls accept, avoiding reflective access and accessors on each
// serialize.
sdk_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
// NoSuchFieldException is checked and the constructor declares no exceptions, so it is wrapped
// unchecked; the codec then cannot be created at all.
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("cpu");
cpu_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("useIncrementalNativeLibs");
useIncrementalNativeLibs_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("configurationDistinguisher");
configurationDistinguisher_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("incrementalDexing");
incrementalDexing_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
// This is the only int field in the set; its getter and writer in serialize differ from the
// boolean ones, so the type read must match the declared field type.
Field unsafeField = AndroidConfiguration.class.getDeclaredField("incrementalDexingShardsAfterProguard");
incrementalDexingShardsAfterProguard_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("incrementalDexingUseDexSharder");
incrementalDexingUseDexSharder_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("incrementalDexingAfterProguardByDefault");
incrementalDexingAfterProguardByDefault_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("assumeMinSdkVersion");
assumeMinSdkVersion_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("dexoptsSupportedInIncrementalDexing");
dexoptsSupportedInIncrementalDexing_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("targetDexoptsThatPreventIncrementalDexing");
targetDexoptsThatPreventIncrementalDexing_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("dexoptsSupportedInDexMerger");
dexoptsSupportedInDexMerger_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("useWorkersWithDexbuilder");
useWorkersWithDexbuilder_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("desugarJava8");
desugarJava8_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("desugarJava8Libs");
desugarJava8Libs_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("checkDesugarDeps");
checkDesugarDeps_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("useRexToCompressDexFiles");
useRexToCompressDexFiles_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("allowAndroidLibraryDepsWithoutSrcs");
allowAndroidLibraryDepsWithoutSrcs_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("useAndroidResourceShrinking");
useAndroidResourceShrinking_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("useAndroidResourceCycleShrinking");
useAndroidResourceCycleShrinking_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("manifestMerger");
manifestMerger_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("apkSigningMethod");
apkSigningMethod_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("useSingleJarApkBuilder");
useSingleJarApkBuilder_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("compressJavaResources");
compressJavaResources_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("exportsManifestDefault");
exportsManifestDefault_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("androidAaptVersion");
androidAaptVersion_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("useAapt2ForRobolectric");
useAapt2ForRobolectric_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("throwOnResourceConflict");
throwOnResourceConflict_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("useParallelDex2Oat");
useParallelDex2Oat_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("skipParsingAction");
skipParsingAction_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("fixedResourceNeverlinking");
fixedResourceNeverlinking_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("robolectricTestDeprecationLevel");
robolectricTestDeprecationLevel_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("checkForMigrationTag");
checkForMigrationTag_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
// Long field names are matched verbatim; a typo here fails only at codec construction, with the
// name in the wrapped exception.
Field unsafeField = AndroidConfiguration.class.getDeclaredField("oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest");
oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
Field unsafeField = AndroidConfiguration.class.getDeclaredField("dataBindingV2");
dataBindingV2_offset = UnsafeProvider.getInstance().objectFieldOffset(unsafeField);
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
}
/**
 * Writes fields in a fixed sequence that is the entire wire format, since no tags mark where one
 * value ends or which field it belongs to. Inserting, removing or reordering a step here without
 * the same change in deserialize shifts every later value. For example, a swapped pair of booleans
 * would be restored into the wrong fields.
 */
@Override
public void serialize(SerializationContext context, AndroidConfiguration input, CodedOutputStream codedOut) throws SerializationException, IOException {
	// getObject reads the field directly from the object, ignoring any getter logic, and the cast
	// restores the static type the context call needs.
	Label unsafe_sdk = (Label) UnsafeProvider.getInstance().getObject(input, sdk_offset);
	// Reference values are delegated to the context rather than written by hand; only the
	// context's matching deserialize call can read them back, which is why deserialize uses
	// context.deserialize for exactly these positions.
	context.serialize(unsafe_sdk, codedOut);

	String unsafe_cpu = (String) UnsafeProvider.getInstance().getObject(input, cpu_offset);
	// The cpu String goes through the context like the other references instead of a raw protobuf
	// string write, keeping the stream layout symmetric with the context read in deserialize.
	context.serialize(unsafe_cpu, codedOut);

	boolean unsafe_useIncrementalNativeLibs = UnsafeProvider.getInstance().getBoolean(input, useIncrementalNativeLibs_offset);
	// writeBoolNoTag emits a single varint byte, 0x00 or 0x01, with no field tag. For a
	// configuration with useIncrementalNativeLibs true, the byte after whatever the context wrote
	// for sdk and cpu is 0x01.
	codedOut.writeBoolNoTag(unsafe_useIncrementalNativeLibs);

	AndroidConfiguration.ConfigurationDistinguisher unsafe_configurationDistinguisher = (AndroidConfiguration.ConfigurationDistinguisher) UnsafeProvider.getInstance().getObject(input, configurationDistinguisher_offset);
	// ConfigurationDistinguisher sits between two booleans; its context-written bytes must be
	// fully consumed on read before the next readBool, or the boolean would be taken from inside
	// its encoding.
	context.serialize(unsafe_configurationDistinguisher, codedOut);

	boolean unsafe_incrementalDexing = UnsafeProvider.getInstance().getBoolean(input, incrementalDexing_offset);
	codedOut.writeBoolNoTag(unsafe_incrementalDexing);

	int unsafe_incrementalDexingShardsAfterProguard = UnsafeProvider.getInstance().getInt(input, incrementalDexingShardsAfterProguard_offset);
	// writeInt32NoTag uses protobuf varint encoding, so size depends on the value: 5 takes one
	// byte, 300 takes two (0xAC 0x02), and any negative value is sign-extended to ten bytes.
	// readInt32 in deserialize undoes this.
	codedOut.writeInt32NoTag(unsafe_incrementalDexingShardsAfterProguard);

	boolean unsafe_incrementalDexingUseDexSharder = UnsafeProvider.getInstance().getBoolean(input, incrementalDexingUseDexSharder_offset);
	codedOut.writeBoolNoTag(unsafe_incrementalDexingUseDexSharder);

	boolean unsafe_incrementalDexingAfterProguardByDefault = UnsafeProvider.getInstance().getBoolean(input, incrementalDexingAfterProguardByDefault_offset);
	codedOut.writeBoolNoTag(unsafe_incrementalDexingAfterProguardByDefault);

	boolean unsafe_assumeMinSdkVersion = UnsafeProvider.getInstance().getBoolean(input, assumeMinSdkVersion_offset);
	codedOut.writeBoolNoTag(unsafe_assumeMinSdkVersion);

	// The cast to ImmutableList<String> checks only the raw list type at runtime; the String
	// element type is not checked here.
	ImmutableList<String> unsafe_dexoptsSupportedInIncrementalDexing = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, dexoptsSupportedInIncrementalDexing_offset);
	context.serialize(unsafe_dexoptsSupportedInIncrementalDexing, codedOut);

	ImmutableList<String> unsafe_targetDexoptsThatPreventIncrementalDexing = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, targetDexoptsThatPreventIncrementalDexing_offset);
	// The three dexopt lists are written consecutively in this order, and deserialize reads them
	// back in the same order because nothing in the stream distinguishes one list from another.
	context.serialize(unsafe_targetDexoptsThatPreventIncrementalDexing, codedOut);

	ImmutableList<String> unsafe_dexoptsSupportedInDexMerger = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, dexoptsSupportedInDexMerger_offset);
	context.serialize(unsafe_dexoptsSupportedInDexMerger, codedOut);

	boolean unsafe_useWorkersWithDexbuilder = UnsafeProvider.getInstance().getBoolean(input, useWorkersWithDexbuilder_offset);
	// From here the booleans each take exactly one byte, so a run of them can be located by
	// counting, but only once the preceding context-written values are known.
	codedOut.writeBoolNoTag(unsafe_useWorkersWithDexbuilder);

	boolean unsafe_desugarJava8 = UnsafeProvider.getInstance().getBoolean(input, desugarJava8_offset);
	codedOut.writeBoolNoTag(unsafe_desugarJava8);

	boolean unsafe_desugarJava8Libs = UnsafeProvider.getInstance().getBoolean(input, desugarJava8Libs_offset);
	codedOut.writeBoolNoTag(unsafe_desugarJava8Libs);

	boolean unsafe_checkDesugarDeps = UnsafeProvider.getInstance().getBoolean(input, checkDesugarDeps_offset);
	codedOut.writeBoolNoTag(unsafe_checkDesugarDeps);

	boolean unsafe_useRexToCompressDexFiles = UnsafeProvider.getInstance().getBoolean(input, useRexToCompressDexFiles_offset);
	codedOut.writeBoolNoTag(unsafe_useRexToCompressDexFiles);

	boolean unsafe_allowAndroidLibraryDepsWithoutSrcs = UnsafeProvider.getInstance().getBoolean(input, allowAndroidLibraryDepsWithoutSrcs_offset);
	codedOut.writeBoolNoTag(unsafe_allowAndroidLibraryDepsWithoutSrcs);

	boolean unsafe_useAndroidResourceShrinking = UnsafeProvider.getInstance().getBoolean(input, useAndroidResourceShrinking_offset);
	codedOut.writeBoolNoTag(unsafe_useAndroidResourceShrinking);

	boolean unsafe_useAndroidResourceCycleShrinking = UnsafeProvider.getInstance().getBoolean(input, useAndroidResourceCycleShrinking_offset);
	codedOut.writeBoolNoTag(unsafe_useAndroidResourceCycleShrinking);

	// ManifestMerger and ApkSigningMethod are written back to back through the context; their
	// relative order must stay as deserialize expects.
	AndroidConfiguration.AndroidManifestMerger unsafe_manifestMerger = (AndroidConfiguration.AndroidManifestMerger) UnsafeProvider.getInstance().getObject(input, manifestMerger_offset);
	context.serialize(unsafe_manifestMerger, codedOut);

	AndroidConfiguration.ApkSigningMethod unsafe_apkSigningMethod = (AndroidConfiguration.ApkSigningMethod) UnsafeProvider.getInstance().getObject(input, apkSigningMethod_offset);
	context.serialize(unsafe_apkSigningMethod, codedOut);

	boolean unsafe_useSingleJarApkBuilder = UnsafeProvider.getInstance().getBoolean(input, useSingleJarApkBuilder_offset);
	codedOut.writeBoolNoTag(unsafe_useSingleJarApkBuilder);

	boolean unsafe_compressJavaResources = UnsafeProvider.getInstance().getBoolean(input, compressJavaResources_offset);
	codedOut.writeBoolNoTag(unsafe_compressJavaResources);

	boolean unsafe_exportsManifestDefault = UnsafeProvider.getInstance().getBoolean(input, exportsManifestDefault_offset);
	codedOut.writeBoolNoTag(unsafe_exportsManifestDefault);

	AndroidConfiguration.AndroidAaptVersion unsafe_androidAaptVersion = (AndroidConfiguration.AndroidAaptVersion) UnsafeProvider.getInstance().getObject(input, androidAaptVersion_offset);
	// AndroidAaptVersion is the third of four nested types of AndroidConfiguration handled through
	// the context; the last appears before checkForMigrationTag.
	context.serialize(unsafe_androidAaptVersion, codedOut);

	boolean unsafe_useAapt2ForRobolectric = UnsafeProvider.getInstance().getBoolean(input, useAapt2ForRobolectric_offset);
	codedOut.writeBoolNoTag(unsafe_useAapt2ForRobolectric);

	boolean unsafe_throwOnResourceConflict = UnsafeProvider.getInstance().getBoolean(input, throwOnResourceConflict_offset);
	codedOut.writeBoolNoTag(unsafe_throwOnResourceConflict);

	boolean unsafe_useParallelDex2Oat = UnsafeProvider.getInstance().getBoolean(input, useParallelDex2Oat_offset);
	codedOut.writeBoolNoTag(unsafe_useParallelDex2Oat);

	boolean unsafe_skipParsingAction = UnsafeProvider.getInstance().getBoolean(input, skipParsingAction_offset);
	codedOut.writeBoolNoTag(unsafe_skipParsingAction);

	boolean unsafe_fixedResourceNeverlinking = UnsafeProvider.getInstance().getBoolean(input, fixedResourceNeverlinking_offset);
	codedOut.writeBoolNoTag(unsafe_fixedResourceNeverlinking);

	// The field's type is nested inside AndroidAaptVersion, not directly inside
	// AndroidConfiguration, so the cast must name that full path.
	AndroidConfiguration.AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel unsafe_robolectricTestDeprecationLevel = (AndroidConfiguration.AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel) UnsafeProvider.getInstance().getObject(input, robolectricTestDeprecationLevel_offset);
	context.serialize(unsafe_robolectricTestDeprecationLevel, codedOut);

	boolean unsafe_checkForMigrationTag = UnsafeProvider.getInstance().getBoolean(input, checkForMigrationTag_offset);
	codedOut.writeBoolNoTag(unsafe_checkForMigrationTag);

	boolean unsafe_oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest = UnsafeProvider.getInstance().getBoolean(input, oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest_offset);
	// The boolean's read position in deserialize is second to last, just before dataBindingV2,
	// mirroring this write.
	codedOut.writeBoolNoTag(unsafe_oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest);

	boolean unsafe_dataBindingV2 = UnsafeProvider.getInstance().getBoolean(input, dataBindingV2_offset);
	// dataBindingV2 is the final value; serialize writes nothing after it, so the encoding ends
	// immediately after this byte.
	codedOut.writeBoolNoTag(unsafe_dataBindingV2);

}
/**
 * Reads every value into a local in the exact order serialize wrote them, then builds the result
 * in one constructor call. Because the stream has no tags, a reader given bytes from a different
 * field order would silently assign values to the wrong fields; decoding fails only if a read runs
 * past the data or a cast does not match.
 */
@Override
public AndroidConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
	// Each reference-typed value is read through the context, paired one to one with a
	// context.serialize call in serialize; the cast restores the static type and throws
	// ClassCastException if the decoded object has another type.
	Label sdk_temp = (Label) context.deserialize(codedIn);
	String cpu_temp = (String) context.deserialize(codedIn);
	// readBool consumes one varint and yields true for any nonzero value, so it accepts exactly
	// what writeBoolNoTag produced.
	boolean useIncrementalNativeLibs_temp = codedIn.readBool();
	AndroidConfiguration.ConfigurationDistinguisher configurationDistinguisher_temp = (AndroidConfiguration.ConfigurationDistinguisher) context.deserialize(codedIn);
	boolean incrementalDexing_temp = codedIn.readBool();
	// readInt32 decodes the varint written by writeInt32NoTag, including the ten-byte form of a
	// negative number, back to the original int.
	int incrementalDexingShardsAfterProguard_temp = codedIn.readInt32();
	boolean incrementalDexingUseDexSharder_temp = codedIn.readBool();
	boolean incrementalDexingAfterProguardByDefault_temp = codedIn.readBool();
	boolean assumeMinSdkVersion_temp = codedIn.readBool();
	// As in serialize, only the ImmutableList part of this cast is checked at runtime; element
	// types are taken on trust from the stream.
	ImmutableList<String> dexoptsSupportedInIncrementalDexing_temp = (ImmutableList<String>) context.deserialize(codedIn);
	ImmutableList<String> targetDexoptsThatPreventIncrementalDexing_temp = (ImmutableList<String>) context.deserialize(codedIn);
	ImmutableList<String> dexoptsSupportedInDexMerger_temp = (ImmutableList<String>) context.deserialize(codedIn);
	boolean useWorkersWithDexbuilder_temp = codedIn.readBool();
	boolean desugarJava8_temp = codedIn.readBool();
	boolean desugarJava8Libs_temp = codedIn.readBool();
	boolean checkDesugarDeps_temp = codedIn.readBool();
	boolean useRexToCompressDexFiles_temp = codedIn.readBool();
	boolean allowAndroidLibraryDepsWithoutSrcs_temp = codedIn.readBool();
	boolean useAndroidResourceShrinking_temp = codedIn.readBool();
	boolean useAndroidResourceCycleShrinking_temp = codedIn.readBool();
	AndroidConfiguration.AndroidManifestMerger manifestMerger_temp = (AndroidConfiguration.AndroidManifestMerger) context.deserialize(codedIn);
	AndroidConfiguration.ApkSigningMethod apkSigningMethod_temp = (AndroidConfiguration.ApkSigningMethod) context.deserialize(codedIn);
	boolean useSingleJarApkBuilder_temp = codedIn.readBool();
	boolean compressJavaResources_temp = codedIn.readBool();
	boolean exportsManifestDefault_temp = codedIn.readBool();
	// Reference reads interleave with boolean reads exactly as the writes did; moving this line
	// would make readBool consume bytes from the AaptVersion encoding.
	AndroidConfiguration.AndroidAaptVersion androidAaptVersion_temp = (AndroidConfiguration.AndroidAaptVersion) context.deserialize(codedIn);
	boolean useAapt2ForRobolectric_temp = codedIn.readBool();
	boolean throwOnResourceConflict_temp = codedIn.readBool();
	boolean useParallelDex2Oat_temp = codedIn.readBool();
	boolean skipParsingAction_temp = codedIn.readBool();
	boolean fixedResourceNeverlinking_temp = codedIn.readBool();
	// The last context-decoded value; after it only three single-byte booleans remain in this
	// record.
	AndroidConfiguration.AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel robolectricTestDeprecationLevel_temp = (AndroidConfiguration.AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel) context.deserialize(codedIn);
	boolean checkForMigrationTag_temp = codedIn.readBool();
	boolean oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest_temp = codedIn.readBool();
	// Reads the final byte written by serialize; nothing beyond it belongs to this object, and any
	// following bytes are left in the stream.
	boolean dataBindingV2_temp = codedIn.readBool();
// The object is built through its constructor rather than by writing fields at the offsets, so the
// offsets serve only serialize. Arguments are positional: their order must match the constructor's
// parameter list, and adjacent same-typed parameters, such as the many booleans, would compile but
// be misassigned if swapped.
return new AndroidConfiguration(sdk_temp, cpu_temp, useIncrementalNativeLibs_temp, configurationDistinguisher_temp, incrementalDexing_temp, incrementalDexingShardsAfterProguard_temp, incrementalDexingUseDexSharder_temp, incrementalDexingAfterProguardByDefault_temp, assumeMinSdkVersion_temp, dexoptsSupportedInIncrementalDexing_temp, targetDexoptsThatPreventIncrementalDexing_temp, dexoptsSupportedInDexMerger_temp, useWorkersWithDexbuilder_temp, desugarJava8_temp, desugarJava8Libs_temp, checkDesugarDeps_temp, useRexToCompressDexFiles_temp, allowAndroidLibraryDepsWithoutSrcs_temp, useAndroidResourceShrinking_temp, useAndroidResourceCycleShrinking_temp, manifestMerger_temp, apkSigningMethod_temp, useSingleJarApkBuilder_temp, compressJavaResources_temp, exportsManifestDefault_temp, androidAaptVersion_temp, useAapt2ForRobolectric_temp, throwOnResourceConflict_temp, useParallelDex2Oat_temp, skipParsingAction_temp, fixedResourceNeverlinking_temp, robolectricTestDeprecationLevel_temp, checkForMigrationTag_temp, oneVersionEnforcementUseTransitiveJarsForBinaryUnderTest_temp, dataBindingV2_temp);
}

/**
 * Reports AndroidConfiguration.class, the same type as the codec's type parameter, as the class
 * this codec encodes and decodes.
 */
@Override
public Class<AndroidConfiguration> getEncodedClass() {
  return AndroidConfiguration.class;
}
}
