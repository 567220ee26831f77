package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** The {@code --add-exports} and {@code --add-opens} packages a Java target needs at run time. */
public record JavaModuleFlagsProvider(NestedSet<String> addExports, NestedSet<String> addOpens) {}
