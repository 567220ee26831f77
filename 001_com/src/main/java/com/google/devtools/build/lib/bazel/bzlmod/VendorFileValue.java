package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** The contents of the vendor directory's {@code VENDOR.bazel} file. */
public final class VendorFileValue {
  public static final SkyKey KEY = () -> SkyFunctionName.createHermetic("VENDOR_FILE");

  private VendorFileValue() {}
}
