package com.google.devtools.build.lib.actions;

/** The runfiles directory of an executable. */
public interface RunfilesTree {}
