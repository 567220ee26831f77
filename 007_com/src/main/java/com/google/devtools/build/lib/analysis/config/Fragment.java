package com.google.devtools.build.lib.analysis.config;

/** A part of a build configuration that rules read, made from the build options. */
public abstract class Fragment {}
