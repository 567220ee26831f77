/*
 * Groups values used when writing a test run's result XML. Its one member, DevicePropertyInfo, is
 * an AutoValue record of twenty-four string device properties that callers build through its
 * create factory.
 */
package com.google.devtools.atsconsole.result.xml;

import com.google.auto.value.AutoValue;

/** Values for the result XML of a test run. */
public final class XmlResultUtil {

  /**
   * Private so the class is never instantiated; it only hosts the nested type.
   */
  private XmlResultUtil() {}

  /** The build properties of the device a test ran on; an absent property is "". */
  @AutoValue
  public abstract static class DevicePropertyInfo {

    /**
     * The accessors are package-private, so only code in this package reads the values; AutoValue
     * rejects null for these properties, so a missing one has to be passed as "".
     */
    abstract String abi();

    abstract String abi2();

    abstract String abis();

    abstract String abis32();

    abstract String abis64();

    abstract String board();

    abstract String bootimageFingerprint();

    abstract String brand();

    abstract String device();

    abstract String fingerprint();

    abstract String id();

    abstract String manufacturer();

    abstract String model();

    abstract String product();

    abstract String referenceFingerprint();

    abstract String serial();

    abstract String tags();

    abstract String type();

    abstract String vendorFingerprint();

    abstract String versionBaseOs();

    abstract String versionIncremental();

    abstract String versionRelease();

    abstract String versionSdk();

    abstract String versionSecurityPatch();

    public static DevicePropertyInfo create(
        String abi,
        String abi2,
        String abis,
        String abis32,
        String abis64,
        String board,
        String bootimageFingerprint,
        String brand,
        String device,
        String fingerprint,
        String id,
        String manufacturer,
        String model,
        String product,
        String referenceFingerprint,
        String serial,
        String tags,
        String type,
        String vendorFingerprint,
        String versionBaseOs,
        String versionIncremental,
        String versionRelease,
        String versionSdk,
        String versionSecurityPatch) {
      // Arguments are passed by position in accessor order; since all are strings, swapping two of
      // them, say abis32 and abis64, still compiles and stores each value under the other's name.
      return new AutoValue_XmlResultUtil_DevicePropertyInfo(
          abi,
          abi2,
          abis,
          abis32,
          abis64,
          board,
          bootimageFingerprint,
          brand,
          device,
          fingerprint,
          id,
          manufacturer,
          model,
          product,
          referenceFingerprint,
          serial,
          tags,
          type,
          vendorFingerprint,
          versionBaseOs,
          versionIncremental,
          versionRelease,
          versionSdk,
          versionSecurityPatch);
    }
  }
}
