/*
 * Reads the native allocator's byte count through a downcall that takes no arguments and returns a
 * long.
 */
package com.google.devtools.build.lib.skymetal;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

public final class TrackingAllocator {

  /**
   * Returns the number of allocated bytes reported by the native tracking allocator.
   */
  public static long getAllocatedBytes() {
    return Native.getAllocatedBytes();
  }

  /**
   * Holder class, so the symbol is linked on the first getAllocatedBytes call rather than when
   * TrackingAllocator loads.
   */
  private static final class Native {
    private static final MethodHandle ALLOCATED_BYTES =
        SkymetalBridge.downcallHandle(
            "bazel_tracking_allocator_allocated_bytes",
            FunctionDescriptor.of(ValueLayout.JAVA_LONG),
            Linker.Option.critical(false));

    static long getAllocatedBytes() {
      try {
        // The long cast gives the call site type ()long, which invokeExact needs to match the
        // handle exactly.
        return (long) ALLOCATED_BYTES.invokeExact();
      } catch (Throwable t) {
        throw new AssertionError(t);
      }
    }
  }

  private TrackingAllocator() {}
}
