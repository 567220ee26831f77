/*
 * Builds TemplateMetadata by collecting a template, primary output, substitutions list and
 * executable flag, then checking in build() that each was supplied. Object setters reject null at
 * once, while the boolean flag has no null state and is tracked by a bit in set$0 instead. A
 * builder can start empty or be seeded from an existing TemplateMetadata, whose values then all
 * count as set.
 */
package com.google.devtools.build.lib.analysis.actions;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;

class AutoBuilder_TemplateExpansionContext_TemplateMetadata_Builder
    extends TemplateExpansionContext.TemplateMetadata.Builder {

  private Template template;
  private Artifact primaryOutput;
  private ImmutableList<Substitution> substitutions;
  private boolean makeExecutable;
  /**
   * Bit 1 records that the executable flag was given, since the default false can't be told apart
   * from an explicitly set false.
   */
  private byte set$0;

  AutoBuilder_TemplateExpansionContext_TemplateMetadata_Builder() {}

  AutoBuilder_TemplateExpansionContext_TemplateMetadata_Builder(
      TemplateExpansionContext.TemplateMetadata source) {
    this.template = source.template();
    this.primaryOutput = source.primaryOutput();
    this.substitutions = source.substitutions();
    this.makeExecutable = source.makeExecutable();
    // Copying from an existing instance fills every property, so the flag bit is marked set as
    // well.
    set$0 = (byte) 1;
  }

  @Override
  public TemplateExpansionContext.TemplateMetadata.Builder setTemplate(Template template) {
    if (template == null) {
      throw new NullPointerException("Null template");
    }
    this.template = template;
    return this;
  }

  @Override
  public TemplateExpansionContext.TemplateMetadata.Builder setPrimaryOutput(Artifact primaryOutput) {
    if (primaryOutput == null) {
      throw new NullPointerException("Null primaryOutput");
    }
    this.primaryOutput = primaryOutput;
    return this;
  }

  @Override
  public TemplateExpansionContext.TemplateMetadata.Builder setSubstitutions(
      ImmutableList<Substitution> substitutions) {
    if (substitutions == null) {
      throw new NullPointerException("Null substitutions");
    }
    this.substitutions = substitutions;
    return this;
  }

  @Override
  public TemplateExpansionContext.TemplateMetadata.Builder setMakeExecutable(boolean makeExecutable) {
    this.makeExecutable = makeExecutable;
    set$0 |= (byte) 1;
    return this;
  }

  @Override
  public TemplateExpansionContext.TemplateMetadata build() {
    // Any missing property fails the build, and the message names each one, e.g. " template
    // makeExecutable" when neither was given.
    if (set$0 != 1
        || this.template == null
        || this.primaryOutput == null
        || this.substitutions == null) {
      StringBuilder missing = new StringBuilder();
      if (this.template == null) {
        missing.append(" template");
      }
      if (this.primaryOutput == null) {
        missing.append(" primaryOutput");
      }
      if (this.substitutions == null) {
        missing.append(" substitutions");
      }
      if ((set$0 & 1) == 0) {
        missing.append(" makeExecutable");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new TemplateExpansionContext.TemplateMetadata(
        this.template,
        this.primaryOutput,
        this.substitutions,
        this.makeExecutable);
  }
}
