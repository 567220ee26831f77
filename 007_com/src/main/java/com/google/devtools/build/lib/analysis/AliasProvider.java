/*
 * Holds the labels from an alias target, through any further aliases, to the actual target. The
 * chain is never empty, and equality and hashing follow the list's contents.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;

/** Marks an alias target: the chain of aliases from it to the actual target. */
public final class AliasProvider implements TransitiveInfoProvider {
  private final ImmutableList<Label> aliasChain;

  public AliasProvider(ImmutableList<Label> aliasChain) {
    // An empty chain throws IllegalArgumentException here, so later code can rely on the chain
    // having a first element.
    Preconditions.checkArgument(!aliasChain.isEmpty(), "empty alias chain");
    this.aliasChain = aliasChain;
  }

  public ImmutableList<Label> getAliasChain() {
    return aliasChain;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AliasProvider that && aliasChain.equals(that.aliasChain);
  }

  @Override
  public int hashCode() {
    return aliasChain.hashCode();
  }
}
