package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.vfs.Path;
import com.google.devtools.build.skyframe.SkyValue;

/** The FDO profile zip that the FDO support of a configuration reads. */
public final class CcSkyframeFdoSupportValue implements SkyValue {
  private final Path fdoZipPath;

  public CcSkyframeFdoSupportValue(Path fdoZipPath) {
    this.fdoZipPath = fdoZipPath;
  }
}
