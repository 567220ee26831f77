/*
 * An immutable AutoValue value: create passes its twenty-one arguments, in order, to the generated
 * constructor, which backs each abstract getter. For each of the three API variants (1, mutable,
 * immutable) it keeps direct and transitive compilation args, a source jar and proto runtime
 * providers. It also keeps the plain and transitive compilation args, the RPC libraries, the
 * version flags, the API version and a map from compile-time jars to runtime jars. AutoValue
 * rejects null at construction for every reference property not marked @Nullable.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.Artifact;
import javax.annotation.Nullable;

/**
 * What a proto library offers Java code per proto API version (1, mutable, immutable): its
 * compilation args, source jars and proto runtimes.
 */
@AutoValue
public abstract class ProtoJavaApiInfoProvider {
  /**
   * Of the same type as the other compilation args; the name alone sets it apart.
   */
  public abstract JavaCompilationArgs getJavaCompilationContext();

  public abstract JavaCompilationArgs getTransitiveJavaCompilationArgs();

  public abstract JavaCompilationArgs getTransitiveJavaRpcLibs();

  /**
   * The transitive args for each API variant; the non-transitive variants follow below in the same
   * 1, mutable, immutable order.
   */
  public abstract JavaCompilationArgs getTransitiveJavaCompilationArgs1();

  public abstract JavaCompilationArgs getTransitiveJavaCompilationArgsMutable();

  public abstract JavaCompilationArgs getTransitiveJavaCompilationArgsImmutable();

  public abstract JavaCompilationArgs getJavaCompilationArgs1();

  public abstract JavaCompilationArgs getJavaCompilationArgsMutable();

  public abstract JavaCompilationArgs getJavaCompilationArgsImmutable();

  /**
   * The three source jars may each be null independently of one another.
   */
  @Nullable
  public abstract Artifact sourceJar1();

  @Nullable
  public abstract Artifact sourceJarMutable();

  @Nullable
  public abstract Artifact sourceJarImmutable();

  /**
   * The runtime lists may be null, which AutoValue keeps distinct from an empty list.
   */
  @Nullable
  public abstract ImmutableList<JavaCompilationArgsProvider> getProtoRuntime1();

  @Nullable
  public abstract ImmutableList<JavaCompilationArgsProvider> getProtoRuntimeMutable();

  @Nullable
  public abstract ImmutableList<JavaCompilationArgsProvider> getProtoRuntimeImmutable();

  public abstract boolean hasMixedApiVersions();

  /**
   * A plain int with no range check in this class; any value passed to create is stored.
   */
  public abstract int getApiVersion();

  public abstract boolean supportsProto1();

  public abstract boolean supportsProto2Mutable();

  public abstract boolean hasProto1OnlyDependency();

  /**
   * Package-private, so only code in this package can read it; keys are compile-time jars and
   * values runtime jars, and ImmutableMap allows at most one runtime jar per compile-time jar.
   */
  abstract ImmutableMap<Artifact, Artifact> getCompileTimeJarToRuntimeJar();

  /**
   * Arguments must follow the order of the abstract getters, which AutoValue uses for its
   * constructor. Several parameters share the type JavaCompilationArgs, so swapping two of them
   * still compiles but stores each value under the other getter.
   */
  public static ProtoJavaApiInfoProvider create(
      JavaCompilationArgs javaCompilationContext,
      JavaCompilationArgs transitiveJavaCompilationArgs,
      JavaCompilationArgs transitiveJavaRpcLibs,
      JavaCompilationArgs transitiveJavaCompilationArgs1,
      JavaCompilationArgs transitiveJavaCompilationArgsMutable,
      JavaCompilationArgs transitiveJavaCompilationArgsImmutable,
      JavaCompilationArgs javaCompilationArgs1,
      JavaCompilationArgs javaCompilationArgsMutable,
      JavaCompilationArgs javaCompilationArgsImmutable,
      @Nullable Artifact sourceJar1,
      @Nullable Artifact sourceJarMutable,
      @Nullable Artifact sourceJarImmutable,
      @Nullable ImmutableList<JavaCompilationArgsProvider> protoRuntime1,
      @Nullable ImmutableList<JavaCompilationArgsProvider> protoRuntimeMutable,
      @Nullable ImmutableList<JavaCompilationArgsProvider> protoRuntimeImmutable,
      boolean hasMixedApiVersions,
      int apiVersion,
      boolean supportsProto1,
      boolean supportsProto2Mutable,
      boolean hasProto1OnlyDependency,
      ImmutableMap<Artifact, Artifact> compileTimeJarToRuntimeJar) {
    // The generated constructor throws NullPointerException for any null argument whose getter is
    // not marked @Nullable, such as compileTimeJarToRuntimeJar.
    return new AutoValue_ProtoJavaApiInfoProvider(
        javaCompilationContext,
        transitiveJavaCompilationArgs,
        transitiveJavaRpcLibs,
        transitiveJavaCompilationArgs1,
        transitiveJavaCompilationArgsMutable,
        transitiveJavaCompilationArgsImmutable,
        javaCompilationArgs1,
        javaCompilationArgsMutable,
        javaCompilationArgsImmutable,
        sourceJar1,
        sourceJarMutable,
        sourceJarImmutable,
        protoRuntime1,
        protoRuntimeMutable,
        protoRuntimeImmutable,
        hasMixedApiVersions,
        apiVersion,
        supportsProto1,
        supportsProto2Mutable,
        hasProto1OnlyDependency,
        compileTimeJarToRuntimeJar);
  }
}
