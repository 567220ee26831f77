package com.google.devtools.build.lib.analysis.config;

/**
 * The prefix that {@code --run_under} puts before a test or binary: a target or a command, each
 * with its options.
 */
public interface RunUnder {}
