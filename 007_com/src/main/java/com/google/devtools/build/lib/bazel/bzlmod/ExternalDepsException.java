package com.google.devtools.build.lib.bazel.bzlmod;

/** A failure to resolve or fetch the external dependencies of the build. */
public class ExternalDepsException extends Exception {}
