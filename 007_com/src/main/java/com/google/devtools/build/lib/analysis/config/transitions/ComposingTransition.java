/*
 * Chains two non-null transitions, the first and then the second, and compares by both of them in
 * order.
 */
package com.google.devtools.build.lib.analysis.config.transitions;

import com.google.common.base.Preconditions;

/** Applies one transition, then another. */
public final class ComposingTransition implements ConfigurationTransition {
  private final ConfigurationTransition transition1;
  private final ConfigurationTransition transition2;

  public ComposingTransition(ConfigurationTransition transition1, ConfigurationTransition transition2) {
    this.transition1 = Preconditions.checkNotNull(transition1);
    this.transition2 = Preconditions.checkNotNull(transition2);
  }

  @Override
  public boolean isHostTransition() {
    // Only transition2 is asked; transition1's answer plays no part.
    return transition2.isHostTransition();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ComposingTransition that
        && transition1.equals(that.transition1)
        && transition2.equals(that.transition2);
  }

  @Override
  public int hashCode() {
    // Order-sensitive, as equals is: swapping the two transitions generally changes the hash.
    return 31 * transition1.hashCode() + transition2.hashCode();
  }
}
