/*
 * Builds one ObjectCodecs registry from a BlazeRuntime and uses it to round-trip Skyframe keys and
 * values. The pattern and recorder tests in this package reuse its constants, its target helper
 * and assertRoundTrips. Keys that must decode as the existing instance are passed with true.
 * Values and other keys pass false and need only equality. CONFIG is declared between the tests
 * but is static, so it is set when the class loads, before any test or other class can read it.
 */
package com.google.devtools.build.lib.skyframe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.analysis.TopLevelArtifactContext;
import com.google.devtools.build.lib.cmdline.RepositoryMapping;
import com.google.devtools.build.lib.analysis.config.BuildConfiguration;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.analysis.config.FragmentClassSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.packages.AspectDescriptor;
import com.google.devtools.build.lib.packages.BuildFileName;
import com.google.devtools.build.lib.packages.Globber;
import com.google.devtools.build.lib.packages.SyralixAspectClass;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.lib.vfs.RootedPath;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import org.junit.jupiter.api.Test;

/** Skyframe keys and values through the registry that the program's runtime builds. */
class SkyframeValuesSerializationTest {
  /**
   * Built during class initialization, so a failure here fails every test that touches this class
   * or its static members. Both paths are the current directory.
   */
  static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of("."))
          .getObjectCodecs();
  static final PackageIdentifier PKG = PackageIdentifier.createInMainRepo("pkg");
  /**
   * Root at /ws on the local file system. DIR below is pkg/sub under it.
   */
  static final Root ROOT = Root.fromPath(new JavaIoFileSystem().getPath("/ws"));
  static final RootedPath DIR = RootedPath.toRootedPath(ROOT, PathFragment.create("pkg/sub"));

  /**
   * The cast to T is unchecked, so nothing here verifies the decoded type. A mismatch would only
   * surface as a ClassCastException where a caller uses the result as T.
   */
  @SuppressWarnings("unchecked")
  static <T> T roundTrip(T value) throws Exception {
    return (T) CODECS.deserialize(CODECS.serialize(value));
  }

  /** Each value comes back equal; an interned key comes back as the same instance. */
  static void assertRoundTrips(List<?> values, boolean interned) throws Exception {
    for (Object value : values) {
      Object back = roundTrip(value);
      // Equality is checked first. For interned keys, assertSame then requires that decoding
      // returned the existing instance rather than an equal new object.
      assertEquals(value, back);
      if (interned) {
        assertSame(value, back);
      }
    }
  }

  @Test
  void keysComeBackInterned() throws Exception {
    // Keys made by static key and create factories, covering package, file, directory,
    // environment, glob, bzl and aspect lookups. The last key nests a bzl load key inside an
    // aspect class.
    assertRoundTrips(
        List.of(
            PackageLookupValue.Key.key(PKG),
            ContainingPackageLookupValue.Key.key(PKG),
            PackageErrorFunction.Key.key(PKG),
            PackageErrorMessageValue.Key.key(PKG),
            ProjectFilesLookupValue.Key.key(PKG),
            FileKey.create(DIR),
            DirectoryListingKey.create(DIR),
            DirectoryListingStateValue.Key.key(DIR),
            IgnoredSubdirectoriesValue.Key.key(RepositoryName.MAIN),
            ClientEnvironmentFunction.Key.key("PATH"),
            ActionEnvironmentFunction.Key.key("HOME"),
            RepoEnvironmentFunction.Key.key("JAVA_HOME"),
            PrecomputedValue.Key.key("build_id"),
            PrecomputedValue.UnshareableKey.key("client_env"),
            GlobDescriptor.create(PKG, ROOT, PathFragment.create("sub"), "*.c", Globber.Operation.FILES),
            GlobsValue.Key.create(PKG, ROOT, ImmutableSet.of(
                new GlobsValue.GlobRequest("**", Globber.Operation.SUBPACKAGES))),
            RecursivePkgValue.Key.key(RepositoryName.MAIN, DIR, ImmutableSet.of()),
            CollectPackagesUnderDirectoryValue.Key.create(
                RepositoryName.MAIN, DIR, ImmutableSet.of(PathFragment.create("pkg/sub/x"))),
            DirectoryTreeDigestValue.Key.create(DIR, DIR, ImmutableList.of("*.o")),
            BzlCompileValue.Key.key(ROOT, Label.parseCanonicalUnchecked("//:a.bzl"), BzlCompileValue.Kind.NORMAL),
            LoadAspectsKey.create(ImmutableList.of(), ImmutableMap.of("p", "v")),
            LoadSyralixAspectFunction.SyralixAspectLoadingKey.createInternal(new SyralixAspectClass(
                BzlLoadValue.Key.create(Label.parseCanonicalUnchecked("//:a.bzl")), "a"))),
        true);
    // Checked only for equality, so it sits outside the interned list.
    assertEquals(ExternalPackageFunction.Key.create(DIR), roundTrip(ExternalPackageFunction.Key.create(DIR)));
  }

  @Test
  void packageLookupAndErrorValuesRoundTrip() throws Exception {
    // Values and plain keys needing only equality. Among them are a null environment variable,
    // empty maps and sets, and two BUILD file names.
    assertRoundTrips(
        List.of(
            PackageLookupValue.SuccessfulPackageLookupValue.create(ROOT, BuildFileName.BUILD),
            PackageLookupValue.SuccessfulPackageLookupValue.create(ROOT, BuildFileName.BUILD_DOT_BAZEL),
            new ContainingPackageLookupValue.ContainingPackage(PKG, ROOT),
            new PackageErrorMessageValue.NoSuchPackageExceptionValue("no such package"),
            new PrecomputedValue("abc"),
            new EnvironmentVariableValue("/usr/bin"),
            new EnvironmentVariableValue(null),
            new RepoFileValue(ImmutableMap.of("licenses", "x"), ImmutableList.of(PathFragment.create("out"))),
            new RecursivePkgKey(RepositoryName.MAIN, DIR, ImmutableSet.of()),
            new CollectPackagesUnderDirectoryValue.NoErrorCollectPackagesUnderDirectoryValue(
                true, ImmutableMap.of(DIR, false)),
            new CollectPackagesUnderDirectoryValue.ErrorCollectPackagesUnderDirectoryValue(
                "bad BUILD", ImmutableMap.of()),
            new BzlCompileValue.TypeOptions(true, false, true),
            new NonFinalizerPackagePiecesValue.Key(PKG),
            new PackageDeclarationsValue.Key(PKG)),
        false);
    // A constant, so decoding must return the constant itself.
    assertSame(PackageLookupValue.INVALID_PROJECT_VALUE, roundTrip(PackageLookupValue.INVALID_PROJECT_VALUE));
    // Decoding the value made from an empty set must give the EMPTY_LIST constant. A non-empty
    // value is only compared for equality.
    assertSame(IgnoredPackagePrefixesValue.EMPTY_LIST, roundTrip(IgnoredPackagePrefixesValue.of(ImmutableSet.of())));
    IgnoredPackagePrefixesValue some = IgnoredPackagePrefixesValue.of(ImmutableSet.of(PathFragment.create("node_modules")));
    assertEquals(some, roundTrip(some));
  }

  /**
   * No fragment classes and options with an empty first map and one label entry, //flags:opt set
   * to on. The target helper and the pattern tests build on it.
   */
  static final BuildConfigurationValue.Key CONFIG =
      BuildConfigurationValue.Key.create(
          FragmentClassSet.of(ImmutableList.of()),
          BuildOptions.of(ImmutableMap.of(), ImmutableMap.of(Label.parseCanonicalUnchecked("//flags:opt"), "on")));

  /**
   * Configured target key for the label under CONFIG. This file, the pattern tests and the
   * recorder tests all call it.
   */
  static ConfiguredTargetKey target(String label) {
    return ConfiguredTargetKey.create(Label.parseCanonicalUnchecked(label), CONFIG);
  }

  @Test
  void configuredTargetAspectAndConfigurationKeysRoundTrip() throws Exception {
    // Aspect class a from //:a.bzl and a descriptor with p set to 1. The second aspect key lists
    // the first as a base, nesting one interned key inside another.
    SyralixAspectClass aspect =
        new SyralixAspectClass(BzlLoadValue.Key.create(Label.parseCanonicalUnchecked("//:a.bzl")), "a");
    AspectDescriptor descriptor = AspectDescriptor.of(aspect, ImmutableMap.of("p", "1"));
    AspectKeyCreator.AspectKey first =
        AspectKeyCreator.AspectKey.createAspectKey(target("//pkg:a"), ImmutableList.of(), descriptor);
    assertRoundTrips(
        List.of(
            CONFIG,
            target("//pkg:a"),
            ConfiguredTargetKey.create(Label.parseCanonicalUnchecked("//pkg:src.c"), null),
            ConfiguredTargetKey.ConfiguredTargetKeyWithToolchainContext.create(
                Label.parseCanonicalUnchecked("//pkg:a"),
                CONFIG,
                new ToolchainContextKey(CONFIG, ImmutableSet.of(Label.parseCanonicalUnchecked("//tc:type")))),
            first,
            AspectKeyCreator.AspectKey.createAspectKey(
                target("//pkg:a"), ImmutableList.of(first), descriptor),
            AspectKeyCreator.TopLevelAspectsKey.createInternal(
                ImmutableList.of(aspect),
                Label.parseCanonicalUnchecked("//pkg:a"),
                target("//pkg:a"),
                ImmutableMap.of())),
        true);
    // Shared by the two completion keys and the conflict-finding key below.
    TopLevelArtifactContext context =
        new TopLevelArtifactContext(false, ImmutableSortedSet.of("default"), true, false);
    // The two sides come from separate factory calls with the same target and index 2. assertSame
    // therefore holds only if the factory and the decoder both return the one interned instance.
    assertSame(
        ActionTemplateExpansionValue.ActionTemplateExpansionKey.key(target("//pkg:a"), 2),
        roundTrip(ActionTemplateExpansionValue.ActionTemplateExpansionKey.key(target("//pkg:a"), 2)));
    // Completion keys, a repository mapping value, a traversal value with a null first argument, a
    // configuration value and CONFIG's options are compared only for equality.
    assertRoundTrips(
        List.of(
            TargetCompletionValue.TargetCompletionKey.create(target("//pkg:a"), context, true),
            TestCompletionValue.TestCompletionKey.create(target("//pkg:t"), context, false),
            TopLevelActionLookupConflictFindingFunction.Key.create(first, context),
            new TestsForTargetPatternValue.TestsForTargetPatternKey(
                ImmutableSortedSet.of(Label.parseCanonicalUnchecked("//pkg:t"))),
            new RepositoryMappingValue(
                RepositoryMapping.create(ImmutableMap.of("dep", RepositoryName.MAIN), RepositoryName.MAIN),
                Optional.of("mod"), Optional.of("1.0"), "mod"),
            TransitiveTraversalValue.create(null, "cc_library rule", "no such target '//pkg:gone'"),
            new BuildConfigurationValue(new BuildConfiguration(CONFIG.getOptions())),
            CONFIG.getOptions()),
        false);
  }
}
