package com.google.devtools.build.lib.packages;

/** Provides the rule classes and configuration parts that the build language offers. */
public interface RuleClassProvider {}
