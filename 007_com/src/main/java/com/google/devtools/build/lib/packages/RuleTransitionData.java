package com.google.devtools.build.lib.packages;

/** The data a rule's incoming configuration transition is made from. */
public interface RuleTransitionData {}
