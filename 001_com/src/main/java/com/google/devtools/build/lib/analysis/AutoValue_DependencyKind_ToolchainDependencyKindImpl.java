/*
 * Immutable value that identifies a toolchain dependency by its exec group name and by a flag for
 * the default exec group. The name is required, and the constructor throws for null. Equality and
 * hashing use both fields, and any ToolchainDependencyKindImpl with the same two values is equal.
 */
package com.google.devtools.build.lib.analysis;

final class AutoValue_DependencyKind_ToolchainDependencyKindImpl extends DependencyKind.ToolchainDependencyKindImpl {

  private final String execGroupName;

  private final boolean defaultExecGroup;

  AutoValue_DependencyKind_ToolchainDependencyKindImpl(
      String execGroupName,
      boolean defaultExecGroup) {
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
    return "ToolchainDependencyKindImpl{"
        + "execGroupName=" + execGroupName + ", "
        + "defaultExecGroup=" + defaultExecGroup
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DependencyKind.ToolchainDependencyKindImpl) {
      DependencyKind.ToolchainDependencyKindImpl that = (DependencyKind.ToolchainDependencyKindImpl) o;
      // The flag is compared as well, so the same group name paired with different flags gives two
      // different kinds.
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
    // 1231 for true and 1237 for false are the values Boolean.hashCode uses.
    h$ ^= defaultExecGroup ? 1231 : 1237;
    return h$;
  }

}
