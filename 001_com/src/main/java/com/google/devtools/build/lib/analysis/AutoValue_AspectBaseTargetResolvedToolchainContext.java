/*
 * Immutable value that holds the toolchain context resolved for an aspect's base target. It stores
 * the context key, the execution and target platforms, the requested toolchain types, the resolved
 * toolchain labels, a description, a map from requested type labels to ToolchainTypeInfo, and a
 * map from ToolchainTypeInfo to ToolchainAspectsProviders. The constructor rejects null for every
 * field, so the accessors never return null, and equals and hashCode call methods on the fields
 * without null checks. Equality and hashing cover all eight fields.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.ToolchainTypeRequirement;
import com.google.devtools.build.lib.analysis.platform.PlatformInfo;
import com.google.devtools.build.lib.analysis.platform.ToolchainTypeInfo;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.toolchains.ToolchainContextKey;

final class AutoValue_AspectBaseTargetResolvedToolchainContext extends AspectBaseTargetResolvedToolchainContext {

  private final ToolchainContextKey key;

  private final PlatformInfo executionPlatform;

  private final PlatformInfo targetPlatform;

  private final ImmutableSet<ToolchainTypeRequirement> toolchainTypes;

  private final ImmutableSet<Label> resolvedToolchainLabels;

  private final String targetDescription;

  /**
   * The values here have the same type as the keys of toolchains, so a requested type label can be
   * looked up here and the result used as a key there.
   */
  private final ImmutableMap<Label, ToolchainTypeInfo> requestedToolchainTypeLabels;

  private final ImmutableMap<ToolchainTypeInfo, ToolchainAspectsProviders> toolchains;

  AutoValue_AspectBaseTargetResolvedToolchainContext(
      ToolchainContextKey key,
      PlatformInfo executionPlatform,
      PlatformInfo targetPlatform,
      ImmutableSet<ToolchainTypeRequirement> toolchainTypes,
      ImmutableSet<Label> resolvedToolchainLabels,
      String targetDescription,
      ImmutableMap<Label, ToolchainTypeInfo> requestedToolchainTypeLabels,
      ImmutableMap<ToolchainTypeInfo, ToolchainAspectsProviders> toolchains) {
    // Checks run in parameter order, so the exception names the first null argument; if one
    // throws, the partly built object is never returned.
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (executionPlatform == null) {
      throw new NullPointerException("Null executionPlatform");
    }
    this.executionPlatform = executionPlatform;
    if (targetPlatform == null) {
      throw new NullPointerException("Null targetPlatform");
    }
    this.targetPlatform = targetPlatform;
    if (toolchainTypes == null) {
      throw new NullPointerException("Null toolchainTypes");
    }
    this.toolchainTypes = toolchainTypes;
    if (resolvedToolchainLabels == null) {
      throw new NullPointerException("Null resolvedToolchainLabels");
    }
    this.resolvedToolchainLabels = resolvedToolchainLabels;
    if (targetDescription == null) {
      throw new NullPointerException("Null targetDescription");
    }
    this.targetDescription = targetDescription;
    if (requestedToolchainTypeLabels == null) {
      throw new NullPointerException("Null requestedToolchainTypeLabels");
    }
    this.requestedToolchainTypeLabels = requestedToolchainTypeLabels;
    if (toolchains == null) {
      throw new NullPointerException("Null toolchains");
    }
    this.toolchains = toolchains;
  }

  @Override
  public ToolchainContextKey key() {
    return key;
  }

  @Override
  public PlatformInfo executionPlatform() {
    return executionPlatform;
  }

  @Override
  public PlatformInfo targetPlatform() {
    return targetPlatform;
  }

  @Override
  public ImmutableSet<ToolchainTypeRequirement> toolchainTypes() {
    return toolchainTypes;
  }

  @Override
  public ImmutableSet<Label> resolvedToolchainLabels() {
    return resolvedToolchainLabels;
  }

  @Override
  public String targetDescription() {
    return targetDescription;
  }

  @Override
  public ImmutableMap<Label, ToolchainTypeInfo> requestedToolchainTypeLabels() {
    return requestedToolchainTypeLabels;
  }

  @Override
  public ImmutableMap<ToolchainTypeInfo, ToolchainAspectsProviders> toolchains() {
    return toolchains;
  }

  @Override
  public String toString() {
    return "AspectBaseTargetResolvedToolchainContext{"
        + "key=" + key + ", "
        + "executionPlatform=" + executionPlatform + ", "
        + "targetPlatform=" + targetPlatform + ", "
        + "toolchainTypes=" + toolchainTypes + ", "
        + "resolvedToolchainLabels=" + resolvedToolchainLabels + ", "
        + "targetDescription=" + targetDescription + ", "
        + "requestedToolchainTypeLabels=" + requestedToolchainTypeLabels + ", "
        + "toolchains=" + toolchains
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract parent type, not this class, so any other implementation
    // whose accessors return equal values also counts as equal.
    if (o instanceof AspectBaseTargetResolvedToolchainContext) {
      AspectBaseTargetResolvedToolchainContext that = (AspectBaseTargetResolvedToolchainContext) o;
      // && stops at the first field that differs, and every field must match, including
      // targetDescription.
      return this.key.equals(that.key())
          && this.executionPlatform.equals(that.executionPlatform())
          && this.targetPlatform.equals(that.targetPlatform())
          && this.toolchainTypes.equals(that.toolchainTypes())
          && this.resolvedToolchainLabels.equals(that.resolvedToolchainLabels())
          && this.targetDescription.equals(that.targetDescription())
          && this.requestedToolchainTypeLabels.equals(that.requestedToolchainTypeLabels())
          && this.toolchains.equals(that.toolchains());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the fields in declaration order: each step multiplies by 1000003 and then XORs in the
    // next field's hash, and int overflow simply wraps. For example, if key's hash were 0, h$
    // would be 1000003 after the first field. Because each value is multiplied before the next
    // XOR, swapping two fields' values usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= executionPlatform.hashCode();
    h$ *= 1000003;
    h$ ^= targetPlatform.hashCode();
    h$ *= 1000003;
    h$ ^= toolchainTypes.hashCode();
    h$ *= 1000003;
    h$ ^= resolvedToolchainLabels.hashCode();
    h$ *= 1000003;
    h$ ^= targetDescription.hashCode();
    h$ *= 1000003;
    h$ ^= requestedToolchainTypeLabels.hashCode();
    h$ *= 1000003;
    h$ ^= toolchains.hashCode();
    return h$;
  }

}
