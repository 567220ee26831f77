package com.google.devtools.build.lib.pkgcache;

/** Decides whether a target that a target pattern matched is kept. */
public interface FilteringPolicy {}
