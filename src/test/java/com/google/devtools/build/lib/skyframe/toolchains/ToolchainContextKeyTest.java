package com.google.devtools.build.lib.skyframe.toolchains;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.analysis.config.ToolchainTypeRequirement;
import com.google.devtools.build.lib.analysis.platform.ConstraintCollection;
import com.google.devtools.build.lib.analysis.platform.PlatformInfo;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.config.BuildConfigurationKey;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import java.nio.file.Path;
import java.util.Optional;
import org.junit.jupiter.api.Test;

/** Toolchain context keys through their builder; the platform check joins the registry. */
class ToolchainContextKeyTest {
  static final BuildConfigurationKey CONFIG =
      BuildConfigurationKey.create(BuildOptions.of(ImmutableMap.of(), ImmutableMap.of()));
  static final Label TYPE = Label.parseCanonicalUnchecked("//tc:type");

  static ToolchainContextKey.Builder builder() {
    return ToolchainContextKey.builder()
        .configurationKey(CONFIG)
        .toolchainTypes(new ToolchainTypeRequirement(TYPE, true, false))
        .execConstraintLabels(ImmutableSet.of())
        .debugTarget(false);
  }

  @Test
  void builtKeysCompareByEveryProperty() {
    ToolchainContextKey key = builder().build();
    assertEquals(key, builder().build());
    assertEquals(key.hashCode(), builder().build().hashCode());
    assertEquals(Optional.empty(), key.forceExecutionPlatform());
    ToolchainContextKey forced = builder().forceExecutionPlatform(Label.parseCanonicalUnchecked("//p:x")).build();
    assertNotEquals(key, forced);
    assertNotEquals(key, builder().debugTarget(true).build());
    assertEquals(ImmutableSet.of(Label.parseCanonicalUnchecked("//c:v")),
        builder().execConstraintLabels(Label.parseCanonicalUnchecked("//c:v")).build().execConstraintLabels());
  }

  @Test
  void missingPropertiesAreNamed() {
    IllegalStateException e =
        assertThrows(
            IllegalStateException.class,
            () -> ToolchainContextKey.builder().configurationKey(CONFIG).build());
    assertEquals(
        "Missing required properties: toolchainTypes execConstraintLabels debugTarget",
        e.getMessage());
    assertThrows(NullPointerException.class, () -> builder().configurationKey(null));
  }

  @Test
  void platformCheckIsARegisteredSingleton() throws Exception {
    ObjectCodecs codecs =
        new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of("."))
            .getObjectCodecs();
    Object check = RegisteredExecutionPlatformsFunction.HAS_PLATFORM_INFO;
    assertSame(check, codecs.deserialize(codecs.serialize(check)));
    PlatformInfo platform =
        new PlatformInfo(
            Label.parseCanonicalUnchecked("//p:linux"),
            ConstraintCollection.create(null, ImmutableMap.of()), "", ImmutableMap.of(), null);
    assertTrue(RegisteredExecutionPlatformsFunction.HAS_PLATFORM_INFO.test(platform));
    assertFalse(RegisteredExecutionPlatformsFunction.HAS_PLATFORM_INFO.test(TYPE));
  }
}
