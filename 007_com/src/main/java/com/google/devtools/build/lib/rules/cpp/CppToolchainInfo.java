package com.google.devtools.build.lib.rules.cpp;

/** The C++ toolchain that a {@link CppConfiguration} was made from, as the crosstool gives it. */
public final class CppToolchainInfo {
  private CppToolchainInfo() {}
}
