package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableListMultimap;
import com.google.devtools.build.lib.events.Event;
import com.google.devtools.build.lib.vfs.PathFragment;

/**
 * A fix to the root module's files: the buildozer commands for each module file, the extension
 * usage they fix and the warning that told of it.
 */
public record RootModuleFileFixup(
    ImmutableListMultimap<PathFragment, String> moduleFilePathToBuildozerCommands,
    ModuleExtensionUsage usage,
    Event warning) {}
