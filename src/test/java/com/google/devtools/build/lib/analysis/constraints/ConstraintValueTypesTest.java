package com.google.devtools.build.lib.analysis.constraints;

import static com.google.devtools.build.lib.analysis.PlatformAndToolchainValuesTest.label;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.ConfiguredTarget;
import com.google.devtools.build.lib.analysis.configuredtargets.EnvironmentGroupConfiguredTarget;
import com.google.devtools.build.lib.packages.EnvironmentGroup;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;
import org.junit.jupiter.api.Test;

/** The constraint area's value types, through their parents' factories and builders. */
class ConstraintValueTypesTest {
  private static final ConfiguredTarget TARGET =
      new EnvironmentGroupConfiguredTarget(ConfiguredTargetKey.create(label("//pkg:a"), null));

  @Test
  void platformRestrictionsResultNeedsBothSets() {
    PlatformRestrictionsResult result = PlatformRestrictionsResult.builder()
        .targetsToSkip(ImmutableSet.of(TARGET)).targetsWithErrors(ImmutableSet.of()).build();
    assertEquals(ImmutableSet.of(TARGET), result.targetsToSkip());
    assertNotEquals(result, PlatformRestrictionsResult.builder()
        .targetsToSkip(ImmutableSet.of()).targetsWithErrors(ImmutableSet.of(TARGET)).build());
    IllegalStateException missing = assertThrows(IllegalStateException.class,
        () -> PlatformRestrictionsResult.builder().targetsToSkip(ImmutableSet.of()).build());
    assertEquals("Missing required properties: targetsWithErrors", missing.getMessage());
    assertThrows(NullPointerException.class, () -> PlatformRestrictionsResult.builder().targetsToSkip(null));
  }

  @Test
  void checkResultsCompareByTheirParts() {
    assertEquals(RuleContextConstraintSemantics.IncompatibleCheckResult.create(true, TARGET),
        RuleContextConstraintSemantics.IncompatibleCheckResult.create(true, TARGET));
    assertNotEquals(RuleContextConstraintSemantics.IncompatibleCheckResult.create(true, TARGET),
        RuleContextConstraintSemantics.IncompatibleCheckResult.create(false, TARGET));
    assertThrows(NullPointerException.class,
        () -> RuleContextConstraintSemantics.IncompatibleCheckResult.create(true, null));

    TopLevelConstraintSemantics.EnvironmentCompatibility compatible =
        TopLevelConstraintSemantics.EnvironmentCompatibility.create(true, null);
    assertNull(compatible.severeMissingEnvironments());
    assertEquals(compatible, TopLevelConstraintSemantics.EnvironmentCompatibility.create(true, null));
    assertNotEquals(compatible, TopLevelConstraintSemantics.EnvironmentCompatibility.create(true, ImmutableSet.of()));
    assertEquals(TopLevelConstraintSemantics.EnvironmentCompatibility.create(false,
            ImmutableSet.of(new TopLevelConstraintSemantics.MissingEnvironment(label("//env:linux")))),
        TopLevelConstraintSemantics.EnvironmentCompatibility.create(false,
            ImmutableSet.of(new TopLevelConstraintSemantics.MissingEnvironment(label("//env:linux")))));
  }

  @Test
  void environmentWithGroupComparesByEnvironmentAndGroup() {
    EnvironmentGroup group = new EnvironmentGroup(label("//env:group"));
    assertEquals(EnvironmentCollection.EnvironmentWithGroup.create(label("//env:linux"), group),
        EnvironmentCollection.EnvironmentWithGroup.create(label("//env:linux"), group));
    assertNotEquals(EnvironmentCollection.EnvironmentWithGroup.create(label("//env:linux"), group),
        EnvironmentCollection.EnvironmentWithGroup.create(label("//env:linux"),
            new EnvironmentGroup(label("//env:group"))));
    assertEquals("EnvironmentWithGroup{environment=//env:linux, group=environment_group //env:group}",
        EnvironmentCollection.EnvironmentWithGroup.create(label("//env:linux"), group).toString());
    assertThrows(NullPointerException.class,
        () -> EnvironmentCollection.EnvironmentWithGroup.create(label("//env:linux"), null));
  }
}
