/*
 * Checks that configuration keys, platform and constraint infos, toolchain registrations,
 * run-under and option-diff parts, environment data and config-matching results survive a
 * serialize-then-deserialize pass through the codecs of a freshly built runtime. Each result is
 * compared with its original by equals, and the first batch of keys is also compared by identity.
 * Shared constants feed every test: the codecs, options with one flag set, a CPU setting with its
 * ARM value, and a toolchain type. constraints() builds a two-level constraint collection. One
 * test checks instead that a collection refuses a value filed under a setting it does not belong
 * to, and the last test also checks that two separately built match providers are equal.
 */
package com.google.devtools.build.lib.analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.ImmutableMultimap;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.analysis.config.FeatureSet;
import com.google.devtools.build.lib.analysis.config.FragmentFactory;
import com.google.devtools.build.lib.analysis.config.OptionsDiff;
import com.google.devtools.build.lib.analysis.config.RunUnder;
import com.google.devtools.build.lib.analysis.config.RunUnderConverter;
import com.google.devtools.build.lib.analysis.config.ToolchainTypeRequirement;
import com.google.devtools.build.lib.analysis.config.transitions.BaselineOptionsValue;
import com.google.devtools.build.lib.analysis.constraints.EnvironmentCollection;
import com.google.devtools.build.lib.analysis.constraints.SupportedEnvironments;
import com.google.devtools.build.lib.analysis.constraints.SupportedEnvironmentsProvider;
import com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider;
import com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider.MatchResult;
import com.google.devtools.build.lib.analysis.platform.ConstraintCollection;
import com.google.devtools.build.lib.analysis.platform.ConstraintSettingInfo;
import com.google.devtools.build.lib.analysis.platform.ConstraintValueInfo;
import com.google.devtools.build.lib.analysis.platform.DeclaredToolchainInfo;
import com.google.devtools.build.lib.analysis.platform.PlatformInfo;
import com.google.devtools.build.lib.analysis.platform.PlatformValue;
import com.google.devtools.build.lib.analysis.platform.ToolchainTypeInfo;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.cmdline.RepositoryMapping;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;
import com.google.devtools.build.lib.skyframe.config.BuildConfigurationKey;
import com.google.devtools.build.lib.skyframe.config.BuildConfigurationKeyValue;
import com.google.devtools.build.lib.skyframe.config.FlagSetValue;
import com.google.devtools.build.lib.skyframe.config.NativeAndSyralixFlags;
import com.google.devtools.build.lib.skyframe.config.ParsedFlagsValue;
import com.google.devtools.build.lib.skyframe.config.PlatformMappingKey;
import com.google.devtools.build.lib.skyframe.config.PlatformMappingValue;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.devtools.build.lib.skyframe.toolchains.RegisteredExecutionPlatformsValue;
import com.google.devtools.build.lib.skyframe.toolchains.RegisteredToolchainsValue;
import com.google.devtools.build.lib.skyframe.toolchains.SingleToolchainResolutionValue;
import com.google.devtools.build.lib.vfs.PathFragment;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import net.syralix.java.syntax.Location;
import org.junit.jupiter.api.Test;

/** Configuration, platform, constraint and toolchain values through the program's registry. */
public class PlatformAndToolchainValuesTest {
  /**
   * The runtime is built with empty module lists and the current directory for both paths. It is
   * created once, when the class loads, and its codecs are shared by every round trip in this
   * class.
   */
  static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of("."))
          .getObjectCodecs();
  /**
   * The first map is empty and the second sets the single flag //flags:fast to true, so every key
   * and value built from OPTIONS carries that one flag.
   */
  public static final BuildOptions OPTIONS =
      BuildOptions.of(ImmutableMap.of(), ImmutableMap.of(label("//flags:fast"), true));
  /**
   * Unlike the os setting in constraints(), which passes null here, this setting is given a second
   * label, //c:x86.
   */
  static final ConstraintSettingInfo CPU = new ConstraintSettingInfo(label("//c:cpu"), label("//c:x86"));
  /**
   * ARM is tied to the //c:cpu setting, and the rejection test relies on that.
   */
  static final ConstraintValueInfo ARM = new ConstraintValueInfo(CPU, label("//c:arm"));
  static final ToolchainTypeInfo CC = new ToolchainTypeInfo(label("//tc:cc"));

  /**
   * Parses without a checked exception, which is what lets the static field initialisers above
   * call it. The instrumented-files test imports it as well.
   */
  public static Label label(String raw) {
    return Label.parseCanonicalUnchecked(raw);
  }

  /** Each value comes back equal; when {@code interned}, as the same instance. */
  public static void assertRoundTrips(List<?> values, boolean interned) throws Exception {
    for (Object value : values) {
      // Each value goes through its own serialize and deserialize call with the shared codecs.
      Object back = CODECS.deserialize(CODECS.serialize(value));
      // Equality is checked before identity, so a content mismatch is reported as such rather than
      // as a mere instance difference.
      assertEquals(value, back);
      // Identity can hold only when the codec hands back a canonical instance, so only callers
      // passing values that come from a creation factory ask for it.
      if (interned) {
        assertSame(value, back);
      }
    }
  }

  /**
   * Every call builds new objects, so two results are equal but not the same instance. That is why
   * these collections are round-tripped without the identity check.
   */
  static ConstraintCollection constraints() throws Exception {
    // The base has a null parent and maps the os setting to //c:linux.
    ConstraintCollection base =
        ConstraintCollection.create(
            null,
            ImmutableMap.of(
                new ConstraintSettingInfo(label("//c:os"), null),
                new ConstraintValueInfo(new ConstraintSettingInfo(label("//c:os"), null), label("//c:linux"))));
    // The returned collection adds CPU mapped to ARM on top of the base, so it carries two levels.
    return ConstraintCollection.create(base, ImmutableMap.of(CPU, ARM));
  }

  @Test
  void configurationKeysAndValuesRoundTrip() throws Exception {
    // This key is reused inside the toolchain and execution-platform keys below, so those keys
    // nest an interned key of their own.
    BuildConfigurationKey config = BuildConfigurationKey.create(OPTIONS);
    // Every object in this batch is a key from a create factory, and passing true demands that
    // deserializing yield the very instance created here.
    assertRoundTrips(
        List.of(
            config,
            BuildConfigurationKeyValue.Key.create(OPTIONS, true),
            PlatformMappingKey.create(PathFragment.create("platform_mappings"), false),
            ParsedFlagsValue.Key.create(
                ImmutableList.of("--cpu=arm"),
                new Label.PackageContext(
                    PackageIdentifier.createInMainRepo("pkg"),
                    RepositoryMapping.create(ImmutableMap.of(), RepositoryName.MAIN)),
                false,
                ImmutableMap.of("cpu", "//c:cpu"),
                true),
            PlatformValue.Key.create(label("//p:arm"), ImmutableMap.of()),
            RegisteredToolchainsValue.Key.create(config, false),
            RegisteredExecutionPlatformsValue.Key.create(config, true)),
        true);
    // Unlike the other maps here, the flag map is keyed by the plain string "//flags:fast" rather
    // than a Label.
    NativeAndSyralixFlags flags =
        new NativeAndSyralixFlags(ImmutableList.of("--cpu=arm"), ImmutableMap.of("//flags:fast", true));
    // These are values, not keys, so only equality is required.
    assertRoundTrips(
        List.of(
            new BuildConfigurationKeyValue(config),
            new FlagSetValue.Key(ImmutableSet.of(label("//p:t")), label("//p:PROJECT.scl"), "opt",
                OPTIONS, ImmutableSet.of("cpu"), ImmutableMap.of("cpu", "arm"), null, true),
            new PlatformMappingValue(
                ImmutableMap.of(label("//p:arm"), flags),
                ImmutableMap.of(ImmutableSet.of("--cpu=arm"), label("//p:arm")),
                ImmutableSet.of())),
        false);
  }

  @Test
  void platformConstraintAndToolchainValuesRoundTrip() throws Exception {
    PlatformInfo platform =
        new PlatformInfo(label("//p:arm"), constraints(), "", ImmutableMap.of("pool", "big"),
            Location.fromFileLineColumn("p/BUILD", 3, 1));
    // One collection from constraints() and one empty collection with a null parent are passed, so
    // the codec sees both a nested and an empty constraint set.
    DeclaredToolchainInfo toolchain =
        new DeclaredToolchainInfo(CC, constraints(), ConstraintCollection.create(null, ImmutableMap.of()),
            false, ImmutableList.of(), label("//tc:cc_arm_decl"), label("//tc:cc_arm"));
    // The key has a null configuration. It is shared by the execution-platform value and the
    // resolution value below.
    ConfiguredTargetKey platformKey = ConfiguredTargetKey.create(label("//p:arm"), null);
    // constraints() is called again here, so the collection round-tripped on its own is a
    // different instance from the ones held inside platform and toolchain.
    assertRoundTrips(
        List.of(
            CPU,
            ARM,
            CC,
            constraints(),
            platform,
            new PlatformValue(platform, Optional.empty()),
            toolchain,
            new RegisteredToolchainsValue(
                ImmutableList.of(toolchain),
                ImmutableTable.of(CC.typeLabel(), label("//tc:other"), "incompatible"),
                ImmutableSetMultimap.of(CC.typeLabel(), label("//flags:fast"))),
            new RegisteredExecutionPlatformsValue(
                ImmutableList.of(platformKey), ImmutableMap.of(label("//p:x86"), "no match")),
            new SingleToolchainResolutionValue(
                CC, ImmutableMap.of(platformKey, label("//tc:cc_arm")), "resolved", ImmutableSet.of())),
        false);
  }

  @Test
  void constraintCollectionRejectsAValueOfAnotherSetting() {
    // ARM belongs to the //c:cpu setting but is stored here under a //c:os setting, and create
    // throws for that pairing.
    assertThrows(
        ConstraintCollection.DuplicateConstraintException.class,
        () -> ConstraintCollection.create(null, ImmutableMap.of(new ConstraintSettingInfo(label("//c:os"), null), ARM)));
  }

  @Test
  void configurationPartsAndEnvironmentsRoundTrip() throws Exception {
    // Both RunUnder forms and both RunUnderConverter forms appear, each in a command variant and a
    // label variant. The environment entry nests a label-and-location culprit, so that codec runs
    // too.
    assertRoundTrips(
        List.of(
            new ToolchainTypeRequirement(label("//tc:cc"), true, false),
            new FeatureSet(ImmutableSet.of("thin_lto"), ImmutableSet.of("layering_check")),
            new FragmentFactory.FragmentKey(OPTIONS, ShellConfiguration.class),
            new OptionsDiff.OptionRef(String.class, "cpu"),
            new OptionsDiff.ListDiff(true, ImmutableList.of(label("//flags:a"))),
            new RunUnder.CommandRunUnder("valgrind --quiet", ImmutableList.of("--quiet"), "valgrind"),
            new RunUnder.LabelRunUnder("//tools:wrap", ImmutableList.of(), label("//tools:wrap")),
            new RunUnderConverter.RunUnderCommand("gdb", "gdb", ImmutableList.of()),
            new RunUnderConverter.RunUnderLabel("//t:w -v", label("//t:w"), ImmutableList.of("-v")),
            new BaselineOptionsValue(OPTIONS),
            new BaselineOptionsValue.Key(true, false, label("//p:arm")),
            new SupportedEnvironments(
                new EnvironmentCollection(ImmutableMultimap.of()),
                new EnvironmentCollection(ImmutableMultimap.of()),
                ImmutableMap.of(label("//env:x"), new SupportedEnvironmentsProvider.RemovedEnvironmentCulprit(
                    new LabelAndLocation(label("//pkg:dep"), Location.fromFileLineColumn("pkg/BUILD", 2, 3)),
                    label("//pkg:sel"))))),
        false);
  }

  @Test
  void configMatchingResultsOfEachKindRoundTrip() throws Exception {
    // One instance of each of the three MatchResult kinds. The NoMatch carries a diff for
    // //flags:fast and the InError carries a message.
    assertRoundTrips(
        List.of(
            new MatchResult.Match(),
            new MatchResult.NoMatch(
                ImmutableList.of(new MatchResult.NoMatch.Diff(label("//flags:fast"), "false", "true"))),
            new MatchResult.InError(ImmutableList.of("unknown flag"))),
        false);
    // The two providers are built separately, so this passes only if equality compares label and
    // result by value.
    assertEquals(
        new ConfigMatchingProvider(label("//c:is_arm"), new MatchResult.Match()),
        new ConfigMatchingProvider(label("//c:is_arm"), new MatchResult.Match()));
  }
}
