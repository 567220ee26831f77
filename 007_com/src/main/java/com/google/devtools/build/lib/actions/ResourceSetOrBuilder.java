package com.google.devtools.build.lib.actions;

/** The resources an action needs: a fixed {@link ResourceSet}, or what works them out. */
public interface ResourceSetOrBuilder {}
