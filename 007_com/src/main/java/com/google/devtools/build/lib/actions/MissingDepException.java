package com.google.devtools.build.lib.actions;

/**
 * Exception thrown when data that is supposed to be available for an action is not, meaning the
 * action is missing a dependency.
 */
public final class MissingDepException extends RuntimeException {}
