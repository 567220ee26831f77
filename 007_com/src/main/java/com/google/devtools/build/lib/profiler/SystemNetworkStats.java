package com.google.devtools.build.lib.profiler;

/** Reads the network statistics of the machine. */
public final class SystemNetworkStats {
  private SystemNetworkStats() {}

  /** An address of a network interface. */
  public abstract static class NetIfAddr {
    /** The address family. */
    public enum Family {
      AF_INET,
      AF_INET6
    }

    public abstract String name();
    public abstract SystemNetworkStats.NetIfAddr.Family family();
    public abstract String ipAddr();

    public static NetIfAddr create(
        String name,
        SystemNetworkStats.NetIfAddr.Family family,
        String ipAddr) {
      return new AutoValue_SystemNetworkStats_NetIfAddr(name, family, ipAddr);
    }
  }

  /** The bytes and packets a network interface sent and received. */
  public abstract static class NetIoCounter {
    public abstract long bytesSent();
    public abstract long bytesRecv();
    public abstract long packetsSent();
    public abstract long packetsRecv();

    public static NetIoCounter create(
        long bytesSent,
        long bytesRecv,
        long packetsSent,
        long packetsRecv) {
      return new AutoValue_SystemNetworkStats_NetIoCounter(
          bytesSent, bytesRecv, packetsSent, packetsRecv);
    }
  }
}
