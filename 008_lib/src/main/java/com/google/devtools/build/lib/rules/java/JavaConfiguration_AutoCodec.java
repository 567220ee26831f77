/*
 * Converts a JavaConfiguration to and from a protobuf coded byte stream, one field at a time, for
 * the skyframe serialization framework. The constructor looks up the memory offset of each of the
 * 29 private JavaConfiguration fields once. serialize reads each field straight from the object at
 * its offset and writes it in a fixed order. deserialize reads the values back in that same order
 * and passes them to the JavaConfiguration constructor. Booleans are written bare; nullable enums,
 * strings and lists get a leading presence flag; labels and the optimizer map go through the
 * context's registered codecs.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.analysis.config.BuildConfiguration;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.common.options.TriState;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Iterator;

/**
 * Holds no per-object state: one instance can encode any number of JavaConfiguration values, since
 * the offsets below depend only on the class layout.
 */
class JavaConfiguration_AutoCodec implements ObjectCodec<JavaConfiguration> {
  /**
   * Each offset locates the same-named private field inside a JavaConfiguration object, so
   * serialize can read it without a getter; each is fixed for the life of this codec once the
   * constructor finishes.
   */
  private final long commandLineJavacFlags_offset;
  private final long javaLauncherLabel_offset;
  private final long useIjars_offset;
  private final long useHeaderCompilation_offset;
  private final long headerCompilationDisableJavacFallback_offset;
  private final long generateJavaDeps_offset;
  private final long strictDepsJavaProtos_offset;
  private final long enforceOneVersion_offset;
  private final long enforceOneVersionOnJavaTests_offset;
  private final long importDepsCheckingLevel_offset;
  private final long allowRuntimeDepsOnNeverLink_offset;
  private final long javaClasspath_offset;
  private final long defaultJvmFlags_offset;
  private final long checkedConstraints_offset;
  private final long strictJavaDeps_offset;
  private final long fixDepsTool_offset;
  private final long proguardBinary_offset;
  private final long extraProguardSpecs_offset;
  private final long bundleTranslations_offset;
  private final long translationTargets_offset;
  private final long javaOptimizationMode_offset;
  private final long bytecodeOptimizers_offset;
  private final long toolchainLabel_offset;
  private final long runtimeLabel_offset;
  private final long explicitJavaTestDeps_offset;
  private final long experimentalTestRunner_offset;
  private final long jplPropagateCcLinkParamsStore_offset;
  private final long pluginList_offset;
  private final long useLegacyBazelJavaTest_offset;

  /**
   * Resolves every field offset eagerly, so a renamed or removed JavaConfiguration field fails
   * when the codec is built rather than partway through writing a stream.
   */
  JavaConfiguration_AutoCodec() {
    try {
      // getDeclaredField takes the exact source name of the field; the string must be updated
      // whenever the field in JavaConfiguration is renamed.
      commandLineJavacFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              JavaConfiguration.class.getDeclaredField("commandLineJavacFlags"));
    } catch (NoSuchFieldException e) {
      // A missing field is an inconsistency between this codec and JavaConfiguration, not a
      // recoverable input error, so it is rethrown unchecked.
      throw new IllegalStateException(e);
    }
    try {
      javaLauncherLabel_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("javaLauncherLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      useIjars_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("useIjars"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      useHeaderCompilation_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("useHeaderCompilation"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      headerCompilationDisableJavacFallback_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              JavaConfiguration.class.getDeclaredField("headerCompilationDisableJavacFallback"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      generateJavaDeps_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("generateJavaDeps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      strictDepsJavaProtos_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("strictDepsJavaProtos"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      enforceOneVersion_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("enforceOneVersion"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      enforceOneVersionOnJavaTests_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              JavaConfiguration.class.getDeclaredField("enforceOneVersionOnJavaTests"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      importDepsCheckingLevel_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              JavaConfiguration.class.getDeclaredField("importDepsCheckingLevel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      allowRuntimeDepsOnNeverLink_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              JavaConfiguration.class.getDeclaredField("allowRuntimeDepsOnNeverLink"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javaClasspath_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("javaClasspath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      defaultJvmFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("defaultJvmFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      checkedConstraints_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("checkedConstraints"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      strictJavaDeps_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("strictJavaDeps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fixDepsTool_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("fixDepsTool"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      proguardBinary_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("proguardBinary"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      extraProguardSpecs_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("extraProguardSpecs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      bundleTranslations_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("bundleTranslations"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      translationTargets_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("translationTargets"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javaOptimizationMode_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("javaOptimizationMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      bytecodeOptimizers_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("bytecodeOptimizers"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      toolchainLabel_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("toolchainLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      runtimeLabel_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("runtimeLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      explicitJavaTestDeps_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("explicitJavaTestDeps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      experimentalTestRunner_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("experimentalTestRunner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      jplPropagateCcLinkParamsStore_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              JavaConfiguration.class.getDeclaredField("jplPropagateCcLinkParamsStore"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      pluginList_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("pluginList"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      useLegacyBazelJavaTest_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(JavaConfiguration.class.getDeclaredField("useLegacyBazelJavaTest"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The raw reads produce Object, so the casts to parameterized list and map types are unchecked,
   * which the annotation acknowledges. The exact sequence of writes here is the wire format, and
   * deserialize must consume it in the same order.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void serialize(
      SerializationContext context, JavaConfiguration input, CodedOutputStream codedOut)
          throws SerializationException, IOException {
    // Reads the field directly at its offset, giving the same reference the JavaConfiguration
    // holds, whether or not it is null.
    ImmutableList<String> commandLineJavacFlags_field1 =
        (ImmutableList<String>) UnsafeProvider.getInstance()
            .getObject(input, commandLineJavacFlags_offset);
    // A null list writes just one false flag. For a non-null list ["-g", "-Xlint"] the stream gets
    // true, then 2, then true plus "-g", then true plus "-Xlint".
    if (commandLineJavacFlags_field1 == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      // The element count is written before the elements so deserialize knows how many to read; an
      // empty list writes true followed by 0 and nothing else.
      codedOut.writeInt32NoTag(Iterables.size(commandLineJavacFlags_field1));
      for (String serializedElement : commandLineJavacFlags_field1) {
        // Each element carries its own presence flag, so a null entry costs one false byte and
        // writes no string.
        if (serializedElement == null) {
          codedOut.writeBoolNoTag(false);
        } else {
          codedOut.writeBoolNoTag(true);
      
          // Strings go through the ASCII-optimized string codec rather than the context, so the
          // reader must use that same codec to decode them.
          StringCodecs.asciiOptimized()
              .serialize(context, serializedElement, codedOut);
        }
      }
    }
    // Labels are delegated to the context, which picks the registered codec for the value; no
    // presence flag is written here, so the context's encoding must cover any null it is given.
    Label javaLauncherLabel_field2 = (Label) UnsafeProvider.getInstance()
        .getObject(input, javaLauncherLabel_offset);
    context.serialize(javaLauncherLabel_field2, codedOut);
    // Primitive booleans cannot be null, so they are written as a single bool with no presence
    // flag.
    boolean useIjars_field3 = UnsafeProvider.getInstance()
        .getBoolean(input, useIjars_offset);
    codedOut.writeBoolNoTag(useIjars_field3);
    boolean useHeaderCompilation_field4 = UnsafeProvider.getInstance()
        .getBoolean(input, useHeaderCompilation_offset);
    codedOut.writeBoolNoTag(useHeaderCompilation_field4);
    boolean headerCompilationDisableJavacFallback_field5 = UnsafeProvider.getInstance()
        .getBoolean(input, headerCompilationDisableJavacFallback_offset);
    codedOut.writeBoolNoTag(headerCompilationDisableJavacFallback_field5);
    boolean generateJavaDeps_field6 = UnsafeProvider.getInstance()
        .getBoolean(input, generateJavaDeps_offset);
    codedOut.writeBoolNoTag(generateJavaDeps_field6);
    boolean strictDepsJavaProtos_field7 = UnsafeProvider.getInstance()
        .getBoolean(input, strictDepsJavaProtos_offset);
    codedOut.writeBoolNoTag(strictDepsJavaProtos_field7);
    // Enums are stored by ordinal, which depends on declaration order. Adding a constant in the
    // middle or reordering OneVersionEnforcementLevel changes what earlier-written ordinals decode
    // to.
    JavaConfiguration.OneVersionEnforcementLevel enforceOneVersion_field8 =
        (JavaConfiguration.OneVersionEnforcementLevel) UnsafeProvider.getInstance()
            .getObject(input, enforceOneVersion_offset);
    if (enforceOneVersion_field8 == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      // For example, the third declared constant writes true followed by 2.
      codedOut.writeInt32NoTag(enforceOneVersion_field8.ordinal());
    }
    boolean enforceOneVersionOnJavaTests_field9 = UnsafeProvider.getInstance()
        .getBoolean(input, enforceOneVersionOnJavaTests_offset);
    codedOut.writeBoolNoTag(enforceOneVersionOnJavaTests_field9);
    // Same presence-flag-plus-ordinal encoding as enforceOneVersion, for ImportDepsCheckingLevel.
    JavaConfiguration.ImportDepsCheckingLevel importDepsCheckingLevel_field10 =
        (JavaConfiguration.ImportDepsCheckingLevel) UnsafeProvider.getInstance()
            .getObject(input, importDepsCheckingLevel_offset);
    if (importDepsCheckingLevel_field10 == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(importDepsCheckingLevel_field10.ordinal());
    }
    boolean allowRuntimeDepsOnNeverLink_field11 = UnsafeProvider.getInstance()
        .getBoolean(input, allowRuntimeDepsOnNeverLink_offset);
    codedOut.writeBoolNoTag(allowRuntimeDepsOnNeverLink_field11);
    // Same presence-flag-plus-ordinal encoding, for JavaClasspathMode.
    JavaConfiguration.JavaClasspathMode javaClasspath_field12 =
        (JavaConfiguration.JavaClasspathMode) UnsafeProvider.getInstance()
            .getObject(input, javaClasspath_offset);
    if (javaClasspath_field12 == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(javaClasspath_field12.ordinal());
    }
    // Encoded exactly like commandLineJavacFlags: presence flag, count, then a flag and an
    // ASCII-optimized string per element.
    ImmutableList<String> defaultJvmFlags_field13 =
        (ImmutableList<String>) UnsafeProvider.getInstance()
            .getObject(input, defaultJvmFlags_offset);
    if (defaultJvmFlags_field13 == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(defaultJvmFlags_field13));
      for (String serializedElement : defaultJvmFlags_field13) {
        if (serializedElement == null) {
          codedOut.writeBoolNoTag(false);
        } else {
          codedOut.writeBoolNoTag(true);
      
          StringCodecs.asciiOptimized()
              .serialize(context, serializedElement, codedOut);
        }
      }
    }
    // Same list-of-strings layout as the two lists above.
    ImmutableList<String> checkedConstraints_field14 =
        (ImmutableList<String>) UnsafeProvider.getInstance()
            .getObject(input, checkedConstraints_offset);
    if (checkedConstraints_field14 == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(checkedConstraints_field14));
      for (String serializedElement : checkedConstraints_field14) {
        if (serializedElement == null) {
          codedOut.writeBoolNoTag(false);
        } else {
          codedOut.writeBoolNoTag(true);
      
          StringCodecs.asciiOptimized()
              .serialize(context, serializedElement, codedOut);
        }
      }
    }
    // StrictDepsMode is defined on BuildConfiguration, not on JavaConfiguration, so its ordinals
    // follow that enum's declaration order.
    BuildConfiguration.StrictDepsMode strictJavaDeps_field15 =
        (BuildConfiguration.StrictDepsMode) UnsafeProvider.getInstance()
            .getObject(input, strictJavaDeps_offset);
    if (strictJavaDeps_field15 == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(strictJavaDeps_field15.ordinal());
    }
    // A single nullable string: a false flag for null, otherwise true followed by the
    // ASCII-optimized encoding.
    String fixDepsTool_field16 = (String) UnsafeProvider.getInstance()
        .getObject(input, fixDepsTool_offset);
    if (fixDepsTool_field16 == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized()
          .serialize(context, fixDepsTool_field16, codedOut);
    }
    // Delegated to the context like javaLauncherLabel, with no flag of its own.
    Label proguardBinary_field17 = (Label) UnsafeProvider.getInstance()
        .getObject(input, proguardBinary_offset);
    context.serialize(proguardBinary_field17, codedOut);
    // Label lists write the presence flag and count themselves but, unlike string lists, give each
    // element no flag; every element is handed whole to the context.
    ImmutableList<Label> extraProguardSpecs_field18 =
        (ImmutableList<Label>) UnsafeProvider.getInstance()
            .getObject(input, extraProguardSpecs_offset);
    if (extraProguardSpecs_field18 == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(extraProguardSpecs_field18));
      for (Label serializedElement : extraProguardSpecs_field18) {
        context.serialize(serializedElement, codedOut);
      }
    }
    // TriState is written by ordinal like the configuration's own enums, so its declaration order
    // is part of this format too.
    TriState bundleTranslations_field19 =
        (TriState) UnsafeProvider.getInstance()
            .getObject(input, bundleTranslations_offset);
    if (bundleTranslations_field19 == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(bundleTranslations_field19.ordinal());
    }
    // Same label-list layout as extraProguardSpecs.
    ImmutableList<Label> translationTargets_field20 =
        (ImmutableList<Label>) UnsafeProvider.getInstance()
            .getObject(input, translationTargets_offset);
    if (translationTargets_field20 == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(translationTargets_field20));
      for (Label serializedElement : translationTargets_field20) {
        context.serialize(serializedElement, codedOut);
      }
    }
    // Presence flag then ordinal, for JavaOptimizationMode.
    JavaConfiguration.JavaOptimizationMode javaOptimizationMode_field21 =
        (JavaConfiguration.JavaOptimizationMode) UnsafeProvider.getInstance()
            .getObject(input, javaOptimizationMode_offset);
    if (javaOptimizationMode_field21 == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(javaOptimizationMode_field21.ordinal());
    }
    // The whole map, including its Optional values, is passed to the context in one call, so its
    // layout is whatever the codec registered for ImmutableMap writes.
    ImmutableMap<String, Optional<Label>> bytecodeOptimizers_field22 =
        (ImmutableMap<String, Optional<Label>>) UnsafeProvider.getInstance()
            .getObject(input, bytecodeOptimizers_offset);
    context.serialize(bytecodeOptimizers_field22, codedOut);
    // The two labels are written back to back through the context; deserialize reads
    // toolchainLabel first, then runtimeLabel.
    Label toolchainLabel_field23 = (Label) UnsafeProvider.getInstance()
        .getObject(input, toolchainLabel_offset);
    context.serialize(toolchainLabel_field23, codedOut);
    Label runtimeLabel_field24 = (Label) UnsafeProvider.getInstance()
        .getObject(input, runtimeLabel_offset);
    context.serialize(runtimeLabel_field24, codedOut);
    // The three booleans are written consecutively and must be read back in this same order.
    boolean explicitJavaTestDeps_field25 = UnsafeProvider.getInstance()
        .getBoolean(input, explicitJavaTestDeps_offset);
    codedOut.writeBoolNoTag(explicitJavaTestDeps_field25);
    boolean experimentalTestRunner_field26 = UnsafeProvider.getInstance()
        .getBoolean(input, experimentalTestRunner_offset);
    codedOut.writeBoolNoTag(experimentalTestRunner_field26);
    boolean jplPropagateCcLinkParamsStore_field27 = UnsafeProvider.getInstance()
        .getBoolean(input, jplPropagateCcLinkParamsStore_offset);
    codedOut.writeBoolNoTag(jplPropagateCcLinkParamsStore_field27);
    // Same label-list layout as extraProguardSpecs and translationTargets.
    ImmutableList<Label> pluginList_field28 =
        (ImmutableList<Label>) UnsafeProvider.getInstance()
            .getObject(input, pluginList_offset);
    if (pluginList_field28 == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(pluginList_field28));
      for (Label serializedElement : pluginList_field28) {
        context.serialize(serializedElement, codedOut);
      }
    }
    // The last value written; deserialize reads it last before building the object.
    boolean useLegacyBazelJavaTest_field29 = UnsafeProvider.getInstance()
        .getBoolean(input, useLegacyBazelJavaTest_offset);
    codedOut.writeBoolNoTag(useLegacyBazelJavaTest_field29);
  }

  /**
   * Consumes the stream in the same order serialize wrote it. A read out of order would shift
   * every later value and misread flags as data, so both methods must change together.
   */
  @Override
  public JavaConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<String> commandLineJavacFlags_field1;
    // A false flag means serialize found the list null, so the field is restored as null rather
    // than as an empty list.
    if (!codedIn.readBool()) {
      commandLineJavacFlags_field1 = null;
    } else {
      // Each list is collected in a fresh builder, so the restored field is an ImmutableList
      // whatever concrete list the original held.
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      // The count written by serialize bounds the loop; a count of 0 yields an empty list.
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String deserialized = null;
        // Mirrors the per-element flag: the string is decoded only when the flag is true, and the
        // variable stays null otherwise.
        if (codedIn.readBool()) {
          deserialized = StringCodecs.asciiOptimized()
              .deserialize(context, codedIn);
        }
        builder.add(deserialized);
      }
      commandLineJavacFlags_field1 = builder.build();
    }
    // The cast assumes the context decoded a Label here; a stream written for a different field
    // order would fail with a ClassCastException or misread silently.
    Label javaLauncherLabel_field2 = (Label) context.deserialize(codedIn);
    // Five plain booleans in the order they were written: useIjars, useHeaderCompilation,
    // headerCompilationDisableJavacFallback, generateJavaDeps, strictDepsJavaProtos.
    boolean useIjars_field3 = codedIn.readBool();
    boolean useHeaderCompilation_field4 = codedIn.readBool();
    boolean headerCompilationDisableJavacFallback_field5 = codedIn.readBool();
    boolean generateJavaDeps_field6 = codedIn.readBool();
    boolean strictDepsJavaProtos_field7 = codedIn.readBool();
    // Presence flag first; only when it is true is an ordinal present in the stream to read.
    JavaConfiguration.OneVersionEnforcementLevel enforceOneVersion_field8;
    if (!codedIn.readBool()) {
      enforceOneVersion_field8 = null;
    } else {
      // Turns the ordinal back into a constant by indexing values(); an ordinal outside that
      // array's range throws ArrayIndexOutOfBoundsException. For example, 2 gives the third
      // declared constant.
      enforceOneVersion_field8 =
          JavaConfiguration.OneVersionEnforcementLevel.values()[codedIn.readInt32()];
    }
    // Read between the two enums, matching where serialize placed it.
    boolean enforceOneVersionOnJavaTests_field9 = codedIn.readBool();
    JavaConfiguration.ImportDepsCheckingLevel importDepsCheckingLevel_field10;
    if (!codedIn.readBool()) {
      importDepsCheckingLevel_field10 = null;
    } else {
      importDepsCheckingLevel_field10 =
          JavaConfiguration.ImportDepsCheckingLevel.values()[codedIn.readInt32()];
    }
    boolean allowRuntimeDepsOnNeverLink_field11 = codedIn.readBool();
    JavaConfiguration.JavaClasspathMode javaClasspath_field12;
    if (!codedIn.readBool()) {
      javaClasspath_field12 = null;
    } else {
      // Ordinal lookup for JavaClasspathMode, used only when the presence flag was true.
      javaClasspath_field12 = JavaConfiguration.JavaClasspathMode.values()[codedIn.readInt32()];
    }
    // Same decoding as commandLineJavacFlags: flag, count, then per-element flag and string.
    ImmutableList<String> defaultJvmFlags_field13;
    if (!codedIn.readBool()) {
      defaultJvmFlags_field13 = null;
    } else {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String deserialized = null;
        if (codedIn.readBool()) {
          deserialized = StringCodecs.asciiOptimized()
              .deserialize(context, codedIn);
        }
        builder.add(deserialized);
      }
      defaultJvmFlags_field13 = builder.build();
    }
    // Same list-of-strings decoding as the two lists before it.
    ImmutableList<String> checkedConstraints_field14;
    if (!codedIn.readBool()) {
      checkedConstraints_field14 = null;
    } else {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String deserialized = null;
        if (codedIn.readBool()) {
          deserialized = StringCodecs.asciiOptimized()
              .deserialize(context, codedIn);
        }
        builder.add(deserialized);
      }
      checkedConstraints_field14 = builder.build();
    }
    BuildConfiguration.StrictDepsMode strictJavaDeps_field15;
    if (!codedIn.readBool()) {
      strictJavaDeps_field15 = null;
    } else {
      // Indexes BuildConfiguration.StrictDepsMode.values(), the same enum whose ordinal serialize
      // wrote.
      strictJavaDeps_field15 = BuildConfiguration.StrictDepsMode.values()[codedIn.readInt32()];
    }
    // Must use the ASCII-optimized codec, matching how serialize wrote the string.
    String fixDepsTool_field16;
    if (!codedIn.readBool()) {
      fixDepsTool_field16 = null;
    } else {
      fixDepsTool_field16 = StringCodecs.asciiOptimized()
          .deserialize(context, codedIn);
    }
    // The context returns the label in whatever form its registered codec produced.
    Label proguardBinary_field17 = (Label) context.deserialize(codedIn);
    ImmutableList<Label> extraProguardSpecs_field18;
    if (!codedIn.readBool()) {
      extraProguardSpecs_field18 = null;
    } else {
      // Label lists have no per-element flag, so each iteration makes exactly one
      // context.deserialize call.
      ImmutableList.Builder<Label> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        // The element is added to the builder exactly as the context returns it.
        Label deserialized = (Label) context.deserialize(codedIn);
        builder.add(deserialized);
      }
      extraProguardSpecs_field18 = builder.build();
    }
    TriState bundleTranslations_field19;
    if (!codedIn.readBool()) {
      bundleTranslations_field19 = null;
    } else {
      // TriState constant recovered from its ordinal.
      bundleTranslations_field19 = TriState.values()[codedIn.readInt32()];
    }
    ImmutableList<Label> translationTargets_field20;
    if (!codedIn.readBool()) {
      translationTargets_field20 = null;
    } else {
      // Decoded exactly as extraProguardSpecs.
      ImmutableList.Builder<Label> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        Label deserialized = (Label) context.deserialize(codedIn);
        builder.add(deserialized);
      }
      translationTargets_field20 = builder.build();
    }
    JavaConfiguration.JavaOptimizationMode javaOptimizationMode_field21;
    if (!codedIn.readBool()) {
      javaOptimizationMode_field21 = null;
    } else {
      // Ordinal lookup for JavaOptimizationMode.
      javaOptimizationMode_field21 =
          JavaConfiguration.JavaOptimizationMode.values()[codedIn.readInt32()];
    }
    // Restores the map in a single context call, mirroring the single serialize call; the cast to
    // the parameterized type is unchecked.
    ImmutableMap<String, Optional<Label>> bytecodeOptimizers_field22 =
        (ImmutableMap<String, Optional<Label>>) context.deserialize(codedIn);
    // Read in the order written: toolchainLabel, then runtimeLabel.
    Label toolchainLabel_field23 = (Label) context.deserialize(codedIn);
    Label runtimeLabel_field24 = (Label) context.deserialize(codedIn);
    // The three booleans follow directly after the two labels.
    boolean explicitJavaTestDeps_field25 = codedIn.readBool();
    boolean experimentalTestRunner_field26 = codedIn.readBool();
    boolean jplPropagateCcLinkParamsStore_field27 = codedIn.readBool();
    ImmutableList<Label> pluginList_field28;
    if (!codedIn.readBool()) {
      pluginList_field28 = null;
    } else {
      // Same label-list decoding as the other label lists.
      ImmutableList.Builder<Label> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        Label deserialized = (Label) context.deserialize(codedIn);
        builder.add(deserialized);
      }
      pluginList_field28 = builder.build();
    }
    // The final value in the stream.
    boolean useLegacyBazelJavaTest_field29 = codedIn.readBool();
    // The arguments go in the order of JavaConfiguration's constructor parameters, which matches
    // the field order used throughout. Swapping two parameters of the same type, such as two
    // booleans, would compile but assign values to the wrong fields.
    return new JavaConfiguration(
        commandLineJavacFlags_field1,
        javaLauncherLabel_field2,
        useIjars_field3,
        useHeaderCompilation_field4,
        headerCompilationDisableJavacFallback_field5,
        generateJavaDeps_field6,
        strictDepsJavaProtos_field7,
        enforceOneVersion_field8,
        enforceOneVersionOnJavaTests_field9,
        importDepsCheckingLevel_field10,
        allowRuntimeDepsOnNeverLink_field11,
        javaClasspath_field12,
        defaultJvmFlags_field13,
        checkedConstraints_field14,
        strictJavaDeps_field15,
        fixDepsTool_field16,
        proguardBinary_field17,
        extraProguardSpecs_field18,
        bundleTranslations_field19,
        translationTargets_field20,
        javaOptimizationMode_field21,
        bytecodeOptimizers_field22,
        toolchainLabel_field23,
        runtimeLabel_field24,
        explicitJavaTestDeps_field25,
        experimentalTestRunner_field26,
        jplPropagateCcLinkParamsStore_field27,
        pluginList_field28,
        useLegacyBazelJavaTest_field29);
  }

  /**
   * Tells the serialization framework which class this codec handles, which it uses to select this
   * codec for JavaConfiguration values.
   */
  @Override
  public Class<JavaConfiguration> getEncodedClass() {
    return JavaConfiguration.class;
  }
}
