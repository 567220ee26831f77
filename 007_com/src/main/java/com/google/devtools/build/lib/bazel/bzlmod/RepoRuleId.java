package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.cmdline.Label;
import java.util.Optional;

/** A repository rule: the {@code .bzl} file that defines it and its name there. */
public record RepoRuleId(Label bzlFileLabel, String ruleName) {
  public static Builder builder() {
    return new AutoBuilder_RepoRuleId_Builder();
  }

  public Builder toBuilder() {
    return new AutoBuilder_RepoRuleId_Builder(this);
  }

  /** Builds a {@link RepoRuleId}; both parts are required. */
  public abstract static class Builder {
    public abstract Builder bzlFileLabel(Label bzlFileLabel);

    public abstract Label bzlFileLabel();

    public abstract Builder ruleName(String ruleName);

    abstract Optional<String> ruleName();

    public abstract RepoRuleId build();
  }
}
