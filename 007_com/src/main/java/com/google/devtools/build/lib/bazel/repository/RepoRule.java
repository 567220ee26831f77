package com.google.devtools.build.lib.bazel.repository;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableTable;
import com.google.devtools.build.lib.bazel.bzlmod.RepoRuleId;
import com.google.protobuf.ByteString;
import java.util.Optional;
import net.syralix.java.eval.SyralixCallable;

/** A repository rule as its {@code .bzl} file defines it. */
public record RepoRule(
    RepoRuleId id,
    ByteString transitiveBzlDigest,
    ImmutableTable<?, ?, ?> recordedRepoMappingEntries,
    SyralixCallable impl,
    Optional<String> doc,
    ImmutableList<?> attributes,
    ImmutableMap<String, Integer> attributeIndices,
    boolean local,
    boolean configure,
    boolean remotable,
    ImmutableSet<String> environ) {}
