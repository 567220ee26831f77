/*
 * Bundles nine required JavaCompilationArgs values, three optional source jar artifacts, three
 * optional lists of JavaCompilationArgsProvider, four boolean flags, an int API version and a
 * required artifact-to-artifact map into one immutable value. The package-private constructor sets
 * all twenty-one fields once, and each accessor returns its field unchanged. equals and hashCode
 * go through every field in declaration order. They treat null in an optional field as matching
 * only null, and they compare primitives by value.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.Artifact;

import javax.annotation.Nullable;

final class AutoValue_ProtoJavaApiInfoProvider extends ProtoJavaApiInfoProvider {

  /**
   * Each field keeps the name of its accessor, including the get prefix, and holds exactly what
   * that accessor returns.
   */
  private final JavaCompilationArgs getJavaCompilationContext;
  private final JavaCompilationArgs getTransitiveJavaCompilationArgs;
  private final JavaCompilationArgs getTransitiveJavaRpcLibs;
  private final JavaCompilationArgs getTransitiveJavaCompilationArgs1;
  private final JavaCompilationArgs getTransitiveJavaCompilationArgsMutable;
  private final JavaCompilationArgs getTransitiveJavaCompilationArgsImmutable;
  private final JavaCompilationArgs getJavaCompilationArgs1;
  private final JavaCompilationArgs getJavaCompilationArgsMutable;
  private final JavaCompilationArgs getJavaCompilationArgsImmutable;
  /**
   * These three source jar fields and the three runtime list fields below may hold null; every
   * other reference field is checked for null in the constructor.
   */
  private final Artifact sourceJar1;
  private final Artifact sourceJarMutable;
  private final Artifact sourceJarImmutable;
  private final ImmutableList<JavaCompilationArgsProvider> getProtoRuntime1;
  private final ImmutableList<JavaCompilationArgsProvider> getProtoRuntimeMutable;
  private final ImmutableList<JavaCompilationArgsProvider> getProtoRuntimeImmutable;
  /**
   * The four booleans and the int are primitives, so they carry no null check and are compared
   * with == in equals.
   */
  private final boolean hasMixedApiVersions;
  private final int getApiVersion;
  private final boolean supportsProto1;
  private final boolean supportsProto2Mutable;
  private final boolean hasProto1OnlyDependency;
  /**
   * Required map from a compile-time jar to its runtime jar; because it is an ImmutableMap,
   * handing it out from the accessor does not let callers change it.
   */
  private final ImmutableMap<Artifact, Artifact> getCompileTimeJarToRuntimeJar;

  /**
   * Only code in this package can call this constructor. Required arguments are checked in
   * declaration order, and the first null one throws a NullPointerException naming it. For
   * example, a null getTransitiveJavaRpcLibs throws "Null getTransitiveJavaRpcLibs" after the
   * first two fields have been assigned, and the half-built object is never returned.
   */
  AutoValue_ProtoJavaApiInfoProvider(
      JavaCompilationArgs getJavaCompilationContext,
      JavaCompilationArgs getTransitiveJavaCompilationArgs,
      JavaCompilationArgs getTransitiveJavaRpcLibs,
      JavaCompilationArgs getTransitiveJavaCompilationArgs1,
      JavaCompilationArgs getTransitiveJavaCompilationArgsMutable,
      JavaCompilationArgs getTransitiveJavaCompilationArgsImmutable,
      JavaCompilationArgs getJavaCompilationArgs1,
      JavaCompilationArgs getJavaCompilationArgsMutable,
      JavaCompilationArgs getJavaCompilationArgsImmutable,
      @Nullable Artifact sourceJar1,
      @Nullable Artifact sourceJarMutable,
      @Nullable Artifact sourceJarImmutable,
      @Nullable ImmutableList<JavaCompilationArgsProvider> getProtoRuntime1,
      @Nullable ImmutableList<JavaCompilationArgsProvider> getProtoRuntimeMutable,
      @Nullable ImmutableList<JavaCompilationArgsProvider> getProtoRuntimeImmutable,
      boolean hasMixedApiVersions,
      int getApiVersion,
      boolean supportsProto1,
      boolean supportsProto2Mutable,
      boolean hasProto1OnlyDependency,
      ImmutableMap<Artifact, Artifact> getCompileTimeJarToRuntimeJar) {
    // Each check runs before its assignment, so a required field is never set from a null
    // argument.
    if (getJavaCompilationContext == null) {
      throw new NullPointerException("Null getJavaCompilationContext");
    }
    this.getJavaCompilationContext = getJavaCompilationContext;
    if (getTransitiveJavaCompilationArgs == null) {
      throw new NullPointerException("Null getTransitiveJavaCompilationArgs");
    }
    this.getTransitiveJavaCompilationArgs = getTransitiveJavaCompilationArgs;
    if (getTransitiveJavaRpcLibs == null) {
      throw new NullPointerException("Null getTransitiveJavaRpcLibs");
    }
    this.getTransitiveJavaRpcLibs = getTransitiveJavaRpcLibs;
    if (getTransitiveJavaCompilationArgs1 == null) {
      throw new NullPointerException("Null getTransitiveJavaCompilationArgs1");
    }
    this.getTransitiveJavaCompilationArgs1 = getTransitiveJavaCompilationArgs1;
    if (getTransitiveJavaCompilationArgsMutable == null) {
      throw new NullPointerException("Null getTransitiveJavaCompilationArgsMutable");
    }
    this.getTransitiveJavaCompilationArgsMutable = getTransitiveJavaCompilationArgsMutable;
    if (getTransitiveJavaCompilationArgsImmutable == null) {
      throw new NullPointerException("Null getTransitiveJavaCompilationArgsImmutable");
    }
    this.getTransitiveJavaCompilationArgsImmutable = getTransitiveJavaCompilationArgsImmutable;
    if (getJavaCompilationArgs1 == null) {
      throw new NullPointerException("Null getJavaCompilationArgs1");
    }
    this.getJavaCompilationArgs1 = getJavaCompilationArgs1;
    if (getJavaCompilationArgsMutable == null) {
      throw new NullPointerException("Null getJavaCompilationArgsMutable");
    }
    this.getJavaCompilationArgsMutable = getJavaCompilationArgsMutable;
    if (getJavaCompilationArgsImmutable == null) {
      throw new NullPointerException("Null getJavaCompilationArgsImmutable");
    }
    this.getJavaCompilationArgsImmutable = getJavaCompilationArgsImmutable;
    // These six values carry @Nullable and are stored as given with no check, so null is a legal
    // state for each of them.
    this.sourceJar1 = sourceJar1;
    this.sourceJarMutable = sourceJarMutable;
    this.sourceJarImmutable = sourceJarImmutable;
    this.getProtoRuntime1 = getProtoRuntime1;
    this.getProtoRuntimeMutable = getProtoRuntimeMutable;
    this.getProtoRuntimeImmutable = getProtoRuntimeImmutable;
    // The primitives are copied as they are; any int is accepted for the API version, and the
    // constructor applies no range check.
    this.hasMixedApiVersions = hasMixedApiVersions;
    this.getApiVersion = getApiVersion;
    this.supportsProto1 = supportsProto1;
    this.supportsProto2Mutable = supportsProto2Mutable;
    this.hasProto1OnlyDependency = hasProto1OnlyDependency;
    // The map is checked last, after the optional values and the primitives have already been
    // stored.
    if (getCompileTimeJarToRuntimeJar == null) {
      throw new NullPointerException("Null getCompileTimeJarToRuntimeJar");
    }
    this.getCompileTimeJarToRuntimeJar = getCompileTimeJarToRuntimeJar;
  }

  @Override
  public JavaCompilationArgs getJavaCompilationContext() {
    return getJavaCompilationContext;
  }

  @Override
  public JavaCompilationArgs getTransitiveJavaCompilationArgs() {
    return getTransitiveJavaCompilationArgs;
  }

  @Override
  public JavaCompilationArgs getTransitiveJavaRpcLibs() {
    return getTransitiveJavaRpcLibs;
  }

  @Override
  public JavaCompilationArgs getTransitiveJavaCompilationArgs1() {
    return getTransitiveJavaCompilationArgs1;
  }

  @Override
  public JavaCompilationArgs getTransitiveJavaCompilationArgsMutable() {
    return getTransitiveJavaCompilationArgsMutable;
  }

  @Override
  public JavaCompilationArgs getTransitiveJavaCompilationArgsImmutable() {
    return getTransitiveJavaCompilationArgsImmutable;
  }

  @Override
  public JavaCompilationArgs getJavaCompilationArgs1() {
    return getJavaCompilationArgs1;
  }

  @Override
  public JavaCompilationArgs getJavaCompilationArgsMutable() {
    return getJavaCompilationArgsMutable;
  }

  @Override
  public JavaCompilationArgs getJavaCompilationArgsImmutable() {
    return getJavaCompilationArgsImmutable;
  }

  /**
   * This can return null, so callers must test the result before using the artifact; the same
   * holds for the other two source jar accessors.
   */
  @Override
  @Nullable
  public Artifact sourceJar1() {
    return sourceJar1;
  }

  @Override
  @Nullable
  public Artifact sourceJarMutable() {
    return sourceJarMutable;
  }

  @Override
  @Nullable
  public Artifact sourceJarImmutable() {
    return sourceJarImmutable;
  }

  /**
   * Here null and an empty list are different values: equals treats null as matching only null, so
   * an empty list never equals a null one.
   */
  @Override
  @Nullable
  public ImmutableList<JavaCompilationArgsProvider> getProtoRuntime1() {
    return getProtoRuntime1;
  }

  @Override
  @Nullable
  public ImmutableList<JavaCompilationArgsProvider> getProtoRuntimeMutable() {
    return getProtoRuntimeMutable;
  }

  @Override
  @Nullable
  public ImmutableList<JavaCompilationArgsProvider> getProtoRuntimeImmutable() {
    return getProtoRuntimeImmutable;
  }

  @Override
  public boolean hasMixedApiVersions() {
    return hasMixedApiVersions;
  }

  @Override
  public int getApiVersion() {
    return getApiVersion;
  }

  @Override
  public boolean supportsProto1() {
    return supportsProto1;
  }

  @Override
  public boolean supportsProto2Mutable() {
    return supportsProto2Mutable;
  }

  @Override
  public boolean hasProto1OnlyDependency() {
    return hasProto1OnlyDependency;
  }

  /**
   * Unlike the other accessors this one is package-private, so only code in this package can read
   * the jar map.
   */
  @Override
  ImmutableMap<Artifact, Artifact> getCompileTimeJarToRuntimeJar() {
    return getCompileTimeJarToRuntimeJar;
  }

  /**
   * This calls each accessor rather than reading the fields directly. String concatenation prints
   * a null optional value as "null", so the method does not throw when optional values are absent.
   */
  @Override
  public String toString() {
    return "ProtoJavaApiInfoProvider{"
        + "getJavaCompilationContext=" + getJavaCompilationContext() + ", "
        + "getTransitiveJavaCompilationArgs=" + getTransitiveJavaCompilationArgs() + ", "
        + "getTransitiveJavaRpcLibs=" + getTransitiveJavaRpcLibs() + ", "
        + "getTransitiveJavaCompilationArgs1=" + getTransitiveJavaCompilationArgs1() + ", "
        + "getTransitiveJavaCompilationArgsMutable=" + getTransitiveJavaCompilationArgsMutable() + ", "
        + "getTransitiveJavaCompilationArgsImmutable=" + getTransitiveJavaCompilationArgsImmutable() + ", "
        + "getJavaCompilationArgs1=" + getJavaCompilationArgs1() + ", "
        + "getJavaCompilationArgsMutable=" + getJavaCompilationArgsMutable() + ", "
        + "getJavaCompilationArgsImmutable=" + getJavaCompilationArgsImmutable() + ", "
        + "sourceJar1=" + sourceJar1() + ", "
        + "sourceJarMutable=" + sourceJarMutable() + ", "
        + "sourceJarImmutable=" + sourceJarImmutable() + ", "
        + "getProtoRuntime1=" + getProtoRuntime1() + ", "
        + "getProtoRuntimeMutable=" + getProtoRuntimeMutable() + ", "
        + "getProtoRuntimeImmutable=" + getProtoRuntimeImmutable() + ", "
        + "hasMixedApiVersions=" + hasMixedApiVersions() + ", "
        + "getApiVersion=" + getApiVersion() + ", "
        + "supportsProto1=" + supportsProto1() + ", "
        + "supportsProto2Mutable=" + supportsProto2Mutable() + ", "
        + "hasProto1OnlyDependency=" + hasProto1OnlyDependency() + ", "
        + "getCompileTimeJarToRuntimeJar=" + getCompileTimeJarToRuntimeJar()
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This accepts any ProtoJavaApiInfoProvider and reads the other object only through its
    // accessors, so an instance of another subclass that holds the same values compares equal.
    if (o instanceof ProtoJavaApiInfoProvider) {
      ProtoJavaApiInfoProvider that = (ProtoJavaApiInfoProvider) o;
      // The && chain stops at the first mismatch. Required fields call equals directly because the
      // constructor ensures they are never null. Each nullable field uses a conditional: when this
      // side is null, it matches only when the other side is also null, and otherwise the field's
      // own equals decides. The booleans and the API version are compared with ==, and the jar map
      // is compared last.
      return (this.getJavaCompilationContext.equals(that.getJavaCompilationContext()))
           && (this.getTransitiveJavaCompilationArgs.equals(that.getTransitiveJavaCompilationArgs()))
           && (this.getTransitiveJavaRpcLibs.equals(that.getTransitiveJavaRpcLibs()))
           && (this.getTransitiveJavaCompilationArgs1.equals(that.getTransitiveJavaCompilationArgs1()))
           && (this.getTransitiveJavaCompilationArgsMutable.equals(that.getTransitiveJavaCompilationArgsMutable()))
           && (this.getTransitiveJavaCompilationArgsImmutable.equals(that.getTransitiveJavaCompilationArgsImmutable()))
           && (this.getJavaCompilationArgs1.equals(that.getJavaCompilationArgs1()))
           && (this.getJavaCompilationArgsMutable.equals(that.getJavaCompilationArgsMutable()))
           && (this.getJavaCompilationArgsImmutable.equals(that.getJavaCompilationArgsImmutable()))
           && ((this.sourceJar1 == null) ? (that.sourceJar1() == null) : this.sourceJar1.equals(that.sourceJar1()))
           && ((this.sourceJarMutable == null) ? (that.sourceJarMutable() == null) : this.sourceJarMutable.equals(that.sourceJarMutable()))
           && ((this.sourceJarImmutable == null) ? (that.sourceJarImmutable() == null) : this.sourceJarImmutable.equals(that.sourceJarImmutable()))
           && ((this.getProtoRuntime1 == null) ? (that.getProtoRuntime1() == null) : this.getProtoRuntime1.equals(that.getProtoRuntime1()))
           && ((this.getProtoRuntimeMutable == null) ? (that.getProtoRuntimeMutable() == null) : this.getProtoRuntimeMutable.equals(that.getProtoRuntimeMutable()))
           && ((this.getProtoRuntimeImmutable == null) ? (that.getProtoRuntimeImmutable() == null) : this.getProtoRuntimeImmutable.equals(that.getProtoRuntimeImmutable()))
           && (this.hasMixedApiVersions == that.hasMixedApiVersions())
           && (this.getApiVersion == that.getApiVersion())
           && (this.supportsProto1 == that.supportsProto1())
           && (this.supportsProto2Mutable == that.supportsProto2Mutable())
           && (this.hasProto1OnlyDependency == that.hasProto1OnlyDependency())
           && (this.getCompileTimeJarToRuntimeJar.equals(that.getCompileTimeJarToRuntimeJar()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and then XORs in the next field's hash, in
    // field order, so swapping two fields changes the result. Int overflow wraps without error.
    // For a single field with hash 5, the value is 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.getJavaCompilationContext.hashCode();
    h$ *= 1000003;
    h$ ^= this.getTransitiveJavaCompilationArgs.hashCode();
    h$ *= 1000003;
    h$ ^= this.getTransitiveJavaRpcLibs.hashCode();
    h$ *= 1000003;
    h$ ^= this.getTransitiveJavaCompilationArgs1.hashCode();
    h$ *= 1000003;
    h$ ^= this.getTransitiveJavaCompilationArgsMutable.hashCode();
    h$ *= 1000003;
    h$ ^= this.getTransitiveJavaCompilationArgsImmutable.hashCode();
    h$ *= 1000003;
    h$ ^= this.getJavaCompilationArgs1.hashCode();
    h$ *= 1000003;
    h$ ^= this.getJavaCompilationArgsMutable.hashCode();
    h$ *= 1000003;
    h$ ^= this.getJavaCompilationArgsImmutable.hashCode();
    h$ *= 1000003;
    // A null optional field adds 0, which is the same for every null, so two objects that are
    // equal with null fields also hash equal.
    h$ ^= (sourceJar1 == null) ? 0 : this.sourceJar1.hashCode();
    h$ *= 1000003;
    h$ ^= (sourceJarMutable == null) ? 0 : this.sourceJarMutable.hashCode();
    h$ *= 1000003;
    h$ ^= (sourceJarImmutable == null) ? 0 : this.sourceJarImmutable.hashCode();
    h$ *= 1000003;
    h$ ^= (getProtoRuntime1 == null) ? 0 : this.getProtoRuntime1.hashCode();
    h$ *= 1000003;
    h$ ^= (getProtoRuntimeMutable == null) ? 0 : this.getProtoRuntimeMutable.hashCode();
    h$ *= 1000003;
    h$ ^= (getProtoRuntimeImmutable == null) ? 0 : this.getProtoRuntimeImmutable.hashCode();
    h$ *= 1000003;
    // Booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= hasMixedApiVersions ? 1231 : 1237;
    h$ *= 1000003;
    // The int API version is XORed in directly as its own hash, so versions 2 and 3 give different
    // contributions.
    h$ ^= this.getApiVersion;
    h$ *= 1000003;
    h$ ^= supportsProto1 ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= supportsProto2Mutable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= hasProto1OnlyDependency ? 1231 : 1237;
    h$ *= 1000003;
    // The map's hash is folded in last. Because every later multiply depends on earlier steps,
    // reordering these lines changes the hash of every instance.
    h$ ^= this.getCompileTimeJarToRuntimeJar.hashCode();
    return h$;
  }

}
