package com.google.devtools.build.lib.bazel.repository;

import com.google.devtools.build.lib.bazel.bzlmod.AttributeValues;
import javax.annotation.Nullable;

/** A repository to fetch: the rule that makes it, its attribute values and its names. */
public record RepoDefinition(
    RepoRule repoRule, AttributeValues attrValues, String name, @Nullable String originalName) {}
