/*
 * Builds immutable CredentialHelperEnvironment values. Each setter stores one property and returns
 * this, so calls can be chained before build() hands all four values to the constructor. The event
 * reporter, client environment and helper execution timeout are required: their setters reject
 * null at once, and build() names every one that was never set. The workspace path is optional.
 * The copy constructor seeds all four fields from an existing environment, so a caller can change
 * a few properties and build again.
 */
package com.google.devtools.build.lib.authandtls.credentialhelper;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.events.Reporter;
import com.google.devtools.build.lib.vfs.Path;

import java.time.Duration;

import javax.annotation.Nullable;

class AutoBuilder_CredentialHelperEnvironment_Builder extends CredentialHelperEnvironment.Builder {
  private Reporter eventReporter;
  private Path workspacePath;
  private ImmutableMap<String, String> clientEnvironment;
  private Duration helperExecutionTimeout;
  AutoBuilder_CredentialHelperEnvironment_Builder() {
  }
  /**
   * Copies every property from source, including a null workspace path, so a builder made this way
   * starts from that environment's exact state.
   */
  AutoBuilder_CredentialHelperEnvironment_Builder(CredentialHelperEnvironment source) {
    this.eventReporter = source.eventReporter();
    this.workspacePath = source.workspacePath();
    this.clientEnvironment = source.clientEnvironment();
    this.helperExecutionTimeout = source.helperExecutionTimeout();
  }
  @Override
  public CredentialHelperEnvironment.Builder setEventReporter(Reporter eventReporter) {
    if (eventReporter == null) {
      throw new NullPointerException("Null eventReporter");
    }
    this.eventReporter = eventReporter;
    return this;
  }
  /**
   * The only setter without a null check, because the workspace path may be absent; passing null
   * clears a path set earlier.
   */
  @Override
  public CredentialHelperEnvironment.Builder setWorkspacePath(@Nullable Path workspacePath) {
    this.workspacePath = workspacePath;
    return this;
  }
  @Override
  public CredentialHelperEnvironment.Builder setClientEnvironment(ImmutableMap<String, String> clientEnvironment) {
    if (clientEnvironment == null) {
      throw new NullPointerException("Null clientEnvironment");
    }
    this.clientEnvironment = clientEnvironment;
    return this;
  }
  @Override
  public CredentialHelperEnvironment.Builder setHelperExecutionTimeout(Duration helperExecutionTimeout) {
    if (helperExecutionTimeout == null) {
      throw new NullPointerException("Null helperExecutionTimeout");
    }
    this.helperExecutionTimeout = helperExecutionTimeout;
    return this;
  }
  @Override
  public CredentialHelperEnvironment build() {
    // All missing required properties are reported together, not only the first. For example, with
    // only the event reporter set, the message is "Missing required properties: clientEnvironment
    // helperExecutionTimeout". Each name is appended with a leading space, which separates it from
    // the colon.
    if (this.eventReporter == null
        || this.clientEnvironment == null
        || this.helperExecutionTimeout == null) {
      StringBuilder missing = new StringBuilder();
      if (this.eventReporter == null) {
        missing.append(" eventReporter");
      }
      if (this.clientEnvironment == null) {
        missing.append(" clientEnvironment");
      }
      if (this.helperExecutionTimeout == null) {
        missing.append(" helperExecutionTimeout");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new CredentialHelperEnvironment(
        this.eventReporter,
        this.workspacePath,
        this.clientEnvironment,
        this.helperExecutionTimeout);
  }
}
