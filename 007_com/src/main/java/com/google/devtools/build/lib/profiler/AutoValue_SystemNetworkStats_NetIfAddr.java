/*
 * Describes one address of a network interface (interface name, address family and address string)
 * as an immutable value that is compared and hashed on all three fields.
 */
package com.google.devtools.build.lib.profiler;

final class AutoValue_SystemNetworkStats_NetIfAddr extends SystemNetworkStats.NetIfAddr {

  private final String name;

  private final SystemNetworkStats.NetIfAddr.Family family;

  private final String ipAddr;

  AutoValue_SystemNetworkStats_NetIfAddr(
      String name,
      SystemNetworkStats.NetIfAddr.Family family,
      String ipAddr) {
    // All three fields are required and checked in declaration order, so when several are null the
    // message names the first: name before family before ipAddr.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (family == null) {
      throw new NullPointerException("Null family");
    }
    this.family = family;
    if (ipAddr == null) {
      throw new NullPointerException("Null ipAddr");
    }
    this.ipAddr = ipAddr;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public SystemNetworkStats.NetIfAddr.Family family() {
    return family;
  }

  @Override
  public String ipAddr() {
    return ipAddr;
  }

  @Override
  public String toString() {
    return "NetIfAddr{"
        + "name=" + name + ", "
        + "family=" + family + ", "
        + "ipAddr=" + ipAddr
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SystemNetworkStats.NetIfAddr) {
      SystemNetworkStats.NetIfAddr that = (SystemNetworkStats.NetIfAddr) o;
      // The ipAddr strings must match exactly, so two different spellings of the same address
      // count as different values.
      return this.name.equals(that.name())
          && this.family.equals(that.family())
          && this.ipAddr.equals(that.ipAddr());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= family.hashCode();
    h$ *= 1000003;
    h$ ^= ipAddr.hashCode();
    return h$;
  }

}
