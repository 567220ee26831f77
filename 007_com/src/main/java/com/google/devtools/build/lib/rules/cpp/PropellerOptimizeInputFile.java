package com.google.devtools.build.lib.rules.cpp;

/** The profiles that a Propeller-optimized build reads. */
public final class PropellerOptimizeInputFile {}
