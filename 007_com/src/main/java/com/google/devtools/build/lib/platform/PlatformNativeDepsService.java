package com.google.devtools.build.lib.platform;

import com.google.devtools.build.lib.runtime.BlazeService;
import com.google.devtools.build.lib.skybridge.SkybridgeInterface;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.function.IntConsumer;

/**
 * Double Dispatch Interface to call Blaze Module methods through their Skybridge proxy.
 *
 * <p>This allows Blaze modules that have native code dependencies to provide access to those
 * dependencies.
 */
@SkybridgeInterface
public interface PlatformNativeDepsService extends BlazeService {
  /**
   * Paired with popDisableSleep. Callers may ignore the returned int.
   */
  @CanIgnoreReturnValue
  int pushDisableSleep();

  @CanIgnoreReturnValue
  int popDisableSleep();

  /**
   * Each register method takes an IntConsumer that is later given int values. The matching getters
   * return the current value directly.
   */
  void registerCPUSpeedJni(IntConsumer callback);

  int cpuSpeed();

  void registerDiskSpaceJni(IntConsumer callback);

  void registerLoadAdvisoryJni(IntConsumer callback);

  int systemLoadAdvisory();

  void registerMemoryPressureJni(IntConsumer callback);

  int systemMemoryPressure();

  void registerSuspensionJni(IntConsumer callback);

  void registerThermalJni(IntConsumer callback);

  int thermalLoad();
}
