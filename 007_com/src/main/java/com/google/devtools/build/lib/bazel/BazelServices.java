/*
 * Holds the immutable list of services the Bazel command server uses, created once at class load
 * and currently containing only a CPU profiler service.
 */
package com.google.devtools.build.lib.bazel;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.runtime.BlazeService;
import com.google.devtools.build.lib.starlarkprofiler.CpuProfilerServiceImpl;

/** Provides list of {@code BlazeService} classes used with Bazel command servers. */
public final class BazelServices {
  public static final ImmutableList<BlazeService> BAZEL_SERVICES =
      ImmutableList.of(new CpuProfilerServiceImpl());

  /**
   * Private, so the class is never instantiated and only the static list is used.
   */
  private BazelServices() {}
}
