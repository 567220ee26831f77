/*
 * Keeps four counters of bytes and packets sent and received as an immutable value, with equality
 * and hashing over all four.
 */
package com.google.devtools.build.lib.profiler;

final class AutoValue_SystemNetworkStats_NetIoCounter extends SystemNetworkStats.NetIoCounter {

  private final long bytesSent;

  private final long bytesRecv;

  private final long packetsSent;

  private final long packetsRecv;

  AutoValue_SystemNetworkStats_NetIoCounter(
      long bytesSent,
      long bytesRecv,
      long packetsSent,
      long packetsRecv) {
    // Values are stored as given, with no range check.
    this.bytesSent = bytesSent;
    this.bytesRecv = bytesRecv;
    this.packetsSent = packetsSent;
    this.packetsRecv = packetsRecv;
  }

  @Override
  public long bytesSent() {
    return bytesSent;
  }

  @Override
  public long bytesRecv() {
    return bytesRecv;
  }

  @Override
  public long packetsSent() {
    return packetsSent;
  }

  @Override
  public long packetsRecv() {
    return packetsRecv;
  }

  @Override
  public String toString() {
    return "NetIoCounter{"
        + "bytesSent=" + bytesSent + ", "
        + "bytesRecv=" + bytesRecv + ", "
        + "packetsSent=" + packetsSent + ", "
        + "packetsRecv=" + packetsRecv
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SystemNetworkStats.NetIoCounter) {
      SystemNetworkStats.NetIoCounter that = (SystemNetworkStats.NetIoCounter) o;
      // Plain == is exact for longs, so two counters are equal only if each of the four values
      // matches.
      return this.bytesSent == that.bytesSent()
          && this.bytesRecv == that.bytesRecv()
          && this.packetsSent == that.packetsSent()
          && this.packetsRecv == that.packetsRecv();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each long is folded as Long.hashCode does, XOR-ing its high 32 bits into the low 32; for
    // bytesSent = 2^32 + 5, the high part 1 XOR the low part 5 gives 4.
    h$ ^= (int) ((bytesSent >>> 32) ^ bytesSent);
    h$ *= 1000003;
    h$ ^= (int) ((bytesRecv >>> 32) ^ bytesRecv);
    h$ *= 1000003;
    h$ ^= (int) ((packetsSent >>> 32) ^ packetsSent);
    h$ *= 1000003;
    h$ ^= (int) ((packetsRecv >>> 32) ^ packetsRecv);
    return h$;
  }

}
