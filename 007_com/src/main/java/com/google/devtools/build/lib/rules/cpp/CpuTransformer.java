package com.google.devtools.build.lib.rules.cpp;

/** How a {@link CppConfiguration} maps the requested CPU onto the CPU of its toolchain. */
public enum CpuTransformer {}
