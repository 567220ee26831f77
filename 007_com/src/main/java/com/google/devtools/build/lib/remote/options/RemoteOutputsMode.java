package com.google.devtools.build.lib.remote.options;

/** Which outputs of remote actions are downloaded. */
public enum RemoteOutputsMode {
  /** Every output. */
  ALL,
  /** The outputs of the top-level targets. */
  TOPLEVEL,
  /** Only those that local actions need. */
  MINIMAL
}
