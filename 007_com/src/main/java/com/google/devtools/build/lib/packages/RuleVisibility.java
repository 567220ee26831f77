package com.google.devtools.build.lib.packages;

/** The visibility a rule gets when its package declares none. */
public enum RuleVisibility {
  /** Every package may depend on the rule. */
  PUBLIC,
  /** Only the rule's own package may depend on it. */
  PRIVATE
}
