/*
 * Describes, as an immutable generated value, the toolchain resolution for an aspect's base
 * target. It holds the key that resolution ran under, the execution and target platforms, the
 * requested toolchain types and the labels they resolved to. The toolchains map adds, per
 * toolchain type, the providers that aspects gave that toolchain. create builds an instance by
 * passing its eight arguments straight to the generated class.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.ToolchainTypeRequirement;
import com.google.devtools.build.lib.analysis.platform.PlatformInfo;
import com.google.devtools.build.lib.analysis.platform.ToolchainTypeInfo;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.toolchains.ToolchainContextKey;

/** The toolchains resolved for an aspect's base target, with what aspects gave each toolchain. */
public abstract class AspectBaseTargetResolvedToolchainContext {
  public abstract ToolchainContextKey key();

  public abstract PlatformInfo executionPlatform();

  public abstract PlatformInfo targetPlatform();

  public abstract ImmutableSet<ToolchainTypeRequirement> toolchainTypes();

  public abstract ImmutableSet<Label> resolvedToolchainLabels();

  public abstract String targetDescription();

  public abstract ImmutableMap<Label, ToolchainTypeInfo> requestedToolchainTypeLabels();

  /**
   * Keyed by toolchain type info. Each value wraps the provider map that aspects supplied for that
   * type's toolchain.
   */
  public abstract ImmutableMap<ToolchainTypeInfo, ToolchainAspectsProviders> toolchains();

  public static AspectBaseTargetResolvedToolchainContext create(
      ToolchainContextKey key,
      PlatformInfo executionPlatform,
      PlatformInfo targetPlatform,
      ImmutableSet<ToolchainTypeRequirement> toolchainTypes,
      ImmutableSet<Label> resolvedToolchainLabels,
      String targetDescription,
      ImmutableMap<Label, ToolchainTypeInfo> requestedToolchainTypeLabels,
      ImmutableMap<ToolchainTypeInfo, ToolchainAspectsProviders> toolchains) {
    // The generated constructor takes its arguments by position, in the order the abstract
    // accessors are declared. Swapping the two PlatformInfo arguments would still compile but
    // would exchange the execution and target platforms.
    return new AutoValue_AspectBaseTargetResolvedToolchainContext(
        key,
        executionPlatform,
        targetPlatform,
        toolchainTypes,
        resolvedToolchainLabels,
        targetDescription,
        requestedToolchainTypeLabels,
        toolchains);
  }

  /** The providers that the aspects propagated to one toolchain gave it. */
  public record ToolchainAspectsProviders(TransitiveInfoProviderMap providers) {}
}
