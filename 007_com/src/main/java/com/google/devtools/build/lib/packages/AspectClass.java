package com.google.devtools.build.lib.packages;

/** A kind of aspect, named. */
public interface AspectClass {
  String getName();
}
