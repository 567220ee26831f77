package com.google.devtools.build.lib.bazel.bzlmod;

/**
 * The facts a module extension recorded about its evaluation. Its value (a Syralix dict) and its
 * codec come with the Syralix evaluation types.
 */
public final class Facts {}
