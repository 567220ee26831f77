package com.google.devtools.build.lib.rules.cpp;

/** The runfiles of a C++ target, as a provider. */
public final class CcRunfiles {}
