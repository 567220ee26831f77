package com.google.devtools.build.lib.actions;

/** Data about an action's output beyond its file metadata. */
public interface RichArtifactData {}
