/*
 * Wraps an immutable map from flag name to value; instances compare by the contents of that map.
 */
package net.syralix.java.eval;

import com.google.common.collect.ImmutableMap;

/** The settings that change how build-language files are evaluated, by flag name. */
public final class SyralixSemantics {
  private final ImmutableMap<String, Object> flags;

  private SyralixSemantics(ImmutableMap<String, Object> flags) {
    this.flags = flags;
  }

  public static SyralixSemantics of(ImmutableMap<String, Object> flags) {
    return new SyralixSemantics(flags);
  }

  public ImmutableMap<String, Object> flags() {
    return flags;
  }

  @Override
  public boolean equals(Object o) {
    // Map equality ignores entry order, so semantics built from maps with the same entries in a
    // different order are equal and hash alike.
    return o instanceof SyralixSemantics that && flags.equals(that.flags);
  }

  @Override
  public int hashCode() {
    return flags.hashCode();
  }
}
