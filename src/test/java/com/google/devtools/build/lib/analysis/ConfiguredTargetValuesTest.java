/*
 * Round-trips each kind of configured target, along with assorted providers and configuration
 * parts, through the codec registry of the platform and toolchain test. The local helper does no
 * equality check, so the first test compares the copies' keys, visibility, providers and artifacts
 * one by one. In several places it asserts identity, which shows that keys and the public
 * visibility singleton come back as the same instances. The second test sends a list of providers
 * and configuration objects through the shared assertion. It also shows that an alias provider
 * refuses an empty chain.
 */
package com.google.devtools.build.lib.analysis;

import static com.google.devtools.build.lib.analysis.PlatformAndToolchainValuesTest.CODECS;
import static com.google.devtools.build.lib.analysis.PlatformAndToolchainValuesTest.assertRoundTrips;
import static com.google.devtools.build.lib.analysis.PlatformAndToolchainValuesTest.label;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.ArtifactRoot;
import com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider;
import com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider.MatchResult;
import com.google.devtools.build.lib.analysis.configuredtargets.EnvironmentGroupConfiguredTarget;
import com.google.devtools.build.lib.analysis.configuredtargets.InputFileConfiguredTarget;
import com.google.devtools.build.lib.analysis.configuredtargets.MergedConfiguredTarget;
import com.google.devtools.build.lib.analysis.configuredtargets.OutputFileConfiguredTarget;
import com.google.devtools.build.lib.analysis.configuredtargets.PackageGroupConfiguredTarget;
import com.google.devtools.build.lib.analysis.configuredtargets.RuleConfiguredTarget;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.packages.PackageSpecification;
import com.google.devtools.build.lib.packages.RuleClassId;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import java.util.List;
import net.syralix.java.syntax.Location;
import org.junit.jupiter.api.Test;

/** Configured targets of each kind and their providers through the program's registry. */
class ConfiguredTargetValuesTest {
  /**
   * The configuration is null, so labels alone tell target keys apart. This key also owns SOURCE.
   */
  private static final ConfiguredTargetKey RULE_KEY = ConfiguredTargetKey.create(label("//pkg:bin"), null);
  private static final Root EXEC = Root.fromPath(new JavaIoFileSystem().getPath("/exec"));
  private static final Artifact SOURCE =
      Artifact.SourceArtifact.create(
          ArtifactRoot.asSourceRoot(EXEC), PathFragment.create("pkg/a.c"), RULE_KEY);

  /**
   * This is a bare round trip with no assertion, because several of these targets are checked
   * field by field instead.
   */
  @SuppressWarnings("unchecked")
  private static <T> T roundTrip(T value) throws Exception {
    return (T) CODECS.deserialize(CODECS.serialize(value));
  }

  /**
   * Each call builds a new target, so comparing rule() with a copy compares distinct objects that
   * hold equal contents.
   */
  private static RuleConfiguredTarget rule() {
    return new RuleConfiguredTarget(
        RULE_KEY,
        VisibilityProvider.PUBLIC_VISIBILITY,
        TransitiveInfoProviderMapImpl.of(
            new FileProvider(NestedSetBuilder.create(Order.STABLE_ORDER, SOURCE)),
            new AliasProvider(ImmutableList.of(label("//pkg:alias"), label("//pkg:bin")))),
        ImmutableMap.of(
            label("//c:is_arm"), new ConfigMatchingProvider(label("//c:is_arm"), new MatchResult.Match())),
        ImmutableList.of(ConfiguredTargetKey.create(label("//tools:cc"), null)),
        new RuleClassId("cc_binary", "cc_binary_key"),
        ImmutableList.of());
  }

  @Test
  void configuredTargetsOfEachKindRoundTrip() throws Exception {
    RuleConfiguredTarget rule = roundTrip(rule());
    // assertSame shows that deserialization hands back the original key instance, not an equal
    // copy.
    assertSame(RULE_KEY, rule.getLookupKey());
    assertSame(VisibilityProvider.PUBLIC_VISIBILITY, rule.getVisibility());
    assertEquals(rule().getProviders(), rule.getProviders());
    // The alias chain keeps its order, with the alias first and the target itself last.
    assertEquals(
        ImmutableList.of(label("//pkg:alias"), label("//pkg:bin")),
        rule.getProviders().getProvider(AliasProvider.class).getAliasChain());
    assertEquals(rule().getConfigConditions(), rule.getConfigConditions());
    assertEquals(rule().getImplicitDeps(), rule.getImplicitDeps());
    assertEquals(rule().getRuleClassId(), rule.getRuleClassId());

    NestedSet<Artifact> file = NestedSetBuilder.create(Order.STABLE_ORDER, SOURCE);
    // The input file target wraps a one-element set, and its artifact getter returns that single
    // SOURCE.
    InputFileConfiguredTarget input =
        roundTrip(new InputFileConfiguredTarget(ConfiguredTargetKey.create(label("//pkg:a.c"), null),
            VisibilityProvider.PRIVATE_VISIBILITY,
            TransitiveVisibilityProvider.Requirement.PACKAGE_DEFAULT_VISIBILITY, file, true));
    assertEquals(SOURCE, input.getArtifact());
    assertEquals(TransitiveVisibilityProvider.Requirement.PACKAGE_DEFAULT_VISIBILITY,
        input.getTransitiveVisibilityImposedByThisPackage());
    assertEquals(true, input.isCreatedInSymbolicMacro());

    // The output file embeds a whole rule target as its generating rule, and that rule's key must
    // come back too.
    OutputFileConfiguredTarget output =
        roundTrip(new OutputFileConfiguredTarget(ConfiguredTargetKey.create(label("//pkg:a.o"), null),
            VisibilityProvider.PUBLIC_VISIBILITY, file, rule()));
    assertEquals(SOURCE, output.getArtifact());
    assertEquals(RULE_KEY, output.getGeneratingRule().getLookupKey());

    PackageGroupConfiguredTarget group =
        roundTrip(new PackageGroupConfiguredTarget(ConfiguredTargetKey.create(label("//pkg:group"), null),
            new PackageSpecificationProvider(VisibilityProvider.PUBLIC_VISIBILITY)));
    assertSame(VisibilityProvider.PUBLIC_VISIBILITY,
        group.getPackageSpecificationProvider().getPackageSpecifications());

    ConfiguredTargetKey envKey = ConfiguredTargetKey.create(label("//env:group"), null);
    // The environment group holds nothing but its key, which comes back as the same instance.
    assertSame(envKey, roundTrip(new EnvironmentGroupConfiguredTarget(envKey)).getLookupKey());

    // The same provider map is both the aspect's providers and the merged target's non-base
    // providers. The third argument to FilesToRunProvider comes back as the executable.
    TransitiveInfoProviderMap added =
        TransitiveInfoProviderMapImpl.of(new FilesToRunProvider(file, null, SOURCE));
    MergedConfiguredTarget merged =
        roundTrip(new MergedConfiguredTarget(rule(), ImmutableList.of(new ConfiguredAspect(added)), added));
    assertEquals(RULE_KEY, merged.getLookupKey());
    assertEquals(added, merged.getAspects().get(0).getProviders());
    assertEquals(SOURCE, merged.getNonBaseProviders().getProvider(FilesToRunProvider.class).getExecutable());
  }

  @Test
  void providersAndConfigurationPartsRoundTrip() throws Exception {
    assertRoundTrips(
        List.of(
            new ExtraActionArtifactsProvider(
                NestedSetBuilder.emptySet(Order.STABLE_ORDER), NestedSetBuilder.emptySet(Order.STABLE_ORDER)),
            new IncompatiblePlatformProvider(label("//p:arm"), null, null, ImmutableList.of(label("//c:is_x86"))),
            new RequiredConfigFragmentsProvider(ImmutableSet.of(), ImmutableSet.of(PlatformConfiguration.class),
                ImmutableSet.of("NDEBUG"), ImmutableSet.of(label("//flags:fast"))),
            new LabelAndLocation(label("//pkg:bin"), Location.fromFileLineColumn("pkg/BUILD", 1, 1)),
            new TopLevelArtifactContext(false, ImmutableSortedSet.of("default"), true, false),
            new ToolchainCollection<>(ImmutableMap.of("default", "ctx")),
            new PlatformConfiguration(label("//p:host"), ImmutableList.of(), ImmutableList.of(label("//p:arm")),
                ImmutableList.of("//tc:all"), ImmutableList.of()),
            new ShellConfiguration(PathFragment.create("/bin/bash"), true),
            new BlazeDirectories(
                new ServerDirectories(EXEC.asPath().getRelative("install"), EXEC.asPath().getRelative("out")),
                EXEC.asPath(), null, "bazel")),
        false);
    // Serializing the public visibility constant yields the constant itself, not a new object.
    assertSame(VisibilityProvider.PUBLIC_VISIBILITY, roundTrip(VisibilityProvider.PUBLIC_VISIBILITY));
    // An alias chain must name at least one label.
    assertThrows(IllegalArgumentException.class, () -> new AliasProvider(ImmutableList.of()));
  }
}
