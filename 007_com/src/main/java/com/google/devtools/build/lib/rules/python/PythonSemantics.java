package com.google.devtools.build.lib.rules.python;

import com.google.devtools.build.lib.analysis.Runfiles;

/**
 * Abstraction for rule classes to implement Python-related semantics.
 */
public interface PythonSemantics {
  /**
   * Returns an object that knows how to create empty files.
   */
  Runfiles.EmptyFilesSupplier getEmptyRunfilesSupplier();
}
