package com.google.devtools.build.lib.rules.cpp;

/** The bitcode files that the backends of a link-time optimized build read. */
public final class BitcodeFiles {}
