package com.google.devtools.build.lib.rules.cpp;

/** The C++ provider of a target: its compilation context. */
public final class CcInfo {
  private final CcCompilationContext ccCompilationContext;

  public CcInfo(CcCompilationContext ccCompilationContext) {
    this.ccCompilationContext = ccCompilationContext;
  }

  public CcCompilationContext getCcCompilationContext() {
    return ccCompilationContext;
  }
}
