/*
 * Immutable value pairing two string lists of javac options: construction rejects null for either
 * list, and the text form, equality and hash all use both lists in the same order.
 */
package com.google.devtools.build.buildjar.javac;

import com.google.common.collect.ImmutableList;

/**
 * AutoValue implementation for JavacOptions.FilteredJavacopts
 *
 */
final class AutoValue_JavacOptions_FilteredJavacopts extends JavacOptions.FilteredJavacopts {

  private final ImmutableList<String> bazelJavacopts;
  private final ImmutableList<String> standardJavacopts;

  /**
   * Each list is checked before it is stored, so when both are null the exception names
   * bazelJavacopts.
   */
  AutoValue_JavacOptions_FilteredJavacopts(
      ImmutableList<String> bazelJavacopts,
      ImmutableList<String> standardJavacopts) {
    if (bazelJavacopts == null) {
      throw new NullPointerException("Null bazelJavacopts");
    }
    this.bazelJavacopts = bazelJavacopts;
    if (standardJavacopts == null) {
      throw new NullPointerException("Null standardJavacopts");
    }
    this.standardJavacopts = standardJavacopts;
  }

  @Override
  public ImmutableList<String> bazelJavacopts() {
    return bazelJavacopts;
  }

  @Override
  public ImmutableList<String> standardJavacopts() {
    return standardJavacopts;
  }

  @Override
  public String toString() {
    // With two empty lists this yields "FilteredJavacopts{bazelJavacopts=[],
    // standardJavacopts=[]}".
    return "FilteredJavacopts{"
         + "bazelJavacopts=" + bazelJavacopts + ", "
         + "standardJavacopts=" + standardJavacopts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FilteredJavacopts is accepted and read through its accessors, so another implementation
    // holding equal lists also compares equal.
    if (o instanceof JavacOptions.FilteredJavacopts) {
      JavacOptions.FilteredJavacopts that = (JavacOptions.FilteredJavacopts) o;
      return (this.bazelJavacopts.equals(that.bazelJavacopts()))
           && (this.standardJavacopts.equals(that.standardJavacopts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With list hashes a and b the result is ((1000003 ^ a) * 1000003) ^ b, computed in int
    // arithmetic that may wrap on overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.bazelJavacopts.hashCode();
    h *= 1000003;
    h ^= this.standardJavacopts.hashCode();
    return h;
  }

}
