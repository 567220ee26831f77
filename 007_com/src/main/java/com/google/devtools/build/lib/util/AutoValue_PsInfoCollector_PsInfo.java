/*
 * Immutable value of a process id, its parent's id and a memory size in kilobytes, giving the
 * abstract PsInfo accessors plus value-based equality, hashing and a readable string.
 */
package com.google.devtools.build.lib.util;

import com.google.devtools.build.lib.util.PsInfoCollector.PsInfo;

final class AutoValue_PsInfoCollector_PsInfo extends PsInfo {

  private final long pid;
  private final long parentPid;
  private final int memoryInKb;

  AutoValue_PsInfoCollector_PsInfo(
      long pid,
      long parentPid,
      int memoryInKb) {
    this.pid = pid;
    this.parentPid = parentPid;
    this.memoryInKb = memoryInKb;
  }

  @Override
  public long getPid() {
    return pid;
  }

  @Override
  public long getParentPid() {
    return parentPid;
  }

  @Override
  public int getMemoryInKb() {
    return memoryInKb;
  }

  @Override
  public String toString() {
    return "PsInfo{"
        + "pid=" + pid + ", "
        + "parentPid=" + parentPid + ", "
        + "memoryInKb=" + memoryInKb
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PsInfo implementation and compares through its getters, so equality holds across
    // implementations with the same three values.
    if (o instanceof PsInfo) {
      PsInfo that = (PsInfo) o;
      return (this.pid == that.getPid())
           && (this.parentPid == that.getParentPid())
           && (this.memoryInKb == that.getMemoryInKb());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplying by the prime 1000003 before each field makes the hash depend on field order.
    h *= 1000003;
    // XOR of the high and low 32-bit halves folds the long into an int, as Long.hashCode does.
    h ^= (int) ((pid >>> 32) ^ pid);
    h *= 1000003;
    h ^= (int) ((parentPid >>> 32) ^ parentPid);
    h *= 1000003;
    h ^= memoryInKb;
    return h;
  }

}
