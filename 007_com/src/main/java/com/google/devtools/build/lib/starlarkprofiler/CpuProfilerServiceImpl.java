package com.google.devtools.build.lib.starlarkprofiler;

import com.google.devtools.build.lib.runtime.BlazeService;

/** The CPU profiler service of the command server. */
public final class CpuProfilerServiceImpl implements BlazeService {}
