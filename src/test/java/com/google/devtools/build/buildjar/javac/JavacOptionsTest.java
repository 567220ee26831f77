package com.google.devtools.build.buildjar.javac;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.buildjar.javac.JavacOptions.FilteredJavacopts;
import org.junit.jupiter.api.Test;

class JavacOptionsTest {

  private static void assertSplit(
      ImmutableList<String> in, ImmutableList<String> bazel, ImmutableList<String> standard) {
    FilteredJavacopts split = FilteredJavacopts.create(in);
    assertEquals(bazel, split.bazelJavacopts());
    assertEquals(standard, split.standardJavacopts());
  }

  @Test
  void splitsOwnOptionsFromStandardOnes() {
    assertSplit(
        ImmutableList.of("-source", "8", "-XepDisableAllChecks", "-Xlint:all", "-d", "out",
            "-Xep:DeadCode:OFF", "-parameters"),
        ImmutableList.of("-XepDisableAllChecks", "-Xep:DeadCode:OFF"),
        ImmutableList.of("-source", "8", "-Xlint:all", "-d", "out", "-parameters"));
  }

  @Test
  void argumentsFollowOnlyOptionsThatTakeThem() {
    // An argument stays with its option even when it looks like an own option.
    assertSplit(ImmutableList.of("-encoding", "-Xfoo"), ImmutableList.of(),
        ImmutableList.of("-encoding", "-Xfoo"));
    // A --name=value option holds its value; the next token is read on its own.
    assertSplit(ImmutableList.of("--release=17", "-Xfoo"), ImmutableList.of("-Xfoo"),
        ImmutableList.of("--release=17"));
    // An option missing its argument at the end is kept.
    assertSplit(ImmutableList.of("-Xfoo", "--release"), ImmutableList.of("-Xfoo"),
        ImmutableList.of("--release"));
  }
}
