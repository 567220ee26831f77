/*
 * Assembles a DeclaredExecGroup from a map of toolchain-type requirements and a required set of
 * exec-compatible labels, starting either empty or from an existing group's values. The map is
 * held either as a finished ImmutableMap or as a builder opened by toolchainTypesMapBuilder().
 * build() takes the builder when present, otherwise the map or an empty default. It then checks
 * execCompatibleWith and hands both values to the DeclaredExecGroup constructor.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.ToolchainTypeRequirement;
import com.google.devtools.build.lib.cmdline.Label;

class AutoBuilder_DeclaredExecGroup_Builder implements DeclaredExecGroup.Builder {
  /**
   * This is non-null once toolchainTypesMapBuilder() has been called. From then on it, not
   * toolchainTypesMap, is what build() reads.
   */
  private ImmutableMap.Builder<Label, ToolchainTypeRequirement> toolchainTypesMapBuilder;

  private ImmutableMap<Label, ToolchainTypeRequirement> toolchainTypesMap;

  private ImmutableSet<Label> execCompatibleWith;

  AutoBuilder_DeclaredExecGroup_Builder() {
  }

  AutoBuilder_DeclaredExecGroup_Builder(DeclaredExecGroup source) {
    this.toolchainTypesMap = source.toolchainTypesMap();
    this.execCompatibleWith = source.execCompatibleWith();
  }

  @Override
  public ImmutableMap.Builder<Label, ToolchainTypeRequirement> toolchainTypesMapBuilder() {
    if (this.toolchainTypesMapBuilder == null) {
      if (this.toolchainTypesMap == null) {
        this.toolchainTypesMapBuilder = ImmutableMap.builder();
      } else {
        this.toolchainTypesMapBuilder = ImmutableMap.builder();
        // The copied source entries move into the new builder, and the map field is cleared, so
        // later puts add to those entries instead of replacing them.
        this.toolchainTypesMapBuilder.putAll(toolchainTypesMap);
        this.toolchainTypesMap = null;
      }
    }
    return this.toolchainTypesMapBuilder;
  }

  @Override
  public DeclaredExecGroup.Builder execCompatibleWith(ImmutableSet<Label> execCompatibleWith) {
    if (execCompatibleWith == null) {
      throw new NullPointerException("Null execCompatibleWith");
    }
    this.execCompatibleWith = execCompatibleWith;
    return this;
  }

  @Override
  public DeclaredExecGroup build() {
    if (this.toolchainTypesMapBuilder != null) {
      // buildOrThrow throws IllegalArgumentException on duplicate keys, for example a label from
      // the source group put again.
      this.toolchainTypesMap = this.toolchainTypesMapBuilder.buildOrThrow();
    } else if (this.toolchainTypesMap == null) {
      // If no source was given and no builder was opened, the group gets an empty map instead of
      // failing.
      this.toolchainTypesMap = ImmutableMap.of();
    }
    if (this.execCompatibleWith == null) {
      String missing = " execCompatibleWith";
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new DeclaredExecGroup(
        this.toolchainTypesMap,
        this.execCompatibleWith);
  }

}
