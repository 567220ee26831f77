package com.google.devtools.build.lib.rules.apple.swift;

import com.google.common.collect.ImmutableList;

/** The Swift part of a build configuration: the options of every Swift compile. */
public class SwiftConfiguration {
  private final ImmutableList<String> copts;

  public SwiftConfiguration(ImmutableList<String> copts) {
    this.copts = copts;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SwiftConfiguration other && copts.equals(other.copts);
  }

  @Override
  public int hashCode() {
    return copts.hashCode();
  }
}
