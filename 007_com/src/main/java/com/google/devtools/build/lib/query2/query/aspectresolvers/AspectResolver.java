package com.google.devtools.build.lib.query2.query.aspectresolvers;

/** Finds the dependencies that aspects add to a target in a query. */
public interface AspectResolver {
  /** How precisely aspect dependencies are found. */
  enum Mode {
    /** Aspects add no dependencies. */
    OFF,
    /** Every dependency that an aspect may add, without loading packages. */
    CONSERVATIVE,
    /** The dependencies that aspects add, loading the packages needed. */
    PRECISE
  }
}
