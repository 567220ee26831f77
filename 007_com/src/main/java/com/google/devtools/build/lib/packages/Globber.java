package com.google.devtools.build.lib.packages;

/** Finds the files of a package that glob patterns match. */
public interface Globber {
  /** What a glob returns. */
  enum Operation {
    FILES,
    FILES_AND_DIRS,
    SUBPACKAGES
  }
}
