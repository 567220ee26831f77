package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.cmdline.Label;

/** A repository rule: the {@code .bzl} file that defines it and its name there. */
public record RepoRuleId(Label bzlFileLabel, String ruleName) {}
