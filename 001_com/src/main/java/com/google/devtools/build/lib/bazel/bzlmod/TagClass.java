package com.google.devtools.build.lib.bazel.bzlmod;

/**
 * A tag class of a module extension. Its attributes and doc come with the Syralix evaluation
 * types that define them.
 */
public final class TagClass {}
