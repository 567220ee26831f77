/*
 * Immutable value holding a Java toolchain tool: its runnable files, extra data artifacts, JVM
 * options and owning toolchain provider. The constructor rejects null for each of the four parts,
 * so the accessors never return null. The equals, hashCode and toString methods all read those
 * same four fields.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.FilesToRunProvider;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

final class AutoValue_JavaToolchainTool extends JavaToolchainTool {

  private final FilesToRunProvider tool;

  private final NestedSet<Artifact> data;

  private final NestedSet<String> jvmOpts;

  private final JavaToolchainProvider toolchain;

  AutoValue_JavaToolchainTool(
      FilesToRunProvider tool,
      NestedSet<Artifact> data,
      NestedSet<String> jvmOpts,
      JavaToolchainProvider toolchain) {
    // Checks run in parameter order, so when several arguments are null the exception names the
    // first one, e.g. "Null tool".
    if (tool == null) {
      throw new NullPointerException("Null tool");
    }
    this.tool = tool;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    if (jvmOpts == null) {
      throw new NullPointerException("Null jvmOpts");
    }
    this.jvmOpts = jvmOpts;
    if (toolchain == null) {
      throw new NullPointerException("Null toolchain");
    }
    this.toolchain = toolchain;
  }

  @Override
  public FilesToRunProvider tool() {
    return tool;
  }

  @Override
  public NestedSet<Artifact> data() {
    return data;
  }

  @Override
  public NestedSet<String> jvmOpts() {
    return jvmOpts;
  }

  @Override
  public JavaToolchainProvider toolchain() {
    return toolchain;
  }

  @Override
  public String toString() {
    return "JavaToolchainTool{"
        + "tool=" + tool + ", "
        + "data=" + data + ", "
        + "jvmOpts=" + jvmOpts + ", "
        + "toolchain=" + toolchain
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Testing against the abstract type lets any JavaToolchainTool compare equal when its four
    // accessors return equal values.
    if (o instanceof JavaToolchainTool) {
      JavaToolchainTool that = (JavaToolchainTool) o;
      return this.tool.equals(that.tool())
          && this.data.equals(that.data())
          && this.jvmOpts.equals(that.jvmOpts())
          && this.toolchain.equals(that.toolchain());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is mixed in by multiplying by 1000003 and then XOR-ing, and int overflow
    // simply wraps. The fields match those in equals, so equal objects hash equally.
    int h = 1;
    h *= 1000003;
    h ^= tool.hashCode();
    h *= 1000003;
    h ^= data.hashCode();
    h *= 1000003;
    h ^= jvmOpts.hashCode();
    h *= 1000003;
    h ^= toolchain.hashCode();
    return h;
  }

}
