package com.google.devtools.build.lib.rules.python;

import com.google.devtools.build.lib.rules.cpp.CcInfo;

/** The C++ link parameters that a Python target hands on to what links it. */
public final class PyCcLinkParamsProvider {
  private final CcInfo ccInfo;

  public PyCcLinkParamsProvider(CcInfo ccInfo) {
    this.ccInfo = ccInfo;
  }
}
