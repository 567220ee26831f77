package com.google.devtools.build.lib.rules.python;

/**
 * An option that specifies how a binary should precompile its source code into a pyc form.
 */
public enum PrecompilePythonMode {
  /** No precompilation. */
  NONE,

  PROTO,

  ONLY,

  /** Precompile all code. */
  ALL,

  DEFAULT;
}
