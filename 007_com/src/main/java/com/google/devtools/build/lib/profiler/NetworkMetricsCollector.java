package com.google.devtools.build.lib.profiler;

/** Collects the network use of the machine during a build. */
public final class NetworkMetricsCollector {
  private NetworkMetricsCollector() {}

  /** The network use of the machine between two samples. */
  public abstract static class SystemNetworkUsages {
    public abstract double bytesSentPerSec();
    public abstract double bytesRecvPerSec();
    public abstract double packetsSentPerSec();
    public abstract double packetsRecvPerSec();

    public static SystemNetworkUsages create(
        double bytesSentPerSec,
        double bytesRecvPerSec,
        double packetsSentPerSec,
        double packetsRecvPerSec) {
      return new AutoValue_NetworkMetricsCollector_SystemNetworkUsages(
          bytesSentPerSec, bytesRecvPerSec, packetsSentPerSec, packetsRecvPerSec);
    }
  }
}
