package com.google.devtools.build.lib.rules.java;

import static com.google.devtools.build.lib.rules.RuleValuesSerializationTest.source;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import org.junit.jupiter.api.Test;

/** Part 003's Java value types through their parents' factories and builder. */
class JavaValueTypesTest {
  private static final Artifact JAR = source("pkg/libx.jar");
  // NestedSet compares by identity, so equal values share their sets.
  private static final NestedSet<Artifact> JARS = set(JAR);
  private static final NestedSet<Artifact> NONE = set();

  @SafeVarargs
  private static <E> NestedSet<E> set(E... elements) {
    return NestedSetBuilder.create(Order.STABLE_ORDER, elements);
  }

  private static JavaCompilationArgs args(NestedSet<Artifact> runtimeJars) {
    return JavaCompilationArgs.create(runtimeJars, JARS, NONE);
  }

  private static ProtoJavaApiInfoProvider apiInfo(Artifact sourceJar, int apiVersion) {
    JavaCompilationArgs a = args(JARS);
    return ProtoJavaApiInfoProvider.create(a, a, a, a, a, a, a, a, a, sourceJar, null, null,
        ImmutableList.of(), null, null, false, apiVersion, true, false, false,
        ImmutableMap.of(JAR, source("pkg/libx-rt.jar")));
  }

  @Test
  void factoriesGiveEqualValuesAndRejectNull() {
    assertEquals(args(JARS), args(JARS));
    assertEquals(args(JARS).hashCode(), args(JARS).hashCode());
    assertNotEquals(args(JARS), args(NONE));
    assertEquals(JavaRuntimeProvider.create(JARS), JavaRuntimeProvider.create(JARS));
    assertEquals(JavaSourceJarsProvider.create(JARS, ImmutableList.of(JAR)),
        JavaSourceJarsProvider.create(JARS, ImmutableList.of(JAR)));

    NullPointerException e = assertThrows(NullPointerException.class,
        () -> JavaCompilationArgs.create(NONE, null, NONE));
    assertEquals("Null compileTimeJars", e.getMessage());
    e = assertThrows(NullPointerException.class,
        () -> JavaSourceJarsProvider.create(NONE, null));
    assertEquals("Null sourceJars", e.getMessage());
  }

  @Test
  void protoApiInfoKeepsNullableFieldsInEquality() {
    ProtoJavaApiInfoProvider info = apiInfo(JAR, 2);
    assertEquals(info, apiInfo(JAR, 2));
    assertEquals(info.hashCode(), apiInfo(JAR, 2).hashCode());
    assertNotEquals(info, apiInfo(null, 2));
    assertNotEquals(info, apiInfo(JAR, 1));
    assertNull(apiInfo(null, 2).sourceJar1());
  }

  @Test
  void aspectProviderBuilderNeedsProviders() {
    NestedSet<ProtoJavaApiInfoProvider> providers = set(apiInfo(JAR, 2));
    assertEquals(providers,
        ProtoJavaApiInfoAspectProvider.builder().setProviders(providers).autoBuild().getProviders());

    IllegalStateException missing = assertThrows(IllegalStateException.class,
        () -> ProtoJavaApiInfoAspectProvider.builder().autoBuild());
    assertEquals("Missing required properties: providers", missing.getMessage());
    assertThrows(NullPointerException.class,
        () -> ProtoJavaApiInfoAspectProvider.builder().setProviders(null));
  }
}
