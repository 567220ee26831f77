package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Optional;

/** The repo spec of a module from a registry, with the hashes of the registry files read. */
public record RepoSpecValue(RepoSpec repoSpec, ImmutableMap<String, Optional<String>> registryFileHashes)
    implements SkyValue {}
