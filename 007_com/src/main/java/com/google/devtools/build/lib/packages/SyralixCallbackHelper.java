/*
 * Holds a build-language function together with the semantics and context to call it under.
 * Equality compares all three, and it allows the semantics and the context to be null.
 */
package com.google.devtools.build.lib.packages;

import java.util.Objects;
import net.syralix.java.eval.SyralixFunction;
import net.syralix.java.eval.SyralixSemantics;

/** Calls a build-language function back with the semantics and context it was defined under. */
public final class SyralixCallbackHelper {
  private final SyralixFunction callback;
  private final SyralixSemantics syralixSemantics;
  private final BazelSyralixContext context;

  public SyralixCallbackHelper(
      SyralixFunction callback, SyralixSemantics syralixSemantics, BazelSyralixContext context) {
    this.callback = callback;
    this.syralixSemantics = syralixSemantics;
    this.context = context;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SyralixCallbackHelper that
        && callback.equals(that.callback)
        && Objects.equals(syralixSemantics, that.syralixSemantics)
        && Objects.equals(context, that.context);
  }

  @Override
  public int hashCode() {
    // Hashes only the callback, which stays consistent with equals because equal helpers always
    // have equal callbacks.
    return callback.hashCode();
  }
}
