/*
 * Builds Java toolchain tools, package configurations, boot class paths, toolchain providers,
 * JavaInfo, message bundles and native library values, and passes each through the shared
 * roundTrip helper. Most values come in a filled form and a minimal form with nulls and empty
 * sets. A few static values, above all BUILDER, recur inside later values, so one instance is
 * reached several times within a single serialized graph. The provider key must come back as the
 * same instance.
 */
package com.google.devtools.build.lib.rules.java;

import static com.google.devtools.build.lib.rules.RuleValuesSerializationTest.roundTrip;
import static com.google.devtools.build.lib.rules.RuleValuesSerializationTest.source;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.FilesToRunProvider;
import com.google.devtools.build.lib.analysis.PackageSpecificationProvider;
import com.google.devtools.build.lib.analysis.TransitiveInfoProviderMapImpl;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.rules.cpp.CcInfo;
import com.google.devtools.build.lib.rules.cpp.LibraryToLink;
import com.google.devtools.build.lib.vfs.PathFragment;
import java.util.Optional;
import net.syralix.java.syntax.Location;
import org.junit.jupiter.api.Test;

/** Java toolchain, tool and info values through the program's registry. */
class JavaToolchainValuesSerializationTest {
  /**
   * A shared source jar that appears in several sets and lists.
   */
  private static final Artifact JAR = source("pkg/libx.jar");
  /**
   * One location reused by the values that record where they were declared.
   */
  private static final Location LOC = Location.fromFileLineColumn("pkg/BUILD", 3, 1);

  /**
   * Generic varargs, so calls with no arguments build an empty stable-order set of whatever
   * element type is needed.
   */
  private static <E> NestedSet<E> set(E... elements) {
    return NestedSetBuilder.create(Order.STABLE_ORDER, elements);
  }

  private static FilesToRunProvider exe(String path) {
    // The one source artifact is both the only file in the set and the executable. The middle
    // argument is null.
    return new FilesToRunProvider(set(source(path)), null, source(path));
  }

  /**
   * This tool recurs in the lint tools and twice in the full toolchain provider below.
   */
  private static final JavaToolchainTool BUILDER =
      JavaToolchainTool.create(exe("tools/JavaBuilder"), set(JAR), set("-Xmx1g"));
  private static final JavaPackageConfigurationProvider PACKAGES =
      JavaPackageConfigurationProvider.create(
          ImmutableList.of(new PackageSpecificationProvider(set())), ImmutableList.of("-Xep:X:OFF"), set(JAR));
  /**
   * The boot class path has a present Optional path and a location, while the second set is empty.
   */
  private static final BootClassPathInfo BOOT =
      new BootClassPathInfo(set(source("jdk/rt.jar")), set(), set(source("jdk/lib/modules")),
          Optional.of(PathFragment.create("jdk")), LOC);

  @Test
  void toolsRoundTrip() throws Exception {
    roundTrip(BUILDER);
    // A tool with empty jar and option sets.
    roundTrip(JavaToolchainTool.create(exe("tools/turbine"), set(), set()));
    roundTrip(PACKAGES);
    roundTrip(AndroidLintTool.create(BUILDER, ImmutableList.of("--quiet"), ImmutableList.of(PACKAGES)));
    // A lint tool with no options and no package configurations.
    roundTrip(AndroidLintTool.create(BUILDER, ImmutableList.of(), ImmutableList.of()));
  }

  @Test
  void javaToolchainProviderRoundTrips() throws Exception {
    // The fullest provider, with BUILDER in two slots, a lint tool, a multimap of release flags
    // and a runtime info. Its three booleans near the end are true, false, true.
    roundTrip(
        new JavaToolchainProvider(Label.parseCanonical("//tools:jdk"), BOOT, set(JAR), BUILDER,
            BUILDER, null, AndroidLintTool.create(BUILDER, ImmutableList.of(), ImmutableList.of(PACKAGES)),
            null, ImmutableSet.of("com.example.P"), ImmutableSet.of(), true, source("tools/singlejar"),
            source("tools/oneversion"), null, source("tools/genclass.jar"), null, source("tz.dat"),
            exe("tools/ijar"), ImmutableListMultimap.of("release_8", "-source 8"),
            ImmutableList.of("-g"), set("-Xss4m"), true, false, true, ImmutableList.of(PACKAGES),
            exe("tools/jacoco"), null, null,
            new JavaRuntimeInfo(set(source("jdk/bin/java")), PathFragment.create("jdk"),
                PathFragment.create("jdk/bin/java"), PathFragment.create("r/jdk"),
                PathFragment.create("r/jdk/bin/java"))));
    // The minimal provider, with many null slots and empty collections. The same three booleans
    // are flipped to false, true, false.
    roundTrip(
        new JavaToolchainProvider(Label.parseCanonical("//tools:min"), BOOT, set(), BUILDER, null,
            null, null, null, ImmutableSet.of(), ImmutableSet.of(), false, source("tools/singlejar"),
            null, null, source("tools/genclass.jar"), null, null, exe("tools/ijar"),
            ImmutableListMultimap.of(), ImmutableList.of(), set(), false, true, false,
            ImmutableList.of(), null, exe("tools/allowlister"), null, null));
  }

  @Test
  void javaInfoRoundTrips() throws Exception {
    // One JavaInfo holds a files-to-run provider in its provider map and a location. The other
    // holds empty collections and a null location.
    roundTrip(new JavaInfo(TransitiveInfoProviderMapImpl.of(exe("bin/x")), ImmutableList.of(JAR),
        set(source("dep.jar")), true, ImmutableList.of("android"), LOC));
    roundTrip(new JavaInfo(TransitiveInfoProviderMapImpl.of(), ImmutableList.of(), set(), false,
        ImmutableList.of(), null));
    // The provider key is a singleton and must keep its identity.
    assertSame(JavaInfo.PROVIDER, roundTrip(JavaInfo.PROVIDER));
  }

  @Test
  void bootClassPathRoundTrips() throws Exception {
    roundTrip(BOOT);
    // Only the second set is filled, the Optional is empty and the location is null.
    roundTrip(new BootClassPathInfo(set(), set(JAR), set(), Optional.empty(), null));
  }

  @Test
  void messageBundleRoundTrips() throws Exception {
    roundTrip(new MessageBundleInfo(ImmutableList.of(source("pkg/msgs.xmb"), JAR), LOC));
    // An empty bundle with a null location.
    roundTrip(new MessageBundleInfo(ImmutableList.of(), null));
  }

  @Test
  void nativeLibraryAndCcInfoRoundTrip() throws Exception {
    roundTrip(new JavaNativeLibraryInfo(NestedSetBuilder.<LibraryToLink>emptySet(Order.LINK_ORDER)));
    // The same empty set in the two orders, so the order is part of what must come back.
    roundTrip(new JavaNativeLibraryInfo(NestedSetBuilder.<LibraryToLink>emptySet(Order.STABLE_ORDER)));
    // A CcInfo built with null, wrapped for Java.
    roundTrip(new JavaCcInfoProvider(new CcInfo(null)));
  }
}
