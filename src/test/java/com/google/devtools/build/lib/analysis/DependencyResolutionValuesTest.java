package com.google.devtools.build.lib.analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.AspectBaseTargetResolvedToolchainContext.ToolchainAspectsProviders;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.analysis.platform.ConstraintCollection;
import com.google.devtools.build.lib.analysis.platform.PlatformInfo;
import com.google.devtools.build.lib.analysis.platform.ToolchainTypeInfo;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.config.BuildConfigurationKey;
import com.google.devtools.build.lib.skyframe.toolchains.ToolchainContextKey;
import org.junit.jupiter.api.Test;

/** Execution platform results and the toolchain context of an aspect's base target. */
class DependencyResolutionValuesTest {
  @Test
  void executionPlatformResultKinds() {
    var label = DependencyResolutionHelpers.ExecutionPlatformResult.label(Label.parseCanonicalUnchecked("//p:x"));
    assertEquals(Label.parseCanonicalUnchecked("//p:x"), label.label());
    assertEquals(label, DependencyResolutionHelpers.ExecutionPlatformResult.label(Label.parseCanonicalUnchecked("//p:x")));
    var skip = DependencyResolutionHelpers.ExecutionPlatformResult.ofSkip();
    assertSame(skip, DependencyResolutionHelpers.ExecutionPlatformResult.ofSkip());
    assertNotEquals(skip, DependencyResolutionHelpers.ExecutionPlatformResult.ofNullLabel());
    var error = DependencyResolutionHelpers.ExecutionPlatformResult.error("no platform");
    assertEquals(DependencyResolutionHelpers.ExecutionPlatformResult.Kind.ERROR, error.kind());
    assertEquals("no platform", error.error());
    UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, error::label);
    assertEquals("ERROR", e.getMessage());
    assertThrows(UnsupportedOperationException.class, skip::error);
  }

  @Test
  void aspectBaseTargetToolchainContextComparesAllFields() throws Exception {
    ToolchainContextKey key = ToolchainContextKey.builder()
        .configurationKey(BuildConfigurationKey.create(BuildOptions.of(ImmutableMap.of(), ImmutableMap.of())))
        .toolchainTypes(ImmutableSet.of()).execConstraintLabels(ImmutableSet.of()).debugTarget(false).build();
    PlatformInfo platform = new PlatformInfo(Label.parseCanonicalUnchecked("//p:x"),
        ConstraintCollection.create(null, ImmutableMap.of()), "", ImmutableMap.of(), null);
    ToolchainTypeInfo type = new ToolchainTypeInfo(Label.parseCanonicalUnchecked("//tc:type"));
    var providers = ImmutableMap.of(type, new ToolchainAspectsProviders(TransitiveInfoProviderMapImpl.of()));
    var context = AspectBaseTargetResolvedToolchainContext.create(key, platform, platform,
        ImmutableSet.of(), ImmutableSet.of(), "//pkg:a", ImmutableMap.of(), providers);
    assertEquals(context, AspectBaseTargetResolvedToolchainContext.create(key, platform, platform,
        ImmutableSet.of(), ImmutableSet.of(), "//pkg:a", ImmutableMap.of(), providers));
    assertNotEquals(context, AspectBaseTargetResolvedToolchainContext.create(key, platform, platform,
        ImmutableSet.of(), ImmutableSet.of(), "//pkg:a", ImmutableMap.of(), ImmutableMap.of()));
    assertThrows(NullPointerException.class, () -> AspectBaseTargetResolvedToolchainContext.create(
        key, platform, platform, ImmutableSet.of(), ImmutableSet.of(), null, ImmutableMap.of(), providers));
  }
}
