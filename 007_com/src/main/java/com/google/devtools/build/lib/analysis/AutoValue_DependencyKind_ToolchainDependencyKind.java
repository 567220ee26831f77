/*
 * Immutable value holding an exec group name and a flag marking the default exec group, with
 * equality and hashing over both fields so instances can serve as map keys.
 */
package com.google.devtools.build.lib.analysis;

final class AutoValue_DependencyKind_ToolchainDependencyKind extends DependencyKind.ToolchainDependencyKind {

  private final String execGroupName;

  private final boolean defaultExecGroup;

  AutoValue_DependencyKind_ToolchainDependencyKind(
          String execGroupName,
          boolean defaultExecGroup) {
    // Rejecting a null name up front lets equals, hashCode and toString use it without checks.
    if (execGroupName == null) {
      throw new NullPointerException("Null execGroupName");
    }
    this.execGroupName = execGroupName;
    this.defaultExecGroup = defaultExecGroup;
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
  public String toString() {
    return "ToolchainDependencyKind{"
        + "execGroupName=" + execGroupName + ", "
        + "defaultExecGroup=" + defaultExecGroup
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any implementation of the abstract type and compares through its getters rather than
    // its fields.
    if (o instanceof DependencyKind.ToolchainDependencyKind) {
      DependencyKind.ToolchainDependencyKind that = (DependencyKind.ToolchainDependencyKind) o;
      return this.execGroupName.equals(that.getExecGroupName())
          && this.defaultExecGroup == that.isDefaultExecGroup();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= execGroupName.hashCode();
    h$ *= 1000003;
    // Folds in the flag with the constants Boolean.hashCode uses: 1231 for true and 1237 for
    // false.
    h$ ^= defaultExecGroup ? 1231 : 1237;
    return h$;
  }

}
