/*
 * Holds one immutable mapping of a path to a target with a writable flag. It is created only
 * through the nested Builder, whose autoBuild checks that every property was set before calling
 * the private constructor. Equality and hashing cover all three properties and accept any
 * SandboxfsProcess.Mapping, so instances compare by value.
 */
package com.google.devtools.build.lib.sandbox;

import com.google.devtools.build.lib.vfs.PathFragment;

final class AutoValue_SandboxfsProcess_Mapping extends SandboxfsProcess.Mapping {

  private final PathFragment path;
  private final PathFragment target;
  private final boolean writable;

  /**
   * Private, so values arrive only from autoBuild, which has already rejected unset properties;
   * path and target are therefore never null here.
   */
  private AutoValue_SandboxfsProcess_Mapping(
      PathFragment path,
      PathFragment target,
      boolean writable) {
    this.path = path;
    this.target = target;
    this.writable = writable;
  }

  @Override
  PathFragment path() {
    return path;
  }

  @Override
  PathFragment target() {
    return target;
  }

  @Override
  boolean writable() {
    return writable;
  }

  @Override
  public String toString() {
    return "Mapping{"
        + "path=" + path + ", "
        + "target=" + target + ", "
        + "writable=" + writable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SandboxfsProcess.Mapping) {
      SandboxfsProcess.Mapping that = (SandboxfsProcess.Mapping) o;
      return this.path.equals(that.path())
          && this.target.equals(that.target())
          && this.writable == that.writable();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next property, so property order affects the
    // result; the boolean uses 1231 for true and 1237 for false, the same values as
    // Boolean.hashCode.
    int h = 1;
    h *= 1000003;
    h ^= this.path.hashCode();
    h *= 1000003;
    h ^= this.target.hashCode();
    h *= 1000003;
    h ^= this.writable ? 1231 : 1237;
    return h;
  }

  static final class Builder extends SandboxfsProcess.Mapping.Builder {
    private PathFragment path;
    private PathFragment target;
    /**
     * Boxed so that null can mean never set, which autoBuild reports as missing.
     */
    private Boolean writable;
    Builder() {
    }
    @Override
    SandboxfsProcess.Mapping.Builder setPath(PathFragment path) {
      if (path == null) {
        throw new NullPointerException("Null path");
      }
      this.path = path;
      return this;
    }
    @Override
    SandboxfsProcess.Mapping.Builder setTarget(PathFragment target) {
      if (target == null) {
        throw new NullPointerException("Null target");
      }
      this.target = target;
      return this;
    }
    @Override
    SandboxfsProcess.Mapping.Builder setWritable(boolean writable) {
      this.writable = writable;
      return this;
    }
    @Override
    SandboxfsProcess.Mapping autoBuild() {
      // Collects the name of each unset property so one exception lists all of them; for example,
      // with only target set the message is "Missing required properties: path writable".
      String missing = "";
      if (this.path == null) {
        missing += " path";
      }
      if (this.target == null) {
        missing += " target";
      }
      if (this.writable == null) {
        missing += " writable";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SandboxfsProcess_Mapping(
          this.path,
          this.target,
          this.writable);
    }
  }

}
