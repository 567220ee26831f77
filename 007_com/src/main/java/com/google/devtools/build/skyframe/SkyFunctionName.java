/*
 * Wraps a function name string and interns it, so createHermetic returns one shared instance per
 * distinct name. Equality, hashing and printing all go through the name string alone.
 */
package com.google.devtools.build.skyframe;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;

/** The name of a function of the evaluation graph; one instance per name. */
public final class SkyFunctionName {
  /**
   * A strong interner keeps every interned name reachable, so names are never collected once
   * created.
   */
  private static final Interner<SkyFunctionName> INTERNER = Interners.newStrongInterner();

  private final String name;

  private SkyFunctionName(String name) {
    this.name = name;
  }

  public static SkyFunctionName createHermetic(String name) {
    // When an equal name is already interned, the new instance is dropped and the stored one is
    // returned; equals and hashCode below decide that match.
    return INTERNER.intern(new SkyFunctionName(name));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SkyFunctionName that && name.equals(that.name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return name;
  }
}
