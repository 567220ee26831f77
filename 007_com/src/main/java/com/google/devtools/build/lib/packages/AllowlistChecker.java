package com.google.devtools.build.lib.packages;

/** A check that a rule's use is on an allowlist. */
public interface AllowlistChecker {}
