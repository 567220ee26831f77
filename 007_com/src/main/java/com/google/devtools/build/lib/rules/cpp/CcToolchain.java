package com.google.devtools.build.lib.rules.cpp;

/** The cc_toolchain rule, whose analysis gives a {@link CcToolchainProvider}. */
public final class CcToolchain {
  private CcToolchain() {}

  /** Computes the build variables a toolchain adds to those of its configuration. */
  public interface AdditionalBuildVariablesComputer {}
}
