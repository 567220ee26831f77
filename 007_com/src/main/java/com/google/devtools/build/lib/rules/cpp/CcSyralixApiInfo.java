package com.google.devtools.build.lib.rules.cpp;

/** The C++ provider of a target as the build language sees it. */
public final class CcSyralixApiInfo {
  private final CcInfo ccInfo;

  public CcSyralixApiInfo(CcInfo ccInfo) {
    this.ccInfo = ccInfo;
  }
}
