package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.rules.cpp.CcInfo;

/** The C++ information that a Java target passes on to the C++ targets that depend on it. */
public final class JavaCcInfoProvider {
  private final CcInfo ccInfo;

  public JavaCcInfoProvider(CcInfo ccInfo) {
    this.ccInfo = Preconditions.checkNotNull(ccInfo);
  }
}
