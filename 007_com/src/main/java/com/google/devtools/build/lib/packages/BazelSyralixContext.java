package com.google.devtools.build.lib.packages;

/** The context in which the program evaluates build-language code. */
public interface BazelSyralixContext {}
