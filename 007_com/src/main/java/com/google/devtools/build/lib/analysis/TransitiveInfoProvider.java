package com.google.devtools.build.lib.analysis;

/** Information that an analyzed target gives to the targets that depend on it. */
public interface TransitiveInfoProvider {}
