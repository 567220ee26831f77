package com.google.devtools.build.lib.analysis;

/** The licenses of a target and of what it depends on. */
public interface LicensesProvider extends TransitiveInfoProvider {}
