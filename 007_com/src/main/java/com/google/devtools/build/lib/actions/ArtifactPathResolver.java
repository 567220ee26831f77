package com.google.devtools.build.lib.actions;

/** Finds where an action input is on the file system. */
public interface ArtifactPathResolver {}
