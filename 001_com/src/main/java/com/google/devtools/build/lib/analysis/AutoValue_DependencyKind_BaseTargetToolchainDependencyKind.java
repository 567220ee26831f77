/*
 * Immutable value that identifies a base-target toolchain dependency by three fields: an exec
 * group name, a flag for the default exec group, and a toolchain type label. Both references are
 * required, and the constructor throws for null. Equality compares all three fields through the
 * parent type's getters, so any BaseTargetToolchainDependencyKind with the same values is equal.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.cmdline.Label;

final class AutoValue_DependencyKind_BaseTargetToolchainDependencyKind extends DependencyKind.BaseTargetToolchainDependencyKind {

  private final String execGroupName;

  /**
   * A primitive flag, so it cannot be null and needs no check. It is stored next to execGroupName
   * and is not derived from that name.
   */
  private final boolean defaultExecGroup;

  private final Label toolchainType;

  AutoValue_DependencyKind_BaseTargetToolchainDependencyKind(
      String execGroupName,
      boolean defaultExecGroup,
      Label toolchainType) {
    if (execGroupName == null) {
      throw new NullPointerException("Null execGroupName");
    }
    this.execGroupName = execGroupName;
    this.defaultExecGroup = defaultExecGroup;
    if (toolchainType == null) {
      throw new NullPointerException("Null toolchainType");
    }
    this.toolchainType = toolchainType;
  }

  @Override
  public String getExecGroupName() {
    return execGroupName;
  }

  @Override
  public boolean isDefaultExecGroup() {
    return defaultExecGroup;
  }

  @Override
  public Label getToolchainType() {
    return toolchainType;
  }

  @Override
  public String toString() {
    return "BaseTargetToolchainDependencyKind{"
        + "execGroupName=" + execGroupName + ", "
        + "defaultExecGroup=" + defaultExecGroup + ", "
        + "toolchainType=" + toolchainType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DependencyKind.BaseTargetToolchainDependencyKind) {
      DependencyKind.BaseTargetToolchainDependencyKind that = (DependencyKind.BaseTargetToolchainDependencyKind) o;
      // Two kinds are equal only if all three fields match, so the same toolchain type in
      // different exec groups gives different dependency kinds.
      return this.execGroupName.equals(that.getExecGroupName())
          && this.defaultExecGroup == that.isDefaultExecGroup()
          && this.toolchainType.equals(that.getToolchainType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= execGroupName.hashCode();
    h$ *= 1000003;
    // 1231 for true and 1237 for false are the values Boolean.hashCode uses.
    h$ ^= defaultExecGroup ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= toolchainType.hashCode();
    return h$;
  }

}
