package com.google.devtools.build.lib.rules.cpp;

/** The bitcode files that LTO compiles of a library made. */
public final class LtoCompilationContext {}
