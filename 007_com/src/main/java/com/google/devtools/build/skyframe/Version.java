package com.google.devtools.build.skyframe;

/** The version at which a node's value was computed. */
public interface Version {}
