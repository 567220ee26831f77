/*
 * Bundles the two inputs that toolchain resolution needs for a target, both fixed once through
 * create: its exec groups by name and an optional key for the target's own toolchain context.
 */
package com.google.devtools.build.lib.analysis.producers;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.packages.DeclaredExecGroup;
import com.google.devtools.build.lib.skyframe.toolchains.ToolchainContextKey;
import javax.annotation.Nullable;

/** What toolchain resolution of a target needs: its exec groups and its own context key. */
public abstract class UnloadedToolchainContextsInputs {
  public abstract ImmutableMap<String, DeclaredExecGroup> execGroups();

  /**
   * Null when no toolchain context key was given for the target itself, so callers must check it
   * before use.
   */
  @Nullable
  public abstract ToolchainContextKey targetToolchainContextKey();

  public static UnloadedToolchainContextsInputs create(
      ImmutableMap<String, DeclaredExecGroup> execGroups,
      @Nullable ToolchainContextKey targetToolchainContextKey) {
    return new AutoValue_UnloadedToolchainContextsInputs(execGroups, targetToolchainContextKey);
  }
}
