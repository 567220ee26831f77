package com.google.devtools.build.lib.actions;

/** Supplies the runfiles trees that an action needs when it runs. */
public interface RunfilesSupplier {}
