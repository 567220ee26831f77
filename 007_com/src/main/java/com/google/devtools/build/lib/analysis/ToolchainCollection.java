/*
 * Wraps a required immutable map from execution group name to a context of type T and hands
 * equality and hashing to that map. Collections with the same entries are therefore equal,
 * whatever order the map was built in.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

/** The toolchain contexts of a target, one per execution group name. */
public final class ToolchainCollection<T> {
  private final ImmutableMap<String, T> contextMap;

  public ToolchainCollection(ImmutableMap<String, T> contextMap) {
    this.contextMap = Preconditions.checkNotNull(contextMap);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ToolchainCollection<?> that && contextMap.equals(that.contextMap);
  }

  @Override
  public int hashCode() {
    return contextMap.hashCode();
  }
}
