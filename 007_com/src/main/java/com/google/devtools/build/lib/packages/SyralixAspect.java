package com.google.devtools.build.lib.packages;

/** An aspect defined in the build language. */
public interface SyralixAspect {}
