package com.google.devtools.build.lib.analysis;

/** A target as its dependents see it: the providers it offers them. */
public interface TransitiveInfoCollection {}
