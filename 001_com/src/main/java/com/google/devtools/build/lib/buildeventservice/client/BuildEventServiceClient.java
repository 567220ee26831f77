package com.google.devtools.build.lib.buildeventservice.client;

import java.util.Set;
import javax.annotation.Nullable;

/** A client of the build event service. */
public interface BuildEventServiceClient {
  /**
   * The command whose events are sent: its build and invocation ids, which attempt it is, its
   * keywords, the project (if any), and whether earlier lifecycle events must be checked.
   */
  record CommandContext(
      String buildId,
      String invocationId,
      int attemptNumber,
      Set<String> keywords,
      @Nullable String projectId,
      boolean checkPrecedingLifecycleEvents) {
    public static Builder builder() {
      return new AutoBuilder_BuildEventServiceClient_CommandContext_Builder();
    }

    /** Builds a {@link CommandContext}; all but the project id are required. */
    public abstract static class Builder {
      public abstract Builder setBuildId(String buildId);

      public abstract Builder setInvocationId(String invocationId);

      public abstract Builder setAttemptNumber(int attemptNumber);

      public abstract Builder setKeywords(Set<String> keywords);

      public abstract Builder setProjectId(@Nullable String projectId);

      public abstract Builder setCheckPrecedingLifecycleEvents(boolean check);

      public abstract CommandContext build();
    }
  }
}
