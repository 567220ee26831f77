package com.google.devtools.build.lib.analysis.producers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.analysis.InconsistentNullConfigException;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.analysis.constraints.IncompatibleTargetChecker;
import com.google.devtools.build.lib.packages.ConfiguredAttributeMapper;
import com.google.devtools.build.lib.packages.NoSuchThingException;
import com.google.devtools.build.lib.skyframe.ConfiguredValueCreationException;
import com.google.devtools.build.lib.skyframe.config.BuildConfigurationKey;
import com.google.devtools.build.lib.skyframe.toolchains.PlatformLookupUtil;
import com.google.devtools.build.lib.skyframe.toolchains.ToolchainException;
import com.google.devtools.common.options.OptionsParsingException;
import org.junit.jupiter.api.Test;

/** The one-of values of the analysis producers: each kind built and read back. */
class ProducerErrorsAndConfigurationsTest {
  static final BuildConfigurationKey KEY =
      BuildConfigurationKey.create(BuildOptions.of(ImmutableMap.of(), ImmutableMap.of()));

  @Test
  void attributeConfigurationKinds() {
    assertSame(AttributeConfiguration.ofVisibility(), AttributeConfiguration.ofVisibility());
    assertEquals(AttributeConfiguration.Kind.VISIBILITY, AttributeConfiguration.ofVisibility().kind());
    assertEquals(KEY, AttributeConfiguration.unary(KEY).unary());
    assertEquals(AttributeConfiguration.unary(KEY), AttributeConfiguration.unary(KEY));
    assertEquals(ImmutableList.of("k"), AttributeConfiguration.nullTransitionKeys(ImmutableList.of("k")).nullTransitionKeys());
    AttributeConfiguration split = AttributeConfiguration.split(ImmutableMap.of("a", KEY));
    assertEquals(AttributeConfiguration.Kind.SPLIT, split.kind());
    assertEquals(ImmutableMap.of("a", KEY), split.split());
    // An empty split is not the null transition: the kinds differ.
    assertNotEquals(AttributeConfiguration.split(ImmutableMap.of()), AttributeConfiguration.nullTransitionKeys(ImmutableList.of()));
    UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, split::unary);
    assertEquals("SPLIT", e.getMessage());
    assertThrows(NullPointerException.class, () -> AttributeConfiguration.unary(null));
  }

  @Test
  void dependencyErrorKinds() {
    OptionsParsingException parsing = new OptionsParsingException("bad flag");
    DependencyError error = DependencyError.dependencyOptionsParsing(parsing);
    assertEquals(DependencyError.Kind.DEPENDENCY_OPTIONS_PARSING, error.kind());
    assertSame(parsing, error.dependencyOptionsParsing());
    assertEquals(error, DependencyError.dependencyOptionsParsing(parsing));
    PlatformLookupUtil.InvalidPlatformException invalid =
        new PlatformLookupUtil.InvalidPlatformException("//p is not a platform");
    assertSame(invalid, DependencyError.invalidPlatform(invalid).invalidPlatform());
    assertThrows(UnsupportedOperationException.class, error::invalidPlatform);
    assertThrows(
        NullPointerException.class,
        () -> DependencyError.materializer((DependencyMapProducer.MaterializerException) null));
  }

  @Test
  void dependencyContextErrorKinds() {
    ToolchainException toolchain = new ToolchainException("no toolchain");
    DependencyContextError error = DependencyContextError.toolchain(toolchain);
    assertSame(toolchain, error.toolchain());
    IncompatibleTargetChecker.IncompatibleTargetException incompatible =
        new IncompatibleTargetChecker.IncompatibleTargetException("incompatible");
    assertEquals(
        DependencyContextError.Kind.INCOMPATIBLE_TARGET,
        DependencyContextError.incompatibleTarget(incompatible).kind());
    DependencyContextError validation =
        DependencyContextError.validation(new ConfiguredAttributeMapper.ValidationException("x"));
    UnsupportedOperationException e =
        assertThrows(UnsupportedOperationException.class, validation::toolchain);
    assertEquals("VALIDATION", e.getMessage());
  }

  @Test
  void targetAndConfigurationErrorKinds() {
    NoSuchThingException missing = new NoSuchThingException("no such target //pkg:x");
    var error = TargetAndConfigurationProducer.TargetAndConfigurationError.noSuchThing(missing);
    assertSame(missing, error.noSuchThing());
    var nullConfig =
        TargetAndConfigurationProducer.TargetAndConfigurationError.inconsistentNullConfig(
            new InconsistentNullConfigException("//pkg:src.c"));
    assertNotEquals(error, nullConfig);
    assertThrows(UnsupportedOperationException.class, nullConfig::configuredValueCreation);
    assertEquals(
        TargetAndConfigurationProducer.TargetAndConfigurationError.Kind.CONFIGURED_VALUE_CREATION,
        TargetAndConfigurationProducer.TargetAndConfigurationError.configuredValueCreation(
                new ConfiguredValueCreationException("failed"))
            .kind());
  }

  @Test
  void unloadedToolchainContextsInputsTakeNoTargetKey() {
    UnloadedToolchainContextsInputs inputs =
        UnloadedToolchainContextsInputs.create(ImmutableMap.of(), null);
    assertNull(inputs.targetToolchainContextKey());
    assertEquals(inputs, UnloadedToolchainContextsInputs.create(ImmutableMap.of(), null));
    assertThrows(NullPointerException.class, () -> UnloadedToolchainContextsInputs.create(null, null));
  }
}
