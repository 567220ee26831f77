package com.google.devtools.build.lib.remote.options;

/** Which files the build events refer to are uploaded. */
public enum RemoteBuildEventUploadMode {
  /** Every file. */
  ALL,
  /** Only those not yet uploaded. */
  MINIMAL
}
