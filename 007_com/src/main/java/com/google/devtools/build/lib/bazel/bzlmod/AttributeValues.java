package com.google.devtools.build.lib.bazel.bzlmod;

/**
 * The attribute values of a repo rule call or a tag. No first-commit line reads its members yet;
 * the values that carry it (repo specs, repo definitions) only hold it.
 */
public abstract class AttributeValues {}
