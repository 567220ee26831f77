package com.google.devtools.build.skyframe;

/** The value of a node in the evaluation graph. */
public interface SkyValue {}
