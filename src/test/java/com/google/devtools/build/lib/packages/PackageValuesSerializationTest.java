/*
 * Round-trips rule classes, packages, package pieces and package-group contents through the
 * runtime's codecs. It then checks how the copies behave, not only equals: attribute lookups and
 * flags, targets by name, attribute defaults, and package containment. The rule class and the
 * package metadata are rebuilt by helpers on each call, so any comparison with them goes through
 * equals.
 */
package com.google.devtools.build.lib.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.cmdline.RepositoryMapping;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.lib.vfs.RootedPath;
import java.nio.file.Path;
import java.util.Optional;
import org.junit.jupiter.api.Test;

/** Package values through the registry that the program's runtime builds. */
class PackageValuesSerializationTest {
  private static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of(".")).getObjectCodecs();
  private static final PackageIdentifier PKG = PackageIdentifier.createInMainRepo("pkg");

  /**
   * The cast is unchecked, so a result of another type fails only where it is used as T.
   */
  @SuppressWarnings("unchecked")
  private static <T> T roundTrip(T value) throws Exception {
    return (T) CODECS.deserialize(CODECS.serialize(value));
  }

  /**
   * Two attributes: a mandatory label-typed srcs with no default, and a string out with default
   * "a.out". The package test later reads that default back from a rule that never sets out.
   */
  private static RuleClass ruleClass() {
    Attribute srcs =
        new Attribute("srcs", null, Type.LABEL, ImmutableSet.of(Attribute.PropertyFlag.MANDATORY),
            null, null, null, null, null, null, null, null);
    Attribute out =
        new Attribute("out", "the output", Type.STRING, ImmutableSet.of(), "a.out",
            null, null, null, null, null, null, null);
    return new RuleClass("cc_thing", ImmutableList.of(), "cc_thing_key",
        RuleClass.Builder.RuleClassType.NORMAL, false, false, true, true, false, false, false,
        false, ImmutableList.of(), false, null, null, null, null, null, null, null, null, null,
        null, null, null, null, true, RuleClass.Builder.ThirdPartyLicenseExistencePolicy.NEVER_CHECK,
        ImmutableSet.of(), RuleClass.ToolchainResolutionMode.ENABLED,
        RuleClass.ToolchainTransitionMode.ENABLED, ImmutableSet.of(), ImmutableMap.of(),
        OutputFile.Kind.FILE, ImmutableList.of(srcs, out), null);
  }

  private static Package.Metadata metadata() {
    Root root = Root.fromPath(new JavaIoFileSystem().getPath("/ws"));
    // The BUILD file path is relative to the /ws root, and the repository mapping sends "dep" to
    // the main repository.
    return new Package.Metadata(PKG, RootedPath.toRootedPath(root, PathFragment.create("pkg/BUILD")),
        Label.parseCanonicalUnchecked("//pkg:BUILD"),
        RepositoryMapping.create(ImmutableMap.of("dep", RepositoryName.MAIN), RepositoryName.MAIN),
        Optional.of("mod"), Optional.empty(), Package.ConfigSettingVisibilityPolicy.DEFAULT_PUBLIC,
        false, root);
  }

  @Test
  void ruleClassRoundTripsWithItsAttributes() throws Exception {
    RuleClass back = roundTrip(ruleClass());
    assertEquals("cc_thing", back.getName());
    assertEquals(ruleClass().getAttributes(), back.getAttributes());
    // The attribute type must come back as the same Type.STRING constant, not as an equal copy.
    assertSame(Type.STRING, back.getAttributeByName("out").getType());
    assertTrue(back.getAttributeByName("srcs").isMandatory());
  }

  @Test
  void packageWithTargetsAndPackagePieceRoundTrip() throws Exception {
    NestedSet<Label> deps =
        NestedSetBuilder.create(Order.STABLE_ORDER, Label.parseCanonical("//pkg:a.c"));
    Rule rule =
        new Rule(Label.parseCanonical("//pkg:bin"), ruleClass(), ImmutableMap.of("srcs", deps));
    // The package holds an input file and the rule, and its targets must be keyed by name, giving
    // "a.c" and "bin".
    Package pkg =
        roundTrip(Package.create(metadata(), ImmutableList.of(new InputFile(deps.toList().get(0)), rule)));
    assertEquals(metadata(), pkg.getMetadata());
    assertEquals(ImmutableSet.of("a.c", "bin"), pkg.getTargets().keySet());
    Rule ruleBack = (Rule) pkg.getTarget("bin");
    assertEquals(deps.toList(), ((NestedSet<?>) ruleBack.getAttributeValue("srcs")).toList());
    // The rule was never given out, so "a.out" here comes from the rule class default.
    assertEquals("a.out", ruleBack.getAttributeValue("out"));
    PackagePiece.ForMacro piece =
        roundTrip(PackagePiece.ForMacro.create(metadata(), "my_macro", ImmutableList.of(rule)));
    assertEquals("my_macro", piece.getMacroName());
    assertEquals(ImmutableSet.of("bin"), piece.getTargets().keySet());
  }

  @Test
  void packageGroupContentsKeepTheirRules() throws Exception {
    PackageSpecification.PackageGroupContents contents =
        roundTrip(
            PackageSpecification.PackageGroupContents.create(
                ImmutableList.of(
                    new PackageSpecification.AllPackagesBeneath(PKG),
                    new PackageSpecification.NegativePackageSpecification(
                        new PackageSpecification.SinglePackage(
                            PackageIdentifier.createInMainRepo("pkg/secret"))))));
    // pkg/sub lies beneath pkg. pkg/secret also lies beneath pkg, but the negative spec must still
    // exclude it. other matches neither spec.
    assertTrue(contents.containsPackage(PackageIdentifier.createInMainRepo("pkg/sub")));
    assertFalse(contents.containsPackage(PackageIdentifier.createInMainRepo("pkg/secret")));
    assertFalse(contents.containsPackage(PackageIdentifier.createInMainRepo("other")));
  }
}
