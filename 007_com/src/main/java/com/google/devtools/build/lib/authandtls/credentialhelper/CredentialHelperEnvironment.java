package com.google.devtools.build.lib.authandtls.credentialhelper;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.events.Reporter;
import com.google.devtools.build.lib.vfs.Path;
import java.time.Duration;
import java.util.function.Supplier;
import javax.annotation.Nullable;

/**
 * What a credential helper runs with: where it reports, the workspace (if any), the client's
 * environment and how long it may take.
 */
public record CredentialHelperEnvironment(
    Reporter eventReporter,
    @Nullable Path workspacePath,
    Supplier<ImmutableMap<String, String>> clientEnvironment,
    Duration helperExecutionTimeout) {

  public static Builder newBuilder() {
    return new AutoBuilder_CredentialHelperEnvironment_Builder();
  }

  public Builder toBuilder() {
    return new AutoBuilder_CredentialHelperEnvironment_Builder(this);
  }

  /** Builds a {@link CredentialHelperEnvironment}; the workspace path may stay unset. */
  public abstract static class Builder {
    public abstract Builder setEventReporter(Reporter eventReporter);

    public abstract Builder setWorkspacePath(@Nullable Path workspacePath);

    public abstract Builder setClientEnvironment(
        Supplier<ImmutableMap<String, String>> clientEnvironment);

    public abstract Builder setHelperExecutionTimeout(Duration helperExecutionTimeout);

    public abstract CredentialHelperEnvironment build();
  }
}
