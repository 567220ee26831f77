package com.google.devtools.build.lib.packages;

/** A group of a rule's actions that share an execution platform. */
public interface ExecGroup {}
