/*
 * Holds the parts of one Java toolchain that its constructor receives: the boot class path, the
 * tool files, the compile, header-compile and lint tools, the jar tools, the javac and JVM flags,
 * the worker support flags, the per-package configuration and the runtime. The constructor is the
 * only code here and stores each argument as given. It checks only the label and the Java builder
 * for null, so any other argument, including those not marked @Nullable, is kept as passed. All
 * fields are final, so a built instance never changes.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.FilesToRunProvider;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import javax.annotation.Nullable;

/**
 * A Java toolchain: the tools that compile, header-compile, lint and package Java code, the boot
 * class path, the javac and JVM flags, and the runtime that the tools run on.
 */
public final class JavaToolchainProvider {
  /**
   * Required: the constructor rejects null here, so every instance names the toolchain it came
   * from.
   */
  private final Label label;
  /**
   * Not checked for null by the constructor, unlike the label and the Java builder.
   */
  private final BootClassPathInfo bootclasspath;
  private final NestedSet<Artifact> tools;
  /**
   * The one compile tool that must be present; the two header compiler tools and the lint tool
   * below may each be null.
   */
  private final JavaToolchainTool javaBuilder;
  private final @Nullable JavaToolchainTool headerCompiler;
  private final @Nullable JavaToolchainTool headerCompilerDirect;
  private final @Nullable AndroidLintTool androidLint;
  private final @Nullable JspecifyInfo jspecifyInfo;
  private final ImmutableSet<String> headerCompilerBuiltinProcessors;
  private final ImmutableSet<String> reducedClasspathIncompatibleProcessors;
  /**
   * Stored as given; the constructor does not reconcile it with whether the header compiler tools
   * above are present.
   */
  private final boolean forciblyDisableHeaderCompilation;
  private final Artifact singleJar;
  private final @Nullable Artifact oneVersion;
  private final @Nullable Artifact oneVersionAllowlist;
  private final Artifact genClass;
  private final @Nullable Artifact resourceJarBuilder;
  private final @Nullable Artifact timezoneData;
  private final FilesToRunProvider ijar;
  /**
   * A multimap, so one key can carry several options, kept in insertion order; a key with no
   * entries yields an empty list from the multimap, never null.
   */
  private final ImmutableListMultimap<String, String> compatibleJavacOptions;
  /**
   * An ordered list, unlike jvmOptions below, which is a nested set of strings.
   */
  private final ImmutableList<String> javacOptions;
  private final NestedSet<String> jvmOptions;
  /**
   * One of three independent worker flags; the constructor does not require multiplex or
   * cancellation support to imply plain worker support.
   */
  private final boolean javacSupportsWorkers;
  private final boolean javacSupportsMultiplexWorkers;
  private final boolean javacSupportsWorkerCancellation;
  private final ImmutableList<JavaPackageConfigurationProvider> packageConfiguration;
  private final @Nullable FilesToRunProvider jacocoRunner;
  private final @Nullable FilesToRunProvider proguardAllowlister;
  private final @Nullable JavaSemantics javaSemantics;
  private final @Nullable JavaRuntimeInfo javaRuntime;

  public JavaToolchainProvider(
      Label label,
      BootClassPathInfo bootclasspath,
      NestedSet<Artifact> tools,
      JavaToolchainTool javaBuilder,
      @Nullable JavaToolchainTool headerCompiler,
      @Nullable JavaToolchainTool headerCompilerDirect,
      @Nullable AndroidLintTool androidLint,
      @Nullable JspecifyInfo jspecifyInfo,
      ImmutableSet<String> headerCompilerBuiltinProcessors,
      ImmutableSet<String> reducedClasspathIncompatibleProcessors,
      boolean forciblyDisableHeaderCompilation,
      Artifact singleJar,
      @Nullable Artifact oneVersion,
      @Nullable Artifact oneVersionAllowlist,
      Artifact genClass,
      @Nullable Artifact resourceJarBuilder,
      @Nullable Artifact timezoneData,
      FilesToRunProvider ijar,
      ImmutableListMultimap<String, String> compatibleJavacOptions,
      ImmutableList<String> javacOptions,
      NestedSet<String> jvmOptions,
      boolean javacSupportsWorkers,
      boolean javacSupportsMultiplexWorkers,
      boolean javacSupportsWorkerCancellation,
      ImmutableList<JavaPackageConfigurationProvider> packageConfiguration,
      @Nullable FilesToRunProvider jacocoRunner,
      @Nullable FilesToRunProvider proguardAllowlister,
      @Nullable JavaSemantics javaSemantics,
      @Nullable JavaRuntimeInfo javaRuntime) {
    // checkNotNull throws NullPointerException at construction, so a missing label fails here
    // rather than when the provider is later read.
    this.label = Preconditions.checkNotNull(label);
    this.bootclasspath = bootclasspath;
    this.tools = tools;
    // Same early failure as for the label: a toolchain without its Java builder cannot be built.
    this.javaBuilder = Preconditions.checkNotNull(javaBuilder);
    this.headerCompiler = headerCompiler;
    this.headerCompilerDirect = headerCompilerDirect;
    this.androidLint = androidLint;
    this.jspecifyInfo = jspecifyInfo;
    this.headerCompilerBuiltinProcessors = headerCompilerBuiltinProcessors;
    this.reducedClasspathIncompatibleProcessors = reducedClasspathIncompatibleProcessors;
    this.forciblyDisableHeaderCompilation = forciblyDisableHeaderCompilation;
    this.singleJar = singleJar;
    this.oneVersion = oneVersion;
    this.oneVersionAllowlist = oneVersionAllowlist;
    this.genClass = genClass;
    this.resourceJarBuilder = resourceJarBuilder;
    this.timezoneData = timezoneData;
    this.ijar = ijar;
    this.compatibleJavacOptions = compatibleJavacOptions;
    this.javacOptions = javacOptions;
    this.jvmOptions = jvmOptions;
    this.javacSupportsWorkers = javacSupportsWorkers;
    this.javacSupportsMultiplexWorkers = javacSupportsMultiplexWorkers;
    this.javacSupportsWorkerCancellation = javacSupportsWorkerCancellation;
    this.packageConfiguration = packageConfiguration;
    this.jacocoRunner = jacocoRunner;
    this.proguardAllowlister = proguardAllowlister;
    this.javaSemantics = javaSemantics;
    this.javaRuntime = javaRuntime;
  }

  /** The JSpecify nullness checking a toolchain sets up for the packages it names. */
  public static final class JspecifyInfo {
    /**
     * The private constructor lets only code inside JavaToolchainProvider create instances.
     */
    private JspecifyInfo() {}
  }
}
