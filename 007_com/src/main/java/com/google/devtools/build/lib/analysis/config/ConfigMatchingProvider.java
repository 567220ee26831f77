package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;

/** Whether a config setting matches the configuration a target is analyzed in. */
public record ConfigMatchingProvider(Label label, MatchResult result) {
  public ConfigMatchingProvider {
    Preconditions.checkNotNull(label);
    Preconditions.checkNotNull(result);
  }

  /** The outcome of matching a config setting. */
  public sealed interface MatchResult {
    /** The setting matches. */
    record Match() implements MatchResult {}

    /** The setting does not match: for each flag that differs, what it is and what was wanted. */
    record NoMatch(ImmutableList<Diff> diffs) implements MatchResult {
      /** A flag whose value differs from the setting's. */
      public record Diff(Label what, String got, String want) {}
    }

    /** The setting could not be matched because of errors. */
    record InError(ImmutableList<String> errors) implements MatchResult {}
  }
}
