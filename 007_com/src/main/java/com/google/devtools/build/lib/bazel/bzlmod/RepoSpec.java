package com.google.devtools.build.lib.bazel.bzlmod;

/** How to make a repository: the repo rule to call and the attribute values to call it with. */
public record RepoSpec(RepoRuleId repoRuleId, AttributeValues attributes) {}
