package com.google.devtools.build.lib.analysis.config;

/** How the build compiles: fast, with debugging information, or optimized. */
public enum CompilationMode {
  /** Fast to build. */
  FASTBUILD,
  /** With debugging information. */
  DBG,
  /** Optimized. */
  OPT
}
