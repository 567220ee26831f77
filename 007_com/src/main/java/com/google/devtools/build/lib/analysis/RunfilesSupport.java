package com.google.devtools.build.lib.analysis;

/** The runfiles tree an executable runs with. */
public final class RunfilesSupport {}
