package com.google.devtools.build.lib.skyframe.serialization.analysis;

/** Whether the remote analysis cache is off, written to, or read from. */
public enum RemoteAnalysisCacheMode {
  OFF,
  UPLOAD,
  DOWNLOAD
}
