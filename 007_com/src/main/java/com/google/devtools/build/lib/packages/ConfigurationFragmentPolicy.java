package com.google.devtools.build.lib.packages;

/** The configuration fragments that a rule class needs. */
public interface ConfigurationFragmentPolicy {}
