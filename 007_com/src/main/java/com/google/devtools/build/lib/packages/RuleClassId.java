package com.google.devtools.build.lib.packages;

/** A rule class's name and its unique key. */
public record RuleClassId(String name, String key) {}
