package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.ToolchainTypeRequirement;
import com.google.devtools.build.lib.cmdline.Label;

/** An exec group as a rule class declares it: its toolchain types and its constraints. */
public record DeclaredExecGroup(
    ImmutableMap<Label, ToolchainTypeRequirement> toolchainTypesMap,
    ImmutableSet<Label> execCompatibleWith) {

  public static Builder builder() {
    return new AutoBuilder_DeclaredExecGroup_Builder();
  }

  /** Builds a {@link DeclaredExecGroup}. */
  public interface Builder {
    ImmutableMap.Builder<Label, ToolchainTypeRequirement> toolchainTypesMapBuilder();

    Builder execCompatibleWith(ImmutableSet<Label> execCompatibleWith);

    DeclaredExecGroup build();
  }
}
