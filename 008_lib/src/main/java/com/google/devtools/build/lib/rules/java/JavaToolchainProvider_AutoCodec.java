/*
 * Converts a JavaToolchainProvider to a byte stream and back, for the serialization framework's
 * ObjectCodec interface. The constructor finds the memory offset of each of the provider's
 * twenty-one fields once. serialize uses those offsets to read the fields straight from an
 * instance, without getters, and writes them in one fixed order. deserialize reads the same
 * sequence back into locals and builds a new provider through its public constructor. Nullable
 * collections carry a leading presence boolean. Most other object fields are passed to the
 * SerializationContext, and both booleans are written as raw bools.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.FilesToRunProvider;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Map;

/**
 * The codec holds no mutable state after construction, so one instance can encode and decode any
 * number of providers.
 */
class JavaToolchainProvider_AutoCodec implements ObjectCodec<JavaToolchainProvider> {
  /**
   * Each offset locates one field inside a JavaToolchainProvider object, so serialize can read
   * private fields without accessors.
   */
  private final long label_offset;
  private final long bootclasspath_offset;
  private final long extclasspath_offset;
  private final long javac_offset;
  private final long tools_offset;
  private final long javaBuilder_offset;
  private final long headerCompiler_offset;
  private final long forciblyDisableHeaderCompilation_offset;
  private final long singleJar_offset;
  private final long oneVersion_offset;
  private final long oneVersionWhitelist_offset;
  private final long genClass_offset;
  private final long resourceJarBuilder_offset;
  private final long timezoneData_offset;
  private final long ijar_offset;
  private final long compatibleJavacOptions_offset;
  private final long javacOptions_offset;
  private final long jvmOptions_offset;
  private final long javacSupportsWorkers_offset;
  private final long packageConfiguration_offset;
  private final long javaSemantics_offset;
  /**
   * The offsets are resolved eagerly. If a field is renamed or removed in JavaToolchainProvider,
   * creating the codec fails with an IllegalStateException that wraps the NoSuchFieldException,
   * rather than failing later in the middle of a stream.
   */
  JavaToolchainProvider_AutoCodec() {
    try {
      label_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("label"));
    }
    catch (NoSuchFieldException e) {
      // A missing field is treated as a mismatch between this codec and the provider class, not as
      // a recoverable condition.
      throw new IllegalStateException(e);
    }
    try {
      bootclasspath_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("bootclasspath"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      extclasspath_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("extclasspath"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javac_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("javac"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      tools_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("tools"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javaBuilder_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("javaBuilder"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      headerCompiler_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("headerCompiler"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // This boolean field gets an offset like the object fields, but serialize reads it with
      // getBoolean instead of getObject.
      forciblyDisableHeaderCompilation_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("forciblyDisableHeaderCompilation"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      singleJar_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("singleJar"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      oneVersion_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("oneVersion"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      oneVersionWhitelist_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("oneVersionWhitelist"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      genClass_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("genClass"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      resourceJarBuilder_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("resourceJarBuilder"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      timezoneData_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("timezoneData"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ijar_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("ijar"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compatibleJavacOptions_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("compatibleJavacOptions"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javacOptions_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("javacOptions"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      jvmOptions_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("jvmOptions"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javacSupportsWorkers_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("javacSupportsWorkers"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      packageConfiguration_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("packageConfiguration"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javaSemantics_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("javaSemantics"));
    }
    catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  /**
   * The output has no field tags, so field boundaries exist only through this exact order. Any
   * change to the order here must be made identically in deserialize, or every later field will be
   * read from the wrong bytes.
   */
  @Override
  @SuppressWarnings("unchecked") // for casts of private fields
  public void serialize(SerializationContext context, JavaToolchainProvider input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // The label is handed to the context with no presence flag of its own, so any null handling is
    // up to the context's encoding.
    Label label = (Label) UnsafeProvider.getInstance().getObject(input, label_offset);
    context.serialize(label, codedOut);
    // A nested set is written as a presence flag followed by the NestedSetCodec payload. For
    // example, a null bootclasspath becomes a single false bool and nothing else.
    NestedSet<Artifact> bootclasspath = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, bootclasspath_offset);
    if (bootclasspath != null) {
      codedOut.writeBoolNoTag(true);
      // A fresh NestedSetCodec is created for each nested-set field and used only for this one
      // write.
      NestedSetCodec<Artifact> relevantCodec20 = (NestedSetCodec<Artifact>) new NestedSetCodec<Artifact>();
      relevantCodec20.serialize(context, bootclasspath, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> extclasspath = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, extclasspath_offset);
    if (extclasspath != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> relevantCodec21 = (NestedSetCodec<Artifact>) new NestedSetCodec<Artifact>();
      relevantCodec21.serialize(context, extclasspath, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Single Artifact and FilesToRunProvider fields all go through the context, which chooses how
    // to encode them. No extra flag is written here.
    Artifact javac = (Artifact) UnsafeProvider.getInstance().getObject(input, javac_offset);
    context.serialize(javac, codedOut);
    NestedSet<Artifact> tools = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, tools_offset);
    if (tools != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> relevantCodec22 = (NestedSetCodec<Artifact>) new NestedSetCodec<Artifact>();
      relevantCodec22.serialize(context, tools, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    FilesToRunProvider javaBuilder = (FilesToRunProvider) UnsafeProvider.getInstance().getObject(input, javaBuilder_offset);
    context.serialize(javaBuilder, codedOut);
    Artifact headerCompiler = (Artifact) UnsafeProvider.getInstance().getObject(input, headerCompiler_offset);
    context.serialize(headerCompiler, codedOut);
    // Primitive booleans can't be null, so they are written directly with no presence flag. On the
    // read side they are consumed with a plain readBool at the same position.
    boolean forciblyDisableHeaderCompilation = UnsafeProvider.getInstance().getBoolean(input, forciblyDisableHeaderCompilation_offset);
    codedOut.writeBoolNoTag(forciblyDisableHeaderCompilation);
    Artifact singleJar = (Artifact) UnsafeProvider.getInstance().getObject(input, singleJar_offset);
    context.serialize(singleJar, codedOut);
    Artifact oneVersion = (Artifact) UnsafeProvider.getInstance().getObject(input, oneVersion_offset);
    context.serialize(oneVersion, codedOut);
    Artifact oneVersionWhitelist = (Artifact) UnsafeProvider.getInstance().getObject(input, oneVersionWhitelist_offset);
    context.serialize(oneVersionWhitelist, codedOut);
    Artifact genClass = (Artifact) UnsafeProvider.getInstance().getObject(input, genClass_offset);
    context.serialize(genClass, codedOut);
    Artifact resourceJarBuilder = (Artifact) UnsafeProvider.getInstance().getObject(input, resourceJarBuilder_offset);
    context.serialize(resourceJarBuilder, codedOut);
    Artifact timezoneData = (Artifact) UnsafeProvider.getInstance().getObject(input, timezoneData_offset);
    context.serialize(timezoneData, codedOut);
    FilesToRunProvider ijar = (FilesToRunProvider) UnsafeProvider.getInstance().getObject(input, ijar_offset);
    context.serialize(ijar, codedOut);
    // Layout: a presence flag, then the number of key-value pairs, then each pair. size() counts
    // pairs, not distinct keys, so a key with two values, for example a key mapped to "8" and "9",
    // contributes 2 to the count and appears twice.
    ImmutableListMultimap<String, String> compatibleJavacOptions = (ImmutableListMultimap<String, String>) UnsafeProvider.getInstance().getObject(input, compatibleJavacOptions_offset);
    if (compatibleJavacOptions != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(compatibleJavacOptions.size());
      // entries() yields pairs in the multimap's iteration order. deserialize re-inserts them in
      // that order, so the order of values under each key survives the round trip.
      for (Map.Entry<String, String> entry26 : (Iterable<Map.Entry<String, String>>) compatibleJavacOptions.entries()) {
        // Each key and each value carries its own presence bool before the string bytes, written
        // through the ASCII-optimized string codec.
        if (entry26.getKey() != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, (String) entry26.getKey(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
        if (entry26.getValue() != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, (String) entry26.getValue(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // A string list is written as a presence flag, the element count, then each element with its
    // own presence flag. For example, a list holding one option becomes true, 1, true, and then
    // the encoded string.
    ImmutableList<String> javacOptions = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, javacOptions_offset);
    if (javacOptions != null) {
      codedOut.writeBoolNoTag(true);
      // The count must precede the elements because the reader uses it as its loop bound. There is
      // no end marker.
      codedOut.writeInt32NoTag(Iterables.size(javacOptions));
      for (String elt27 : (Iterable<String>) javacOptions) {
        if (elt27 != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, (String) elt27, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // jvmOptions uses the same layout as javacOptions, so the two lists appear back to back in the
    // stream.
    ImmutableList<String> jvmOptions = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, jvmOptions_offset);
    if (jvmOptions != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(jvmOptions));
      for (String elt28 : (Iterable<String>) jvmOptions) {
        if (elt28 != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, (String) elt28, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The second raw boolean sits between jvmOptions and packageConfiguration. deserialize reads
    // it at exactly this point.
    boolean javacSupportsWorkers = UnsafeProvider.getInstance().getBoolean(input, javacSupportsWorkers_offset);
    codedOut.writeBoolNoTag(javacSupportsWorkers);
    // Package configurations get a list presence flag and a count. Unlike the string lists, each
    // element is passed to the context with no per-element flag.
    ImmutableList<JavaPackageConfigurationProvider> packageConfiguration = (ImmutableList<JavaPackageConfigurationProvider>) UnsafeProvider.getInstance().getObject(input, packageConfiguration_offset);
    if (packageConfiguration != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(packageConfiguration));
      for (JavaPackageConfigurationProvider elt29 : (Iterable<JavaPackageConfigurationProvider>)packageConfiguration) {
        context.serialize(elt29, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // javaSemantics is written last, so it is also the final value deserialize reads before
    // constructing the provider.
    JavaSemantics javaSemantics = (JavaSemantics) UnsafeProvider.getInstance().getObject(input, javaSemantics_offset);
    context.serialize(javaSemantics, codedOut);
  }

  /**
   * The reads mirror serialize step for step. Values are collected into locals, and the object is
   * created only at the end through the constructor, not by writing fields through offsets. A
   * stream cut short fails in a read call before any provider exists.
   */
  @Override
  public JavaToolchainProvider deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Label label;
    label = (Label) context.deserialize(codedIn);
    // When the presence flag is false, the local stays null, so a null field round-trips as null
    // rather than as an empty set.
    NestedSet<Artifact> bootclasspath = null;
    if (codedIn.readBool()) {
      // This mirrors the write side: a new NestedSetCodec reads back the payload that was written
      // right after the true flag.
      NestedSetCodec<Artifact> relevantCodec0 = (NestedSetCodec<Artifact>) new NestedSetCodec<Artifact>();
      bootclasspath = (NestedSet<Artifact>) relevantCodec0.deserialize(context, codedIn);
    }
    NestedSet<Artifact> extclasspath = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> relevantCodec1 = (NestedSetCodec<Artifact>) new NestedSetCodec<Artifact>();
      extclasspath = (NestedSet<Artifact>) relevantCodec1.deserialize(context, codedIn);
    }
    Artifact javac;
    javac = (Artifact) context.deserialize(codedIn);
    NestedSet<Artifact> tools = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> relevantCodec2 = (NestedSetCodec<Artifact>) new NestedSetCodec<Artifact>();
      tools = (NestedSet<Artifact>) relevantCodec2.deserialize(context, codedIn);
    }
    FilesToRunProvider javaBuilder;
    javaBuilder = (FilesToRunProvider) context.deserialize(codedIn);
    Artifact headerCompiler;
    headerCompiler = (Artifact) context.deserialize(codedIn);
    boolean forciblyDisableHeaderCompilation;
    forciblyDisableHeaderCompilation = codedIn.readBool();
    Artifact singleJar;
    singleJar = (Artifact) context.deserialize(codedIn);
    Artifact oneVersion;
    oneVersion = (Artifact) context.deserialize(codedIn);
    Artifact oneVersionWhitelist;
    oneVersionWhitelist = (Artifact) context.deserialize(codedIn);
    Artifact genClass;
    genClass = (Artifact) context.deserialize(codedIn);
    Artifact resourceJarBuilder;
    resourceJarBuilder = (Artifact) context.deserialize(codedIn);
    Artifact timezoneData;
    timezoneData = (Artifact) context.deserialize(codedIn);
    FilesToRunProvider ijar;
    ijar = (FilesToRunProvider) context.deserialize(codedIn);
    // Null and empty are kept apart. A false flag leaves null, while a true flag followed by a
    // count of 0 builds an empty multimap.
    ImmutableListMultimap<String, String> compatibleJavacOptions = null;
    if (codedIn.readBool()) {
      ImmutableListMultimap.Builder<String, String> builder30 = (ImmutableListMultimap.Builder<String, String>)new ImmutableListMultimap.Builder<String, String>();
      String buildTarget31 = null;
      String buildTarget32 = null;
      // The loop runs count times. With a count of 0, no entries are read and the builder produces
      // an empty multimap.
      int count33 = codedIn.readInt32();
      for (int i34 = 0; i34 < count33; i34++) {
        // Both holders are reset on every pass, so a key or value is never carried over from the
        // previous entry.
        buildTarget31 = null;
        if (codedIn.readBool()) {
          buildTarget31 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        buildTarget32 = null;
        if (codedIn.readBool()) {
          buildTarget32 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        // Pairs are added in stream order. The builder keeps the insertion order, which matches
        // the entries() order used when writing.
        builder30.put(buildTarget31, buildTarget32);
      }
      compatibleJavacOptions = (ImmutableListMultimap<String, String>) builder30.build();
    }
    ImmutableList<String> javacOptions = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder35 = (ImmutableList.Builder<String>)new ImmutableList.Builder<String>();
      String buildTarget36 = null;
      // The count read here is the Iterables.size value that serialize wrote just after the
      // presence flag.
      int count37 = codedIn.readInt32();
      for (int i38 = 0; i38 < count37; i38++) {
        // The holder is cleared before each element so that it takes only the value read in this
        // pass.
        buildTarget36 = null;
        if (codedIn.readBool()) {
          buildTarget36 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder35.add(buildTarget36);
      }
      // build() yields an immutable list in the same element order the strings were written.
      javacOptions = (ImmutableList<String>) builder35.build();
    }
    ImmutableList<String> jvmOptions = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder39 = (ImmutableList.Builder<String>)new ImmutableList.Builder<String>();
      String buildTarget40 = null;
      int count41 = codedIn.readInt32();
      for (int i42 = 0; i42 < count41; i42++) {
        buildTarget40 = null;
        if (codedIn.readBool()) {
          buildTarget40 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder39.add(buildTarget40);
      }
      jvmOptions = (ImmutableList<String>) builder39.build();
    }
    boolean javacSupportsWorkers;
    // This read must sit here, between the jvmOptions list and the packageConfiguration list, to
    // match the write order.
    javacSupportsWorkers = codedIn.readBool();
    ImmutableList<JavaPackageConfigurationProvider> packageConfiguration = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<JavaPackageConfigurationProvider> builder43 = (ImmutableList.Builder<JavaPackageConfigurationProvider>)new ImmutableList.Builder<JavaPackageConfigurationProvider>();
      JavaPackageConfigurationProvider buildTarget44 = null;
      int count45 = codedIn.readInt32();
      for (int i46 = 0; i46 < count45; i46++) {
        // There is no per-element presence flag to read here, because serialize wrote each
        // configuration straight through the context.
        buildTarget44 = (JavaPackageConfigurationProvider) context.deserialize(codedIn);
        builder43.add(buildTarget44);
      }
      packageConfiguration = (ImmutableList<JavaPackageConfigurationProvider>) builder43.build();
    }
    JavaSemantics javaSemantics;
    javaSemantics = (JavaSemantics) context.deserialize(codedIn);
    // The arguments must follow the constructor's parameter order. Many of them share the type
    // Artifact, so swapping two of them still compiles but silently exchanges their values.
    return new JavaToolchainProvider(label, bootclasspath, extclasspath, javac, tools, javaBuilder, headerCompiler, forciblyDisableHeaderCompilation, singleJar, oneVersion, oneVersionWhitelist, genClass, resourceJarBuilder, timezoneData, ijar, compatibleJavacOptions, javacOptions, jvmOptions, javacSupportsWorkers, packageConfiguration, javaSemantics);
  }

  /**
   * Names the exact class this codec encodes and decodes.
   */
  @Override
  public Class<JavaToolchainProvider> getEncodedClass() {
    return JavaToolchainProvider.class;
  }
}
