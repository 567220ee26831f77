package com.google.devtools.build.lib.bazel.bzlmod;

/**
 * A module's use of a module extension. Its members (the extension, its proxies, tags and repo
 * overrides) come with the Syralix location type that they carry.
 */
public abstract class ModuleExtensionUsage {}
