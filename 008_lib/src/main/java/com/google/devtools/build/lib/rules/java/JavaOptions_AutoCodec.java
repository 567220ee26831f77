/*
 * Converts a JavaOptions object to and from a protobuf coded stream, one field at a time, in a
 * single fixed order. serialize writes every field and deserialize reads them back in exactly the
 * same sequence. That shared layout is the only contract between the two methods, so any field
 * that is added, removed or moved must change at the same position in both. Nullable values get a
 * presence boolean first, collections add an int32 count, and enums are stored by ordinal. Labels
 * are handed to the serialization context. deserialize keeps every value in a local and builds the
 * JavaOptions only once all reads have succeeded.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.analysis.config.BuildConfiguration;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.common.options.TriState;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Codec for JavaOptions with no fields of its own, so one instance can handle any number of calls.
 * The shared state lives in the contexts and streams passed to each method.
 */
class JavaOptions_AutoCodec implements ObjectCodec<JavaOptions> {
  /**
   * Writes the fields in the order deserialize reads them. For example, javacOpts of ["-g", null]
   * becomes true (present), 2 (count), true plus the bytes for "-g", and then false for the null
   * element.
   */
  @Override
  public void serialize(
      SerializationContext context, JavaOptions input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Labels get no presence flag here. Whatever null handling they need is left to
    // context.serialize, and deserialize reads them back with context.deserialize at the same
    // position.
    context.serialize(input.javaBase, codedOut);
    context.serialize(input.javaToolchain, codedOut);
    context.serialize(input.hostJavaToolchain, codedOut);
    context.serialize(input.hostJavaBase, codedOut);
    // Lists are written as a presence flag, an element count and then the elements. A null list
    // writes only false, which lets the reader tell a null list apart from an empty one (true, 0).
    if (input.javacOpts != null) {
      codedOut.writeBoolNoTag(true);
      // The count must equal the number of elements the loop below writes, because the reader
      // loops exactly that many times. Any mismatch shifts every later field.
      codedOut.writeInt32NoTag(Iterables.size(input.javacOpts));
      for (String elt : input.javacOpts) {
        // A null string element is written as a single false flag instead of being skipped. This
        // keeps list positions intact, so [a, null, b] is read back with three entries.
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.jvmOpts != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.jvmOpts));
      for (String elt : input.jvmOpts) {
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Primitive booleans cannot be null, so they are written bare with no presence flag. The
    // reader takes each one with a single readBool in the same order.
    codedOut.writeBoolNoTag(input.useIjars);
    codedOut.writeBoolNoTag(input.useSourceIjars);
    codedOut.writeBoolNoTag(input.headerCompilation);
    codedOut.writeBoolNoTag(input.optimizeHeaderCompilationAnnotationProcessing);
    codedOut.writeBoolNoTag(input.javaDeps);
    // Enums are stored by ordinal, not by name. Reordering or inserting constants in
    // JavaClasspathMode changes what an already written number means when it is read back.
    if (input.javaClasspath != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.javaClasspath.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.strictJavaDeps != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.strictJavaDeps.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Optional strings are written as a presence flag and then the asciiOptimized string codec.
    // The reader must use the same codec at this position.
    if (input.fixDepsTool != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.fixDepsTool, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // These two booleans sit between fixDepsTool and javaBuilderTop in the layout, and deserialize
    // reads them at that same point.
    codedOut.writeBoolNoTag(input.explicitJavaTestDeps);
    codedOut.writeBoolNoTag(input.experimentalTestRunner);
    if (input.javaBuilderTop != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.javaBuilderTop, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.singleJarTop != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.singleJarTop, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.genClassTop != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.genClassTop, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.iJarTop != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.iJarTop, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.javaLangtoolsJar != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.javaLangtoolsJar, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.javacBootclasspath != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.javacBootclasspath, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.javacExtdir != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.javacExtdir, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Three Labels in a row, passed straight to the context like the four at the start of the
    // method.
    context.serialize(input.hostJavaLauncher, codedOut);
    context.serialize(input.javaLauncher, codedOut);
    context.serialize(input.proguard, codedOut);
    // Unlike the string lists, Label elements have no per-element flag. Each one goes directly to
    // context.serialize, so how a null element is encoded depends on the context.
    if (input.extraProguardSpecs != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.extraProguardSpecs));
      for (Label elt : input.extraProguardSpecs) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The map is written as a flag, then size(), then each entry as a key (with presence flag)
    // followed by its Label value. Entries are written in entrySet iteration order, which
    // deserialize restores by inserting into a LinkedHashMap.
    if (input.bytecodeOptimizers != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.bytecodeOptimizers.size());
      for (Map.Entry<String, Label> entry : input.bytecodeOptimizers.entrySet()) {
        if (entry.getKey() != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, entry.getKey(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
        context.serialize(entry.getValue(), codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // TriState is also written by ordinal. The reader indexes TriState.values() with it.
    if (input.bundleTranslations != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.bundleTranslations.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // translationTargets and checkedConstraints use the same flag, count and per-element flag
    // layout as javacOpts.
    if (input.translationTargets != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.translationTargets));
      for (String elt : input.translationTargets) {
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.checkedConstraints != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.checkedConstraints));
      for (String elt : input.checkedConstraints) {
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // This is written by ordinal, followed by three bare booleans and then two more
    // ordinal-encoded enums.
    if (input.javaOptimizationMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.javaOptimizationMode.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    codedOut.writeBoolNoTag(input.legacyBazelJavaTest);
    codedOut.writeBoolNoTag(input.strictDepsJavaProtos);
    codedOut.writeBoolNoTag(input.headerCompilationDisableJavacFallback);
    if (input.enforceOneVersion != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.enforceOneVersion.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.importDepsCheckingLevel != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.importDepsCheckingLevel.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // These three bare booleans come just before pluginList, the last field in the layout.
    codedOut.writeBoolNoTag(input.enforceOneVersionOnJavaTests);
    codedOut.writeBoolNoTag(input.allowRuntimeDepsOnNeverLink);
    codedOut.writeBoolNoTag(input.jplPropagateCcLinkParamsStore);
    // pluginList is encoded like extraProguardSpecs: a flag, a count, then each Label through the
    // context with no element flag.
    if (input.pluginList != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.pluginList));
      for (Label elt : input.pluginList) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * Reads fields in exactly the order serialize wrote them, then fills a new JavaOptions.
   * IOException from the stream and SerializationException from nested codecs pass through
   * unchanged.
   */
  @Override
  public JavaOptions deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Label javaBase;
    // The cast relies on the writer having put a Label at this position. A misaligned stream would
    // surface here or in a later read as a ClassCastException or as garbled values.
    javaBase = (Label) context.deserialize(codedIn);
    Label javaToolchain;
    javaToolchain = (Label) context.deserialize(codedIn);
    Label hostJavaToolchain;
    hostJavaToolchain = (Label) context.deserialize(codedIn);
    Label hostJavaBase;
    hostJavaBase = (Label) context.deserialize(codedIn);
    // The list stays null when the presence flag is false, which keeps a null list separate from
    // an empty one.
    List<String> javacOpts = null;
    if (codedIn.readBool()) {
      // ImmutableList.Builder rejects null elements, so the builder is used only until the first
      // null appears. At that point everything built so far is copied into an ArrayList, and that
      // list takes the rest. For example, with [a, null, b], "a" goes into the builder, the null
      // creates the fallback [a], and then null and b are appended to it.
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<String>();
      // If the count is zero or negative, the loop does not run and the result is an empty
      // ImmutableList.
      int nbuilder = codedIn.readInt32();
      List<String> fallbackBuilder = null;
      for (int i = 0; i < nbuilder; i++) {
        String elt = null;
        if (codedIn.readBool()) {
          elt = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (elt == null) {
          if (fallbackBuilder == null) {
            fallbackBuilder = new ArrayList<String>(builder.build());
          }
        }
        if (fallbackBuilder == null) {
          builder.add(elt);
        } else {
          fallbackBuilder.add(elt);
        }
      }
      // With no nulls the result is an ImmutableList. Otherwise it is an unmodifiable view over
      // the ArrayList. Either way, callers cannot modify the list.
      javacOpts =
          fallbackBuilder == null ? builder.build() : Collections.unmodifiableList(fallbackBuilder);
    }
    List<String> jvmOpts = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<String>();
      int nbuilder = codedIn.readInt32();
      List<String> fallbackBuilder = null;
      for (int i = 0; i < nbuilder; i++) {
        String elt = null;
        if (codedIn.readBool()) {
          elt = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (elt == null) {
          if (fallbackBuilder == null) {
            fallbackBuilder = new ArrayList<String>(builder.build());
          }
        }
        if (fallbackBuilder == null) {
          builder.add(elt);
        } else {
          fallbackBuilder.add(elt);
        }
      }
      jvmOpts =
          fallbackBuilder == null ? builder.build() : Collections.unmodifiableList(fallbackBuilder);
    }
    // Bare booleans are read with no presence flag, matching the five writeBoolNoTag calls at the
    // same point in serialize.
    boolean useIjars;
    useIjars = codedIn.readBool();
    boolean useSourceIjars;
    useSourceIjars = codedIn.readBool();
    boolean headerCompilation;
    headerCompilation = codedIn.readBool();
    boolean optimizeHeaderCompilationAnnotationProcessing;
    optimizeHeaderCompilationAnnotationProcessing = codedIn.readBool();
    boolean javaDeps;
    javaDeps = codedIn.readBool();
    JavaConfiguration.JavaClasspathMode javaClasspath = null;
    if (codedIn.readBool()) {
      int serializedEnumOrdinal = codedIn.readInt32();
      // The ordinal indexes values() directly. A number outside the enum's range throws
      // ArrayIndexOutOfBoundsException instead of returning null.
      javaClasspath = JavaConfiguration.JavaClasspathMode.values()[serializedEnumOrdinal];
    }
    BuildConfiguration.StrictDepsMode strictJavaDeps = null;
    if (codedIn.readBool()) {
      int serializedEnumOrdinal = codedIn.readInt32();
      strictJavaDeps = BuildConfiguration.StrictDepsMode.values()[serializedEnumOrdinal];
    }
    String fixDepsTool = null;
    if (codedIn.readBool()) {
      // An absent flag leaves the string null. Otherwise the same asciiOptimized codec that wrote
      // it reads it back.
      fixDepsTool = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    boolean explicitJavaTestDeps;
    explicitJavaTestDeps = codedIn.readBool();
    boolean experimentalTestRunner;
    experimentalTestRunner = codedIn.readBool();
    // The next seven optional strings share one pattern: a flag, then the string codec. Their
    // order must match serialize exactly.
    String javaBuilderTop = null;
    if (codedIn.readBool()) {
      javaBuilderTop = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String singleJarTop = null;
    if (codedIn.readBool()) {
      singleJarTop = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String genClassTop = null;
    if (codedIn.readBool()) {
      genClassTop = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String iJarTop = null;
    if (codedIn.readBool()) {
      iJarTop = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String javaLangtoolsJar = null;
    if (codedIn.readBool()) {
      javaLangtoolsJar = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String javacBootclasspath = null;
    if (codedIn.readBool()) {
      javacBootclasspath = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String javacExtdir = null;
    if (codedIn.readBool()) {
      javacExtdir = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    Label hostJavaLauncher;
    // These are read with no flag, mirroring the bare context.serialize calls for the launcher and
    // proguard labels.
    hostJavaLauncher = (Label) context.deserialize(codedIn);
    Label javaLauncher;
    javaLauncher = (Label) context.deserialize(codedIn);
    Label proguard;
    proguard = (Label) context.deserialize(codedIn);
    List<Label> extraProguardSpecs = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Label> builder = new ImmutableList.Builder<Label>();
      int nbuilder = codedIn.readInt32();
      List<Label> fallbackBuilder = null;
      for (int i = 0; i < nbuilder; i++) {
        // Elements come straight from the context with no flag. The null check after it still
        // decides whether the switch to the ArrayList fallback happens.
        Label elt = (Label) context.deserialize(codedIn);
        if (elt == null) {
          if (fallbackBuilder == null) {
            fallbackBuilder = new ArrayList<Label>(builder.build());
          }
        }
        if (fallbackBuilder == null) {
          builder.add(elt);
        } else {
          fallbackBuilder.add(elt);
        }
      }
      extraProguardSpecs =
          fallbackBuilder == null ? builder.build() : Collections.unmodifiableList(fallbackBuilder);
    }
    Map<String, Label> bytecodeOptimizers = null;
    if (codedIn.readBool()) {
      // A LinkedHashMap keeps insertion order, so iteration follows the writer's entry order. A
      // repeated key would overwrite the earlier value and leave fewer entries than the count.
      // Unlike the lists, this map is returned without an unmodifiable wrapper.
      LinkedHashMap<String, Label> builder = new LinkedHashMap<String, Label>();
      int size = codedIn.readInt32();
      for (int i = 0; i < size; i++) {
        String key = null;
        // The key is null when its flag is false. LinkedHashMap accepts one null key, so that
        // entry can still be stored.
        if (codedIn.readBool()) {
          key = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        Label value = null;
        value = (Label) context.deserialize(codedIn);
        builder.put(key, value);
      }
      bytecodeOptimizers = builder;
    }
    TriState bundleTranslations = null;
    if (codedIn.readBool()) {
      int serializedEnumOrdinal = codedIn.readInt32();
      // Reads the TriState ordinal written by serialize. It follows the same range rule as the
      // other enums.
      bundleTranslations = TriState.values()[serializedEnumOrdinal];
    }
    // Same fallback scheme as javacOpts: an ImmutableList if there are no nulls, otherwise an
    // unmodifiable ArrayList holding them.
    List<String> translationTargets = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<String>();
      int nbuilder = codedIn.readInt32();
      List<String> fallbackBuilder = null;
      for (int i = 0; i < nbuilder; i++) {
        String elt = null;
        if (codedIn.readBool()) {
          elt = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (elt == null) {
          if (fallbackBuilder == null) {
            fallbackBuilder = new ArrayList<String>(builder.build());
          }
        }
        if (fallbackBuilder == null) {
          builder.add(elt);
        } else {
          fallbackBuilder.add(elt);
        }
      }
      translationTargets =
          fallbackBuilder == null ? builder.build() : Collections.unmodifiableList(fallbackBuilder);
    }
    List<String> checkedConstraints = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<String>();
      int nbuilder = codedIn.readInt32();
      List<String> fallbackBuilder = null;
      for (int i = 0; i < nbuilder; i++) {
        String elt = null;
        if (codedIn.readBool()) {
          elt = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (elt == null) {
          if (fallbackBuilder == null) {
            fallbackBuilder = new ArrayList<String>(builder.build());
          }
        }
        if (fallbackBuilder == null) {
          builder.add(elt);
        } else {
          fallbackBuilder.add(elt);
        }
      }
      checkedConstraints =
          fallbackBuilder == null ? builder.build() : Collections.unmodifiableList(fallbackBuilder);
    }
    JavaConfiguration.JavaOptimizationMode javaOptimizationMode = null;
    if (codedIn.readBool()) {
      int serializedEnumOrdinal = codedIn.readInt32();
      // Reads the optimization mode by ordinal. Its position right after checkedConstraints
      // matches the writer.
      javaOptimizationMode = JavaConfiguration.JavaOptimizationMode.values()[serializedEnumOrdinal];
    }
    boolean legacyBazelJavaTest;
    legacyBazelJavaTest = codedIn.readBool();
    boolean strictDepsJavaProtos;
    strictDepsJavaProtos = codedIn.readBool();
    boolean headerCompilationDisableJavacFallback;
    headerCompilationDisableJavacFallback = codedIn.readBool();
    JavaConfiguration.OneVersionEnforcementLevel enforceOneVersion = null;
    if (codedIn.readBool()) {
      int serializedEnumOrdinal = codedIn.readInt32();
      // OneVersionEnforcementLevel is decoded from its ordinal, with the same out-of-range
      // behavior as the other enums.
      enforceOneVersion =
          JavaConfiguration.OneVersionEnforcementLevel.values()[serializedEnumOrdinal];
    }
    JavaConfiguration.ImportDepsCheckingLevel importDepsCheckingLevel = null;
    if (codedIn.readBool()) {
      int serializedEnumOrdinal = codedIn.readInt32();
      // The import-deps checking level is decoded the same way, and three bare booleans follow it.
      importDepsCheckingLevel =
          JavaConfiguration.ImportDepsCheckingLevel.values()[serializedEnumOrdinal];
    }
    boolean enforceOneVersionOnJavaTests;
    enforceOneVersionOnJavaTests = codedIn.readBool();
    boolean allowRuntimeDepsOnNeverLink;
    allowRuntimeDepsOnNeverLink = codedIn.readBool();
    boolean jplPropagateCcLinkParamsStore;
    jplPropagateCcLinkParamsStore = codedIn.readBool();
    // This is the last field in the stream, so any bytes the writer adds after it would need a
    // matching read here.
    List<Label> pluginList = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Label> builder = new ImmutableList.Builder<Label>();
      int nbuilder = codedIn.readInt32();
      List<Label> fallbackBuilder = null;
      for (int i = 0; i < nbuilder; i++) {
        Label elt = (Label) context.deserialize(codedIn);
        if (elt == null) {
          if (fallbackBuilder == null) {
            fallbackBuilder = new ArrayList<Label>(builder.build());
          }
        }
        if (fallbackBuilder == null) {
          builder.add(elt);
        } else {
          fallbackBuilder.add(elt);
        }
      }
      pluginList =
          fallbackBuilder == null ? builder.build() : Collections.unmodifiableList(fallbackBuilder);
    }
    // The object is built only after every read succeeds, so a failed read throws before any
    // JavaOptions exists. The instance comes from the no-argument constructor, and each field is
    // then assigned directly.
    JavaOptions result = new JavaOptions();
    result.javaBase = javaBase;
    result.javaToolchain = javaToolchain;
    result.hostJavaToolchain = hostJavaToolchain;
    result.hostJavaBase = hostJavaBase;
    result.javacOpts = javacOpts;
    result.jvmOpts = jvmOpts;
    result.useIjars = useIjars;
    result.useSourceIjars = useSourceIjars;
    result.headerCompilation = headerCompilation;
    result.optimizeHeaderCompilationAnnotationProcessing =
        optimizeHeaderCompilationAnnotationProcessing;
    result.javaDeps = javaDeps;
    result.javaClasspath = javaClasspath;
    result.strictJavaDeps = strictJavaDeps;
    result.fixDepsTool = fixDepsTool;
    result.explicitJavaTestDeps = explicitJavaTestDeps;
    result.experimentalTestRunner = experimentalTestRunner;
    result.javaBuilderTop = javaBuilderTop;
    result.singleJarTop = singleJarTop;
    result.genClassTop = genClassTop;
    result.iJarTop = iJarTop;
    result.javaLangtoolsJar = javaLangtoolsJar;
    result.javacBootclasspath = javacBootclasspath;
    result.javacExtdir = javacExtdir;
    result.hostJavaLauncher = hostJavaLauncher;
    result.javaLauncher = javaLauncher;
    result.proguard = proguard;
    result.extraProguardSpecs = extraProguardSpecs;
    result.bytecodeOptimizers = bytecodeOptimizers;
    result.bundleTranslations = bundleTranslations;
    result.translationTargets = translationTargets;
    result.checkedConstraints = checkedConstraints;
    result.javaOptimizationMode = javaOptimizationMode;
    result.legacyBazelJavaTest = legacyBazelJavaTest;
    result.strictDepsJavaProtos = strictDepsJavaProtos;
    result.headerCompilationDisableJavacFallback = headerCompilationDisableJavacFallback;
    result.enforceOneVersion = enforceOneVersion;
    result.importDepsCheckingLevel = importDepsCheckingLevel;
    result.enforceOneVersionOnJavaTests = enforceOneVersionOnJavaTests;
    result.allowRuntimeDepsOnNeverLink = allowRuntimeDepsOnNeverLink;
    result.jplPropagateCcLinkParamsStore = jplPropagateCcLinkParamsStore;
    result.pluginList = pluginList;
    return result;
  }

  /**
   * Reports JavaOptions as the type this codec encodes and decodes.
   */
  @Override
  public Class<JavaOptions> getEncodedClass() {
    return JavaOptions.class;
  }
}
