package com.google.devtools.build.lib.util;

import com.google.auto.value.AutoValue;

/** Reads process information as {@code ps} reports it. */
public final class PsInfoCollector {
  private PsInfoCollector() {}

  /** One process: its id, its parent's id and its resident memory. */
  @AutoValue
  public abstract static class PsInfo {
    public abstract long getPid();

    public abstract long getParentPid();

    public abstract int getMemoryInKb();

    public static PsInfo create(long pid, long parentPid, int memoryInKb) {
      return new AutoValue_PsInfoCollector_PsInfo(pid, parentPid, memoryInKb);
    }
  }
}
