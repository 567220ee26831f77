package com.google.devtools.build.lib.rules.cpp;

/** The provider key under which the build language finds {@link CcSyralixApiInfo}. */
public final class CcSyralixApiProvider {}
