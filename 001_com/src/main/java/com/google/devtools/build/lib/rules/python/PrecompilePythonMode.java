package com.google.devtools.build.lib.rules.python;

/**
 * An option that specifies how a binary should precompile its source code into a pyc form.
 */
public enum PrecompilePythonMode {
  /** No precompilation. */
  NONE,

  PROTO,

  /**
   * Only PROTO, ONLY and DEFAULT carry no description of their own; nothing here defines what each
   * selects.
   */
  ONLY,

  /** Precompile all code. */
  ALL,

  DEFAULT;
}
