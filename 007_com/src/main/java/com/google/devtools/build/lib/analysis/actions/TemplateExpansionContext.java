package com.google.devtools.build.lib.analysis.actions;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;

/** What a template expansion works with. */
public final class TemplateExpansionContext {
  private TemplateExpansionContext() {}

  /** The template, the output it is expanded into, its substitutions and the output's mode. */
  public record TemplateMetadata(
      Template template,
      Artifact primaryOutput,
      ImmutableList<Substitution> substitutions,
      boolean makeExecutable) {
    public static Builder builder() {
      return new AutoBuilder_TemplateExpansionContext_TemplateMetadata_Builder();
    }

    public Builder toBuilder() {
      return new AutoBuilder_TemplateExpansionContext_TemplateMetadata_Builder(this);
    }

    /** Builds a {@link TemplateMetadata}; every property is required. */
    public abstract static class Builder {
      public abstract Builder setTemplate(Template template);

      public abstract Builder setPrimaryOutput(Artifact primaryOutput);

      public abstract Builder setSubstitutions(ImmutableList<Substitution> substitutions);

      public abstract Builder setMakeExecutable(boolean makeExecutable);

      public abstract TemplateMetadata build();
    }
  }
}
