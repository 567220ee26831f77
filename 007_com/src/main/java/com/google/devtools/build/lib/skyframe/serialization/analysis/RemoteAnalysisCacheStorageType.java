package com.google.devtools.build.lib.skyframe.serialization.analysis;

import com.google.devtools.build.lib.skybridge.SkybridgeInterface;

/** The storage type for the analysis caching service. */
@SkybridgeInterface
public enum RemoteAnalysisCacheStorageType {
  /** Store cache in memory. */
  RAM,
  /** Store cache in disk. */
  HDD,
  /** Store cache in both memory and disk. */
  BOTH,
}
