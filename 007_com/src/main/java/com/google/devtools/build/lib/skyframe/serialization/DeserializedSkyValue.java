package com.google.devtools.build.lib.skyframe.serialization;

/** Marks a value that was read back from a stream rather than computed. */
public interface DeserializedSkyValue {}
