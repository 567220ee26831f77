/*
 * Collects the four inputs of a CredentialHelperEnvironment one setter at a time and passes them
 * to its constructor in build(). The setters for the three required values reject null at once,
 * while the workspace path may stay null. build() then checks that each required value was set,
 * and if any are not, it reports all of the missing ones together.
 */
package com.google.devtools.build.lib.authandtls.credentialhelper;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.events.Reporter;
import com.google.devtools.build.lib.vfs.Path;

import java.time.Duration;
import java.util.function.Supplier;

import javax.annotation.Nullable;

class AutoBuilder_CredentialHelperEnvironment_Builder
    extends CredentialHelperEnvironment.Builder {
  private Reporter eventReporter;
  private Path workspacePath;
  private Supplier<ImmutableMap<String, String>> clientEnvironment;
  private Duration helperExecutionTimeout;

  AutoBuilder_CredentialHelperEnvironment_Builder() {}

  /**
   * Starts from an existing environment so a caller can change some values and rebuild; all four
   * fields are copied over, including a null workspace path.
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

  @Override
  public CredentialHelperEnvironment.Builder setWorkspacePath(@Nullable Path workspacePath) {
    this.workspacePath = workspacePath;
    return this;
  }

  @Override
  public CredentialHelperEnvironment.Builder setClientEnvironment(
      Supplier<ImmutableMap<String, String>> clientEnvironment) {
    if (clientEnvironment == null) {
      throw new NullPointerException("Null clientEnvironment");
    }
    this.clientEnvironment = clientEnvironment;
    return this;
  }

  @Override
  public CredentialHelperEnvironment.Builder setHelperExecutionTimeout(
      Duration helperExecutionTimeout) {
    if (helperExecutionTimeout == null) {
      throw new NullPointerException("Null helperExecutionTimeout");
    }
    this.helperExecutionTimeout = helperExecutionTimeout;
    return this;
  }

  @Override
  public CredentialHelperEnvironment build() {
    if (eventReporter != null && clientEnvironment != null && helperExecutionTimeout != null) {
      return new CredentialHelperEnvironment(
          eventReporter, workspacePath, clientEnvironment, helperExecutionTimeout);
    }
    // Missing names are appended in a fixed order, each with a leading space. For example, with
    // only eventReporter set, the message reads "Missing required properties: clientEnvironment
    // helperExecutionTimeout".
    StringBuilder missing = new StringBuilder();
    if (eventReporter == null) {
      missing.append(" eventReporter");
    }
    if (clientEnvironment == null) {
      missing.append(" clientEnvironment");
    }
    if (helperExecutionTimeout == null) {
      missing.append(" helperExecutionTimeout");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }
}
