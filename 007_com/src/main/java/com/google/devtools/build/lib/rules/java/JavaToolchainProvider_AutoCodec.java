/*
 * Converts a JavaToolchainProvider to and from a byte stream for the skyframe serialization layer
 * by copying its 29 fields in one fixed order. The constructor looks up the memory offset of each
 * field once through reflection. serialize then reads the fields straight from the instance at
 * those offsets and writes them one after another. deserialize reads them back in the same order
 * and hands them to the provider's constructor. Object-valued fields go through the serialization
 * context, which encodes each with its own codec, while the four boolean fields are written
 * directly as bare bools.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.FilesToRunProvider;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * The only state is the offsets, which are final, set once in the constructor and afterwards only
 * read by serialize.
 */
class JavaToolchainProvider_AutoCodec implements ObjectCodec<JavaToolchainProvider> {

  /**
   * Each *_offset field holds the position of the same-named JavaToolchainProvider field inside an
   * instance, as returned by objectFieldOffset. An offset only has meaning for the class it was
   * looked up on, and here it is only ever applied to JavaToolchainProvider inputs.
   */
  private final long label_offset;
  private final long bootclasspath_offset;
  private final long tools_offset;
  private final long javaBuilder_offset;
  private final long headerCompiler_offset;
  private final long headerCompilerDirect_offset;
  private final long androidLint_offset;
  private final long jspecifyInfo_offset;
  private final long headerCompilerBuiltinProcessors_offset;
  private final long reducedClasspathIncompatibleProcessors_offset;
  /**
   * Offset of a primitive boolean field, so serialize must read it with getBoolean; reading it
   * with getObject would treat the raw bits as a reference.
   */
  private final long forciblyDisableHeaderCompilation_offset;
  private final long singleJar_offset;
  private final long oneVersion_offset;
  private final long oneVersionAllowlist_offset;
  private final long genClass_offset;
  private final long resourceJarBuilder_offset;
  private final long timezoneData_offset;
  private final long ijar_offset;
  private final long compatibleJavacOptions_offset;
  private final long javacOptions_offset;
  private final long jvmOptions_offset;
  /**
   * This and the next two offsets point at boolean fields as well, which serialize reads with
   * getBoolean and writes as bare bools.
   */
  private final long javacSupportsWorkers_offset;
  private final long javacSupportsMultiplexWorkers_offset;
  private final long javacSupportsWorkerCancellation_offset;
  private final long packageConfiguration_offset;
  private final long jacocoRunner_offset;
  private final long proguardAllowlister_offset;
  private final long javaSemantics_offset;
  private final long javaRuntime_offset;

  /**
   * Resolves all 29 offsets eagerly, so a renamed or removed field fails here when the codec is
   * created rather than midway through a serialize call. getDeclaredField only searches fields
   * declared by JavaToolchainProvider itself, so a field moved into a superclass would also fail
   * here.
   */
  JavaToolchainProvider_AutoCodec() {
    try {
      label_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("label"));
    } catch (NoSuchFieldException e) {
      // A missing field means a name string here no longer matches the provider class. The codec
      // cannot work around that, so the checked exception is rethrown as an unchecked one.
      throw new IllegalStateException(e);
    }
    try {
      bootclasspath_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("bootclasspath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      tools_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("tools"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javaBuilder_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("javaBuilder"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      headerCompiler_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("headerCompiler"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      headerCompilerDirect_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("headerCompilerDirect"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      androidLint_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("androidLint"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      jspecifyInfo_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("jspecifyInfo"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      headerCompilerBuiltinProcessors_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("headerCompilerBuiltinProcessors"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      reducedClasspathIncompatibleProcessors_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("reducedClasspathIncompatibleProcessors"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      forciblyDisableHeaderCompilation_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("forciblyDisableHeaderCompilation"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      singleJar_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("singleJar"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      oneVersion_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("oneVersion"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      oneVersionAllowlist_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("oneVersionAllowlist"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      genClass_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("genClass"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      resourceJarBuilder_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("resourceJarBuilder"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      timezoneData_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("timezoneData"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ijar_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("ijar"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compatibleJavacOptions_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("compatibleJavacOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javacOptions_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("javacOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      jvmOptions_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("jvmOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javacSupportsWorkers_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("javacSupportsWorkers"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javacSupportsMultiplexWorkers_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("javacSupportsMultiplexWorkers"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javacSupportsWorkerCancellation_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("javacSupportsWorkerCancellation"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      packageConfiguration_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("packageConfiguration"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      jacocoRunner_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("jacocoRunner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      proguardAllowlister_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("proguardAllowlister"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javaSemantics_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("javaSemantics"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javaRuntime_offset =
          UnsafeProvider.getInstance().objectFieldOffset(JavaToolchainProvider.class.getDeclaredField("javaRuntime"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The stream carries no field names or tags, only values in sequence, so this write order must
   * equal deserialize's read order. For example, if the tools write were dropped, deserialize
   * would decode the javaBuilder bytes as tools, and every later value would shift by one.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void serialize(SerializationContext context, JavaToolchainProvider input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
      // The value is read directly at its offset, which reaches private final fields without
      // calling any accessor, so the raw stored value is what gets written.
      Label label = (Label) UnsafeProvider.getInstance().getObject(input, label_offset);
      context.serialize(label, codedOut);
      BootClassPathInfo bootclasspath = (BootClassPathInfo) UnsafeProvider.getInstance().getObject(input, bootclasspath_offset);
      context.serialize(bootclasspath, codedOut);
      // The cast to NestedSet<Artifact> is unchecked because generics are erased at run time, and
      // the method-level annotation suppresses that warning for every generic cast here.
      NestedSet<Artifact> tools = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, tools_offset);
      context.serialize(tools, codedOut);
      // javaBuilder, headerCompiler and headerCompilerDirect hold JavaToolchainTool values, which
      // the context encodes with their own codec, such as JavaToolchainTool_AutoCodec, nesting
      // their bytes at this point in the stream.
      JavaToolchainTool javaBuilder = (JavaToolchainTool) UnsafeProvider.getInstance().getObject(input, javaBuilder_offset);
      context.serialize(javaBuilder, codedOut);
      JavaToolchainTool headerCompiler = (JavaToolchainTool) UnsafeProvider.getInstance().getObject(input, headerCompiler_offset);
      context.serialize(headerCompiler, codedOut);
      JavaToolchainTool headerCompilerDirect = (JavaToolchainTool) UnsafeProvider.getInstance().getObject(input, headerCompilerDirect_offset);
      context.serialize(headerCompilerDirect, codedOut);
      AndroidLintTool androidLint = (AndroidLintTool) UnsafeProvider.getInstance().getObject(input, androidLint_offset);
      context.serialize(androidLint, codedOut);
      // JspecifyInfo is a nested type of the provider, but it is still serialized through the
      // context like any other object field, not inlined field by field.
      JavaToolchainProvider.JspecifyInfo jspecifyInfo = (JavaToolchainProvider.JspecifyInfo) UnsafeProvider.getInstance().getObject(input, jspecifyInfo_offset);
      context.serialize(jspecifyInfo, codedOut);
      ImmutableSet<String> headerCompilerBuiltinProcessors = (ImmutableSet<String>) UnsafeProvider.getInstance().getObject(input, headerCompilerBuiltinProcessors_offset);
      context.serialize(headerCompilerBuiltinProcessors, codedOut);
      ImmutableSet<String> reducedClasspathIncompatibleProcessors = (ImmutableSet<String>) UnsafeProvider.getInstance().getObject(input, reducedClasspathIncompatibleProcessors_offset);
      context.serialize(reducedClasspathIncompatibleProcessors, codedOut);
      // Booleans skip the context and are written as a bare varint of 0 or 1, one byte each.
      // deserialize reads them back with readBool at the same position.
      boolean forciblyDisableHeaderCompilation = UnsafeProvider.getInstance().getBoolean(input, forciblyDisableHeaderCompilation_offset);
      codedOut.writeBoolNoTag(forciblyDisableHeaderCompilation);
      // The six Artifact fields from singleJar to timezoneData share a type, so swapping two of
      // them here would still compile but would silently exchange their values on the way back.
      Artifact singleJar = (Artifact) UnsafeProvider.getInstance().getObject(input, singleJar_offset);
      context.serialize(singleJar, codedOut);
      Artifact oneVersion = (Artifact) UnsafeProvider.getInstance().getObject(input, oneVersion_offset);
      context.serialize(oneVersion, codedOut);
      Artifact oneVersionAllowlist = (Artifact) UnsafeProvider.getInstance().getObject(input, oneVersionAllowlist_offset);
      context.serialize(oneVersionAllowlist, codedOut);
      Artifact genClass = (Artifact) UnsafeProvider.getInstance().getObject(input, genClass_offset);
      context.serialize(genClass, codedOut);
      Artifact resourceJarBuilder = (Artifact) UnsafeProvider.getInstance().getObject(input, resourceJarBuilder_offset);
      context.serialize(resourceJarBuilder, codedOut);
      Artifact timezoneData = (Artifact) UnsafeProvider.getInstance().getObject(input, timezoneData_offset);
      context.serialize(timezoneData, codedOut);
      // ijar, and later jacocoRunner and proguardAllowlister, are FilesToRunProvider values,
      // likewise encoded by the context.
      FilesToRunProvider ijar = (FilesToRunProvider) UnsafeProvider.getInstance().getObject(input, ijar_offset);
      context.serialize(ijar, codedOut);
      ImmutableListMultimap<String, String> compatibleJavacOptions = (ImmutableListMultimap<String, String>) UnsafeProvider.getInstance().getObject(input, compatibleJavacOptions_offset);
      context.serialize(compatibleJavacOptions, codedOut);
      ImmutableList<String> javacOptions = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, javacOptions_offset);
      context.serialize(javacOptions, codedOut);
      NestedSet<String> jvmOptions = (NestedSet<String>) UnsafeProvider.getInstance().getObject(input, jvmOptions_offset);
      context.serialize(jvmOptions, codedOut);
      // The three worker flags are written back to back, between jvmOptions and
      // packageConfiguration, and deserialize reads three bools at that same place.
      boolean javacSupportsWorkers = UnsafeProvider.getInstance().getBoolean(input, javacSupportsWorkers_offset);
      codedOut.writeBoolNoTag(javacSupportsWorkers);
      boolean javacSupportsMultiplexWorkers = UnsafeProvider.getInstance().getBoolean(input, javacSupportsMultiplexWorkers_offset);
      codedOut.writeBoolNoTag(javacSupportsMultiplexWorkers);
      boolean javacSupportsWorkerCancellation = UnsafeProvider.getInstance().getBoolean(input, javacSupportsWorkerCancellation_offset);
      codedOut.writeBoolNoTag(javacSupportsWorkerCancellation);
      ImmutableList<JavaPackageConfigurationProvider> packageConfiguration = (ImmutableList<JavaPackageConfigurationProvider>) UnsafeProvider.getInstance().getObject(input, packageConfiguration_offset);
      context.serialize(packageConfiguration, codedOut);
      FilesToRunProvider jacocoRunner = (FilesToRunProvider) UnsafeProvider.getInstance().getObject(input, jacocoRunner_offset);
      context.serialize(jacocoRunner, codedOut);
      FilesToRunProvider proguardAllowlister = (FilesToRunProvider) UnsafeProvider.getInstance().getObject(input, proguardAllowlister_offset);
      context.serialize(proguardAllowlister, codedOut);
      JavaSemantics javaSemantics = (JavaSemantics) UnsafeProvider.getInstance().getObject(input, javaSemantics_offset);
      context.serialize(javaSemantics, codedOut);
      JavaRuntimeInfo javaRuntime = (JavaRuntimeInfo) UnsafeProvider.getInstance().getObject(input, javaRuntime_offset);
      // javaRuntime is the last value written. Nothing marks the end of the object, so the next
      // bytes in the stream belong to whatever the caller writes afterwards.
      context.serialize(javaRuntime, codedOut);
  }

  /**
   * Rebuilds the provider through its constructor rather than by storing values at the offsets, so
   * any checks or processing in that constructor run on the decoded values. The reads must follow
   * serialize's write order exactly.
   */
  @SuppressWarnings("unchecked")
  @Override
  public JavaToolchainProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each read consumes exactly the bytes its matching write produced. If the stream is out of
    // step, a non-generic cast such as Label fails with ClassCastException. A generic cast such as
    // NestedSet<Artifact> only checks the raw type, so a wrong element type would surface later.
    Label label = (Label) context.deserialize(codedIn);
    BootClassPathInfo bootclasspath = (BootClassPathInfo) context.deserialize(codedIn);
    NestedSet<Artifact> tools = (NestedSet<Artifact>) context.deserialize(codedIn);
    JavaToolchainTool javaBuilder = (JavaToolchainTool) context.deserialize(codedIn);
    JavaToolchainTool headerCompiler = (JavaToolchainTool) context.deserialize(codedIn);
    JavaToolchainTool headerCompilerDirect = (JavaToolchainTool) context.deserialize(codedIn);
    AndroidLintTool androidLint = (AndroidLintTool) context.deserialize(codedIn);
    JavaToolchainProvider.JspecifyInfo jspecifyInfo = (JavaToolchainProvider.JspecifyInfo) context.deserialize(codedIn);
    ImmutableSet<String> headerCompilerBuiltinProcessors = (ImmutableSet<String>) context.deserialize(codedIn);
    ImmutableSet<String> reducedClasspathIncompatibleProcessors = (ImmutableSet<String>) context.deserialize(codedIn);
    // Matches the writeBoolNoTag call in serialize. readBool treats any nonzero varint as true.
    boolean forciblyDisableHeaderCompilation = codedIn.readBool();
    Artifact singleJar = (Artifact) context.deserialize(codedIn);
    Artifact oneVersion = (Artifact) context.deserialize(codedIn);
    Artifact oneVersionAllowlist = (Artifact) context.deserialize(codedIn);
    Artifact genClass = (Artifact) context.deserialize(codedIn);
    Artifact resourceJarBuilder = (Artifact) context.deserialize(codedIn);
    Artifact timezoneData = (Artifact) context.deserialize(codedIn);
    FilesToRunProvider ijar = (FilesToRunProvider) context.deserialize(codedIn);
    ImmutableListMultimap<String, String> compatibleJavacOptions = (ImmutableListMultimap<String, String>) context.deserialize(codedIn);
    ImmutableList<String> javacOptions = (ImmutableList<String>) context.deserialize(codedIn);
    NestedSet<String> jvmOptions = (NestedSet<String>) context.deserialize(codedIn);
    // Reads the three worker flags in the order they were written: plain workers, then multiplex,
    // then cancellation.
    boolean javacSupportsWorkers = codedIn.readBool();
    boolean javacSupportsMultiplexWorkers = codedIn.readBool();
    boolean javacSupportsWorkerCancellation = codedIn.readBool();
    ImmutableList<JavaPackageConfigurationProvider> packageConfiguration = (ImmutableList<JavaPackageConfigurationProvider>) context.deserialize(codedIn);
    FilesToRunProvider jacocoRunner = (FilesToRunProvider) context.deserialize(codedIn);
    FilesToRunProvider proguardAllowlister = (FilesToRunProvider) context.deserialize(codedIn);
    JavaSemantics javaSemantics = (JavaSemantics) context.deserialize(codedIn);
    JavaRuntimeInfo javaRuntime = (JavaRuntimeInfo) context.deserialize(codedIn);
    // The arguments follow the constructor's parameter order, which here matches the stream order.
    // Adjacent arguments of the same type, such as the six Artifacts or the three worker booleans,
    // would compile if swapped, so their positions must be checked by eye against the constructor.
    return new JavaToolchainProvider(label, bootclasspath, tools, javaBuilder, headerCompiler, headerCompilerDirect, androidLint, jspecifyInfo, headerCompilerBuiltinProcessors, reducedClasspathIncompatibleProcessors, forciblyDisableHeaderCompilation, singleJar, oneVersion, oneVersionAllowlist, genClass, resourceJarBuilder, timezoneData, ijar, compatibleJavacOptions, javacOptions, jvmOptions, javacSupportsWorkers, javacSupportsMultiplexWorkers, javacSupportsWorkerCancellation, packageConfiguration, jacocoRunner, proguardAllowlister, javaSemantics, javaRuntime);
  }

  /**
   * Tells the serialization layer which class this codec handles. It returns exactly
   * JavaToolchainProvider.class.
   */
  @Override
  public Class<JavaToolchainProvider> getEncodedClass() {
    return JavaToolchainProvider.class;
  }
}
