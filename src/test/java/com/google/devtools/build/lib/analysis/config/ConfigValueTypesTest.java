package com.google.devtools.build.lib.analysis.config;

import static com.google.devtools.build.lib.analysis.PlatformAndToolchainValuesTest.label;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider.MatchResult;
import com.google.devtools.build.lib.analysis.config.transitions.NoConfigTransition;
import com.google.devtools.build.lib.analysis.config.transitions.TransitionFactory;
import com.google.devtools.build.lib.analysis.configuredtargets.EnvironmentGroupConfiguredTarget;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetAndData;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;
import org.junit.jupiter.api.Test;

/** The configuration area's value types, through their parents' factories. */
class ConfigValueTypesTest {
  @Test
  void configConditionsCompareByBothMaps() {
    ConfigMatchingProvider arm = new ConfigMatchingProvider(label("//c:arm"), new MatchResult.Match());
    ConfiguredTargetAndData target = new ConfiguredTargetAndData(
        new EnvironmentGroupConfiguredTarget(ConfiguredTargetKey.create(label("//c:arm"), null)));
    ConfigConditions conditions =
        ConfigConditions.create(ImmutableMap.of(label("//c:arm"), target), ImmutableMap.of(label("//c:arm"), arm));
    assertEquals(conditions,
        ConfigConditions.create(ImmutableMap.of(label("//c:arm"), target), ImmutableMap.of(label("//c:arm"), arm)));
    assertNotEquals(conditions, ConfigConditions.create(ImmutableMap.of(), ImmutableMap.of(label("//c:arm"), arm)));
    assertThrows(NullPointerException.class, () -> ConfigConditions.create(ImmutableMap.of(), null));
  }

  @Test
  void keysAndEventsCompareByTheirParts() {
    assertEquals(BuildOptionsCache.CacheKey.create("abc", 1), BuildOptionsCache.CacheKey.create("abc", 1));
    assertNotEquals(BuildOptionsCache.CacheKey.create("abc", 1), BuildOptionsCache.CacheKey.create("abc", 2));
    assertThrows(NullPointerException.class, () -> BuildOptionsCache.CacheKey.create("abc", null));
    assertNotEquals(
        SyralixExecTransitionLoader.TransitionReference.create(label("//:a.bzl"), "exec"),
        SyralixExecTransitionLoader.TransitionReference.create(label("//:b.bzl"), "exec"));
    assertEquals("ConfigurationTransitionEvent{parentChecksum=p, childChecksum=c}",
        ConfigurationTransitionEvent.create("p", "c").toString());
    assertNotEquals(ConfigurationTransitionEvent.create("p", "c"), ConfigurationTransitionEvent.create("c", "p"));
  }

  @Test
  void noConfigFactoriesAreEqualAndMakeTheNoConfigTransition() {
    TransitionFactory<TransitionFactory.Data> factory = NoConfigTransition.getFactory();
    assertEquals(NoConfigTransition.getFactory(), factory);
    assertEquals(NoConfigTransition.getFactory().hashCode(), factory.hashCode());
    assertSame(NoConfigTransition.INSTANCE, factory.create(null));
  }
}
