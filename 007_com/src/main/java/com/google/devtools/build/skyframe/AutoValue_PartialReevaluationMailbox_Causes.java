/*
 * Pairs a list of signaled dependency keys with a flag for other causes as an immutable value; the
 * list must be non-null, and equality and hashing cover both the list and the flag.
 */
package com.google.devtools.build.skyframe;

import com.google.common.collect.ImmutableList;

final class AutoValue_PartialReevaluationMailbox_Causes extends PartialReevaluationMailbox.Causes {

  private final ImmutableList<SkyKey> signaledDeps;
  private final boolean other;

  AutoValue_PartialReevaluationMailbox_Causes(
      ImmutableList<SkyKey> signaledDeps,
      boolean other) {
    if (signaledDeps == null) {
      throw new NullPointerException("Null signaledDeps");
    }
    this.signaledDeps = signaledDeps;
    this.other = other;
  }

  @Override
  public ImmutableList<SkyKey> signaledDeps() {
    return signaledDeps;
  }

  @Override
  public boolean other() {
    return other;
  }

  @Override
  public String toString() {
    return "Causes{"
        + "signaledDeps=" + signaledDeps + ", "
        + "other=" + other
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartialReevaluationMailbox.Causes) {
      PartialReevaluationMailbox.Causes that = (PartialReevaluationMailbox.Causes) o;
      // List equality is ordered, so the same keys signaled in a different order give unequal
      // values.
      return this.signaledDeps.equals(that.signaledDeps())
          && this.other == that.other();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.signaledDeps.hashCode();
    h$ *= 1000003;
    // The flag mixes in 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= this.other ? 1231 : 1237;
    return h$;
  }

}
