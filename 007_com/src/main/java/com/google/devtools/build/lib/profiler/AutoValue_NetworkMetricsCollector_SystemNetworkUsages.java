/*
 * Holds four per-second network rates (bytes and packets, sent and received) as an immutable
 * value. equals and hashCode both work on the raw bit pattern of each double, so they stay
 * consistent with each other and with Double.equals.
 */
package com.google.devtools.build.lib.profiler;

final class AutoValue_NetworkMetricsCollector_SystemNetworkUsages extends NetworkMetricsCollector.SystemNetworkUsages {

  private final double bytesSentPerSec;

  private final double bytesRecvPerSec;

  private final double packetsSentPerSec;

  private final double packetsRecvPerSec;

  AutoValue_NetworkMetricsCollector_SystemNetworkUsages(
      double bytesSentPerSec,
      double bytesRecvPerSec,
      double packetsSentPerSec,
      double packetsRecvPerSec) {
    // Rates are stored without checks; negative, infinite or NaN values are accepted as given.
    this.bytesSentPerSec = bytesSentPerSec;
    this.bytesRecvPerSec = bytesRecvPerSec;
    this.packetsSentPerSec = packetsSentPerSec;
    this.packetsRecvPerSec = packetsRecvPerSec;
  }

  @Override
  public double bytesSentPerSec() {
    return bytesSentPerSec;
  }

  @Override
  public double bytesRecvPerSec() {
    return bytesRecvPerSec;
  }

  @Override
  public double packetsSentPerSec() {
    return packetsSentPerSec;
  }

  @Override
  public double packetsRecvPerSec() {
    return packetsRecvPerSec;
  }

  @Override
  public String toString() {
    return "SystemNetworkUsages{"
        + "bytesSentPerSec=" + bytesSentPerSec + ", "
        + "bytesRecvPerSec=" + bytesRecvPerSec + ", "
        + "packetsSentPerSec=" + packetsSentPerSec + ", "
        + "packetsRecvPerSec=" + packetsRecvPerSec
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NetworkMetricsCollector.SystemNetworkUsages) {
      NetworkMetricsCollector.SystemNetworkUsages that = (NetworkMetricsCollector.SystemNetworkUsages) o;
      // Comparing bit patterns instead of using == makes NaN equal to NaN and treats 0.0 and -0.0
      // as different, so a rate of -0.0 never equals one of 0.0.
      return Double.doubleToLongBits(this.bytesSentPerSec) == Double.doubleToLongBits(that.bytesSentPerSec())
          && Double.doubleToLongBits(this.bytesRecvPerSec) == Double.doubleToLongBits(that.bytesRecvPerSec())
          && Double.doubleToLongBits(this.packetsSentPerSec) == Double.doubleToLongBits(that.packetsSentPerSec())
          && Double.doubleToLongBits(this.packetsRecvPerSec) == Double.doubleToLongBits(that.packetsRecvPerSec());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each double is folded to an int by XOR-ing the high and low 32 bits of its bit pattern, as
    // Double.hashCode does; for 1.0 the bits 0x3FF0000000000000 give 0x3FF00000.
    h$ ^= (int) ((Double.doubleToLongBits(bytesSentPerSec) >>> 32) ^ Double.doubleToLongBits(bytesSentPerSec));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(bytesRecvPerSec) >>> 32) ^ Double.doubleToLongBits(bytesRecvPerSec));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(packetsSentPerSec) >>> 32) ^ Double.doubleToLongBits(packetsSentPerSec));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(packetsRecvPerSec) >>> 32) ^ Double.doubleToLongBits(packetsRecvPerSec));
    return h$;
  }

}
