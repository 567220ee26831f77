/*
 * Sends Java rule values through the shared rule helpers roundTrip and roundTripsEqual, building
 * file inputs with the imported source helper and nested sets with the local set helper. The first
 * test covers compile-action parts, output jar providers, compilation artifacts and gen-jar
 * providers. The second covers compilation-args and related providers, configuration values and
 * four empty() singletons. For the singletons the decoded value must be the same instance, not
 * just an equal copy. The only state the two tests share is the two artifacts below.
 */
package com.google.devtools.build.lib.rules.java;

import static com.google.devtools.build.lib.rules.RuleValuesSerializationTest.roundTrip;
import static com.google.devtools.build.lib.rules.RuleValuesSerializationTest.roundTripsEqual;
import static com.google.devtools.build.lib.rules.RuleValuesSerializationTest.source;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.rules.java.proto.JavaProtoLibraryAspectProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import org.junit.jupiter.api.Test;

/** Java rule values through the program's registry, and the value types they are built with. */
class JavaValuesSerializationTest {
  /**
   * Shared artifact used as class jar, classpath entry and output in many values below. Every
   * value therefore refers to one object.
   */
  private static final Artifact JAR = source("pkg/libx.jar");
  private static final Artifact SRC = source("pkg/X.java");

  /**
   * Builds a STABLE_ORDER NestedSet from the varargs. Called with no arguments it gives an empty
   * set, which many values below pass for fields they leave unused. Being generic, it serves for
   * sets of artifacts, strings and labels.
   */
  private static <E> NestedSet<E> set(E... elements) {
    return NestedSetBuilder.create(Order.STABLE_ORDER, elements);
  }

  @Test
  void javaCompileActionAndItsOutputsRoundTrip() throws Exception {
    // The progress message carries the empty plugin data singleton, whose identity is checked
    // separately at the end of the second test.
    roundTrip(
        new JavaCompileAction.ProgressMessage("Building", JAR, ImmutableSet.of(SRC),
            ImmutableList.of(source("pkg/s.srcjar")), JavaPluginInfo.JavaPluginData.empty()));
    // Mixes filled and empty nested sets, an empty list and a java.util.Optional path. The latter
    // is written out in full because Optional in this file is Guava's.
    roundTrip(
        new JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier(JAR, set(source("dep.jar")),
            set(source("boot.jar")), java.util.Optional.of(PathFragment.create("jdk/system")),
            set(), set("com.example.Processor"), ImmutableList.of(), ImmutableSet.of(SRC),
            ImmutableList.of("-source", "21")));
    // Sets class, compile, jdeps and source jars. The next output sets only the class jar and
    // empty source jars, so the provider's codec sees fields both filled and left unset on the
    // builder.
    JavaRuleOutputJarsProvider.JavaOutput full =
        JavaRuleOutputJarsProvider.JavaOutput.builder().setClassJar(JAR)
            .setCompileJar(source("pkg/libx-hjar.jar")).setJdeps(source("pkg/libx.jdeps"))
            .setSourceJars(set(source("pkg/libx-src.jar"))).build();
    JavaRuleOutputJarsProvider.JavaOutput bare =
        JavaRuleOutputJarsProvider.JavaOutput.builder().setClassJar(source("pkg/liby.jar"))
            .setSourceJars(set()).build();
    roundTrip(new JavaRuleOutputJarsProvider(ImmutableList.of(full, bare)));
    // Built directly with two null arguments, so null fields must encode and decode.
    roundTrip(new JavaRuleOutputJarsProvider.OutputJar(JAR, null, null, ImmutableList.of(SRC)));
    // The second call passes three empty lists and a null jdeps file.
    roundTripsEqual(
        JavaCompilationArtifacts.create(ImmutableList.of(JAR), ImmutableList.of(JAR),
            ImmutableList.of(), source("pkg/libx.jdeps")));
    roundTripsEqual(
        JavaCompilationArtifacts.create(ImmutableList.of(), ImmutableList.of(), ImmutableList.of(), null));
    // Both gen-jar forms, with the null and the empty sets in different argument positions.
    roundTrip(new JavaGenJarsProvider(true, JAR, null, set(JAR), set("P"), set(), set(SRC)));
    roundTrip(new JavaGenJarsProvider.NativeJavaGenJarsProvider(false, null, JAR, set(), set(), set(JAR), set()));
  }

  @Test
  void javaProvidersRoundTrip() throws Exception {
    // Round-tripped on its own and then nested inside the proto aspect provider, so the same
    // object is encoded both as a top-level value and as a field.
    JavaCompilationArgsProvider args =
        new JavaCompilationArgsProvider(set(JAR), set(JAR), set(JAR, source("b.jar")), set(),
            set(), set(source("x.jdeps")), set());
    roundTrip(args);
    roundTrip(new JavaProtoLibraryAspectProvider(set(JAR), args));
    roundTrip(new JavaCompilationInfoProvider(set("-g"), set(JAR), set(), set(source("boot.jar"))));
    roundTrip(new JavaModuleFlagsProvider(set("java.base/java.lang"), set()));
    roundTrip(new JavaExportsProvider(set(Label.parseCanonical("//pkg:x"))));
    roundTrip(new JavaPrimaryClassProvider("com.example.Main"));
    roundTrip(new JavaRuntimeClasspathProvider(set(JAR, source("b.jar"))));
    roundTrip(new JavaSourceInfoProvider(ImmutableList.of(SRC), ImmutableList.of(), ImmutableList.of(JAR),
        ImmutableList.of(), ImmutableMap.of(PathFragment.create("res/a.txt"), source("pkg/a.txt"))));
    roundTrip(new JavaRuntimeInfo(set(source("jdk/bin/java")), PathFragment.create("jdk"),
        PathFragment.create("jdk/bin/java"), PathFragment.create("r/jdk"), PathFragment.create("r/jdk/bin/java")));
    // NamedLabel holds a Guava Optional; both the present and the absent case are checked.
    roundTripsEqual(new JavaConfiguration.NamedLabel("lint", Optional.of(Label.parseCanonical("//lint:x"))));
    roundTripsEqual(new JavaConfiguration.NamedLabel("none", Optional.absent()));
    roundTrip(new JavaBuildInfoFactory.DefaultTimestampFormatter());
    roundTrip(new SingleJarActionBuilder.ResourceArgMapFn(null));
    // Each empty() returns a shared instance, and assertSame requires decoding to give that
    // instance back. The four calls cover two outer classes and a nested class of each.
    assertSame(JavaPluginInfoProvider.empty(), roundTrip(JavaPluginInfoProvider.empty()));
    assertSame(JavaPluginInfoProvider.JavaPluginInfo.empty(),
        roundTrip(JavaPluginInfoProvider.JavaPluginInfo.empty()));
    assertSame(JavaPluginInfo.empty(), roundTrip(JavaPluginInfo.empty()));
    assertSame(JavaPluginInfo.JavaPluginData.empty(), roundTrip(JavaPluginInfo.JavaPluginData.empty()));
  }
}
