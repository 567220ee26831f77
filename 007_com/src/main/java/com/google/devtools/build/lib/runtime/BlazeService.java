package com.google.devtools.build.lib.runtime;

/** A service the command server holds for the whole life of its runtime. */
public interface BlazeService {}
