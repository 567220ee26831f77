/*
 * Collects the properties of a BuildEventServiceClient.CommandContext step by step and builds the
 * immutable context once all required values are present. Setters for reference properties reject
 * null right away, except projectId, which may stay null. The two primitive properties cannot show
 * "unset" through null, so each of their setters records itself in a bitmask instead. build()
 * checks the null fields and that bitmask together, and lists every missing property before
 * throwing.
 */
package com.google.devtools.build.lib.buildeventservice.client;

import java.util.Set;

import javax.annotation.Nullable;

class AutoBuilder_BuildEventServiceClient_CommandContext_Builder
    extends BuildEventServiceClient.CommandContext.Builder {
  private String buildId;
  private String invocationId;
  private int attemptNumber;
  private Set<String> keywords;
  private String projectId;
  private boolean checkPrecedingLifecycleEvents;
  /**
   * Bit 1 marks attemptNumber as set and bit 2 marks checkPrecedingLifecycleEvents; 3 means both
   * have been set.
   */
  private byte set$0;

  AutoBuilder_BuildEventServiceClient_CommandContext_Builder() {}

  AutoBuilder_BuildEventServiceClient_CommandContext_Builder(
      BuildEventServiceClient.CommandContext source) {
    this.buildId = source.buildId();
    this.invocationId = source.invocationId();
    this.attemptNumber = source.attemptNumber();
    this.keywords = source.keywords();
    this.projectId = source.projectId();
    this.checkPrecedingLifecycleEvents = source.checkPrecedingLifecycleEvents();
    // A source context is already complete, so both primitive bits are marked as set; keywords
    // holds the source's own Set object, not a copy.
    set$0 = (byte) 3;
  }

  @Override
  public BuildEventServiceClient.CommandContext.Builder setBuildId(String buildId) {
    if (buildId == null) {
      throw new NullPointerException("Null buildId");
    }
    this.buildId = buildId;
    return this;
  }

  @Override
  public BuildEventServiceClient.CommandContext.Builder setInvocationId(String invocationId) {
    if (invocationId == null) {
      throw new NullPointerException("Null invocationId");
    }
    this.invocationId = invocationId;
    return this;
  }

  @Override
  public BuildEventServiceClient.CommandContext.Builder setAttemptNumber(int attemptNumber) {
    this.attemptNumber = attemptNumber;
    // OR keeps the other property's bit, so calling setters repeatedly or in any order is
    // harmless.
    set$0 |= (byte) 1;
    return this;
  }

  @Override
  public BuildEventServiceClient.CommandContext.Builder setKeywords(Set<String> keywords) {
    if (keywords == null) {
      throw new NullPointerException("Null keywords");
    }
    this.keywords = keywords;
    return this;
  }

  @Override
  public BuildEventServiceClient.CommandContext.Builder setProjectId(@Nullable String projectId) {
    // No null check here, and build() does not require projectId.
    this.projectId = projectId;
    return this;
  }

  @Override
  public BuildEventServiceClient.CommandContext.Builder setCheckPrecedingLifecycleEvents(
      boolean checkPrecedingLifecycleEvents) {
    this.checkPrecedingLifecycleEvents = checkPrecedingLifecycleEvents;
    set$0 |= (byte) 2;
    return this;
  }

  @Override
  public BuildEventServiceClient.CommandContext build() {
    // Example: if every setter except setCheckPrecedingLifecycleEvents ran, set$0 is 1, so the
    // message reads "Missing required properties: checkPrecedingLifecycleEvents".
    if (set$0 != 3 || this.buildId == null || this.invocationId == null || this.keywords == null) {
      StringBuilder missing = new StringBuilder();
      if (this.buildId == null) {
        missing.append(" buildId");
      }
      if (this.invocationId == null) {
        missing.append(" invocationId");
      }
      if ((set$0 & 1) == 0) {
        missing.append(" attemptNumber");
      }
      if (this.keywords == null) {
        missing.append(" keywords");
      }
      if ((set$0 & 2) == 0) {
        missing.append(" checkPrecedingLifecycleEvents");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new BuildEventServiceClient.CommandContext(
        this.buildId,
        this.invocationId,
        this.attemptNumber,
        this.keywords,
        this.projectId,
        this.checkPrecedingLifecycleEvents);
  }
}
