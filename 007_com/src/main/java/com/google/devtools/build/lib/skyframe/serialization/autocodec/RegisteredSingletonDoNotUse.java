package com.google.devtools.build.lib.skyframe.serialization.autocodec;

/**
 * Marks a {@code *_RegisteredSingleton} class: its one static field holds a value that the codec
 * registry writes as a reference and reads back as the identical instance.
 */
public interface RegisteredSingletonDoNotUse {}
