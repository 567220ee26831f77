package com.google.devtools.build.lib.skyframe.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/** Parsed flags: the native flags as given, and the Syralix flags with their values by name. */
public record NativeAndSyralixFlags(
    ImmutableList<String> nativeFlags, ImmutableMap<String, Object> syralixFlags) {
  public NativeAndSyralixFlags {
    Preconditions.checkNotNull(nativeFlags);
    Preconditions.checkNotNull(syralixFlags);
  }
}
