/*
 * Immutable value describing annotation processors: the processor class names, the classpath they
 * load from, and extra data artifacts, each kept as a NestedSet. The constructor rejects any null
 * set, which lets accessors, equals, hashCode and toString use the fields directly. Equality and
 * hashing depend only on the three sets, compared in the same fixed order.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

final class AutoValue_JavaPluginInfoProvider_JavaPluginInfo extends JavaPluginInfoProvider.JavaPluginInfo {

  private final NestedSet<String> processorClasses;

  private final NestedSet<Artifact> processorClasspath;

  private final NestedSet<Artifact> data;

  AutoValue_JavaPluginInfoProvider_JavaPluginInfo(
      NestedSet<String> processorClasses,
      NestedSet<Artifact> processorClasspath,
      NestedSet<Artifact> data) {
    // Fields are checked in declaration order, so with several nulls the exception names the first
    // of processorClasses, processorClasspath, data.
    if (processorClasses == null) {
      throw new NullPointerException("Null processorClasses");
    }
    this.processorClasses = processorClasses;
    if (processorClasspath == null) {
      throw new NullPointerException("Null processorClasspath");
    }
    this.processorClasspath = processorClasspath;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public NestedSet<String> processorClasses() {
    return processorClasses;
  }

  @Override
  public NestedSet<Artifact> processorClasspath() {
    return processorClasspath;
  }

  @Override
  public NestedSet<Artifact> data() {
    return data;
  }

  @Override
  public String toString() {
    // Prints each set through its own toString, in the form JavaPluginInfo{processorClasses=...,
    // processorClasspath=..., data=...}.
    return "JavaPluginInfo{"
        + "processorClasses=" + processorClasses + ", "
        + "processorClasspath=" + processorClasspath + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any JavaPluginInfo implementation and compares through accessors; the && chain stops
    // at the first set that differs.
    if (o instanceof JavaPluginInfoProvider.JavaPluginInfo) {
      JavaPluginInfoProvider.JavaPluginInfo that = (JavaPluginInfoProvider.JavaPluginInfo) o;
      return (this.processorClasses.equals(that.processorClasses()))
           && (this.processorClasspath.equals(that.processorClasspath()))
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the outer provider, over three fields: with set hashes a, b, c the value is
    // ((((1000003 ^ a) * 1000003) ^ b) * 1000003) ^ c, overflow wrapping silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= processorClasses.hashCode();
    h$ *= 1000003;
    h$ ^= processorClasspath.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

}
