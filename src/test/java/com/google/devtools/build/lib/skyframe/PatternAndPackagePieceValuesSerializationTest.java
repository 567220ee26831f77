/*
 * Round-trips target pattern keys, pattern-phase and analysis-preparation keys and values, and
 * package piece values through assertRoundTrips. It reuses the package, directory, root and
 * configuration constants and the target helper from SkyframeValuesSerializationTest. The first
 * test passes true, so each key must decode to the very same instance. The other two pass false
 * and need only equality. The constants declared here are reused across values, so the same
 * objects appear inside several encoded values.
 */
package com.google.devtools.build.lib.skyframe;

import static com.google.devtools.build.lib.skyframe.SkyframeValuesSerializationTest.CONFIG;
import static com.google.devtools.build.lib.skyframe.SkyframeValuesSerializationTest.DIR;
import static com.google.devtools.build.lib.skyframe.SkyframeValuesSerializationTest.PKG;
import static com.google.devtools.build.lib.skyframe.SkyframeValuesSerializationTest.ROOT;
import static com.google.devtools.build.lib.skyframe.SkyframeValuesSerializationTest.assertRoundTrips;
import static com.google.devtools.build.lib.skyframe.SkyframeValuesSerializationTest.target;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.analysis.buildinfo.BuildInfoKey;
import com.google.devtools.build.lib.analysis.config.FragmentClassSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.RepositoryMapping;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.packages.InputFile;
import com.google.devtools.build.lib.packages.MacroInstance;
import com.google.devtools.build.lib.packages.Package;
import com.google.devtools.build.lib.packages.PackagePieceIdentifier;
import com.google.devtools.build.lib.pkgcache.FilteringPolicies.RuleTypeFilter;
import com.google.devtools.build.lib.pkgcache.TestFilter;
import com.google.devtools.build.lib.server.FailureDetails.FailureDetail;
import com.google.devtools.build.lib.skyframe.TargetPatternValue.TargetPatternKey;
import com.google.devtools.build.lib.skyframe.config.BuildConfigurationKey;
import com.google.devtools.build.lib.util.DetailedExitCode;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.RootedPath;
import java.util.List;
import java.util.Optional;
import net.syralix.java.eval.EvalException;
import net.syralix.java.eval.SyralixSemantics;
import org.junit.jupiter.api.Test;

/** Target pattern, analysis preparation and package piece keys and values through the registry. */
class PatternAndPackagePieceValuesSerializationTest {
  /**
   * Filter built from a rule name and a boolean. Two keys in the first test use it.
   */
  static final RuleTypeFilter TESTS = RuleTypeFilter.create("cc_test", true);
  static final Label A = Label.parseCanonicalUnchecked("//pkg:a");
  /**
   * Maps the name dep to the main repository. The pieces value and the declarations value both
   * carry it.
   */
  static final RepositoryMapping MAPPING =
      RepositoryMapping.create(ImmutableMap.of("dep", RepositoryName.MAIN), RepositoryName.MAIN);
  /**
   * Semantics with a single boolean entry, shared with the same two values as MAPPING.
   */
  static final SyralixSemantics SEMANTICS = SyralixSemantics.of(ImmutableMap.of("flag", true));
  /**
   * A piece of PKG named m. It is used by the macro instance and by every macro instance key
   * below.
   */
  static final PackagePieceIdentifier PIECE = new PackagePieceIdentifier(PKG, "m");

  @Test
  void patternKeysComeBackInterned() throws Exception {
    // One key is built from another pattern key, one carries a DetailedExitCode made from a
    // FailureDetail proto, and one pairs a build info key with a configuration key made from
    // CONFIG's options.
    assertRoundTrips(
        List.of(
            TargetPatternKey.create("//pkg/..."),
            PrepareDepsOfPatternValue.PrepareDepsOfPatternSkyKeyValue.Key.create(
                TargetPatternKey.create("//pkg:all")),
            PrepareDepsOfPatternsValue.TargetPatternSequence.create(
                ImmutableList.of("//pkg:a", "-//pkg:b"), PathFragment.create("pkg")),
            PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey.create(
                new RecursivePkgKey(RepositoryName.MAIN, DIR, ImmutableSet.of()), TESTS),
            CollectTargetsInPackageValue.CollectTargetsInPackageKey.create(PKG, TESTS),
            TargetPatternErrorFunction.Key.create(
                "no such package",
                DetailedExitCode.of(FailureDetail.newBuilder().setMessage("no such package").build())),
            BuildInfoCollectionValue.BuildInfoKeyAndConfig.create(
                new BuildInfoKey("java"), BuildConfigurationKey.create(CONFIG.getOptions()))),
        true);
  }

  @Test
  void patternPhaseAndAnalysisPreparationRoundTrip() throws Exception {
    // Each pair of phase keys and phase values differs in its booleans. The second of each pair
    // uses an empty string or path, empty lists and a null filter or null label set, so null and
    // empty fields are both encoded.
    assertRoundTrips(
        List.of(
            new TargetPatternPhaseValue.TargetPatternPhaseKey(
                ImmutableList.of("//pkg:all"), PathFragment.create("pkg"), false, true, true,
                ImmutableList.of("-manual"), false, true,
                new TestFilter(ImmutableList.of("small", "-flaky"))),
            new TargetPatternPhaseValue.TargetPatternPhaseKey(
                ImmutableList.of("//..."), PathFragment.create(""), true, false, false,
                ImmutableList.of(), true, false, null),
            new TargetPatternPhaseValue(
                ImmutableSet.of(A), ImmutableSet.of(A), true, false, "ws", ImmutableSortedSet.of("out")),
            new TargetPatternPhaseValue(
                ImmutableSet.of(), null, false, true, "", ImmutableSortedSet.of()),
            new PrepareAnalysisPhaseValue.PrepareAnalysisPhaseKey(
                FragmentClassSet.of(ImmutableList.of()), CONFIG.getOptions(), ImmutableSet.of("k8", "arm"), List.of(A)),
            new PrepareAnalysisPhaseValue(
                CONFIG, ImmutableList.of(CONFIG), ImmutableList.of(target("//pkg:a"))),
            new PrepareDepsOfPatternsValue(
                ImmutableList.of(TargetPatternKey.create("//a"), TargetPatternKey.create("//b")))),
        false);
  }

  @Test
  void packagePieceAndDeclarationValuesRoundTrip() throws Exception {
    // The same macro object is wrapped in MacroInstanceValue and placed in the sorted map of the
    // pieces value, so it is encoded twice.
    MacroInstance macro = new MacroInstance(PIECE, "m_lib");
    // Points at pkg/BUILD under ROOT. Several arguments are null or Optional.empty(), which the
    // codec must carry through.
    Package.Metadata metadata =
        new Package.Metadata(PKG, RootedPath.toRootedPath(ROOT, PathFragment.create("pkg/BUILD")),
            Label.parseCanonicalUnchecked("//pkg:BUILD"), null, Optional.empty(), Optional.empty(),
            null, false, ROOT);
    // The pieces value holds an EvalException among its fields, so the codec has to encode an
    // exception alongside plain data.
    assertRoundTrips(
        List.of(
            new MacroInstanceValue.Key(PIECE, "m_lib"),
            new MacroInstanceValue(macro),
            new NonFinalizerPackagePiecesValue(
                ImmutableMap.of(), ImmutableList.of(new MacroInstanceValue.Key(PIECE, "x")),
                new EvalException("m_lib declared twice"), ImmutableList.of(new InputFile(A)),
                ImmutableSortedMap.of("m_lib", macro), SEMANTICS, MAPPING),
            new PackageDeclarationsValue(
                metadata, new Package.Declarations(ImmutableList.of(A), true), SEMANTICS, MAPPING),
            new PackageLookupValue.InvalidNamePackageLookupValue("bad name")),
        false);
  }
}
