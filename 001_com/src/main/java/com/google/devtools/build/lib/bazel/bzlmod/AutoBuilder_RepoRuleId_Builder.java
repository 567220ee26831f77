/*
 * Collects the bzl file label and rule name of a RepoRuleId, rejecting null in both setters and
 * requiring both values on build.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.Label;

import java.util.Optional;

class AutoBuilder_RepoRuleId_Builder extends RepoRuleId.Builder {
  private Label bzlFileLabel;
  private String ruleName;

  AutoBuilder_RepoRuleId_Builder() {}

  AutoBuilder_RepoRuleId_Builder(RepoRuleId source) {
    bzlFileLabel = source.bzlFileLabel();
    ruleName = source.ruleName();
  }

  @Override public RepoRuleId.Builder bzlFileLabel(Label bzlFileLabel) {
    Preconditions.checkNotNull(bzlFileLabel, "Null bzlFileLabel");
    this.bzlFileLabel = bzlFileLabel;
    return this;
  }

  /**
   * Reading the label before it is set throws instead of returning null.
   */
  @Override public Label bzlFileLabel() {
    if (bzlFileLabel == null) {
      throw new IllegalStateException("Property \"bzlFileLabel\" has not been set");
    }
    return bzlFileLabel;
  }

  @Override public RepoRuleId.Builder ruleName(String ruleName) {
    Preconditions.checkNotNull(ruleName, "Null ruleName");
    this.ruleName = ruleName;
    return this;
  }

  /**
   * Unlike the label getter, this one returns an empty Optional for an unset rule name rather than
   * throwing.
   */
  @Override Optional<String> ruleName() {
    return Optional.ofNullable(ruleName);
  }

  /**
   * There are no primitive properties, so null checks alone decide; with neither value set, the
   * message is "Missing required properties: bzlFileLabel ruleName".
   */
  @Override public RepoRuleId build() {
    if (bzlFileLabel != null
        && ruleName != null) {
      return new RepoRuleId(
          bzlFileLabel,
          ruleName);
    }
    StringBuilder missing = new StringBuilder();
    if (bzlFileLabel == null) {
      missing.append(" bzlFileLabel");
    }
    if (ruleName == null) {
      missing.append(" ruleName");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }
}
