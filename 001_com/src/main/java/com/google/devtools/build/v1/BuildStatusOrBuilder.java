/*
 * Read-only accessors shared by a build status message and its builder, covering a result enum,
 * final invocation id, optional wrapped exit code, error message and optional details.
 */
package com.google.devtools.build.v1;

public interface BuildStatusOrBuilder extends com.google.protobuf.MessageOrBuilder {

  int getResultValue();
  com.google.devtools.build.v1.BuildStatus.Result getResult();

  java.lang.String getFinalInvocationId();
  com.google.protobuf.ByteString
      getFinalInvocationIdBytes();

  /**
   * Tells an unset exit code apart from an explicit zero, since the getter returns a default
   * instance when unset.
   */
  boolean hasBuildToolExitCode();
  com.google.protobuf.Int32Value getBuildToolExitCode();
  com.google.protobuf.Int32ValueOrBuilder getBuildToolExitCodeOrBuilder();

  java.lang.String getErrorMessage();
  com.google.protobuf.ByteString
      getErrorMessageBytes();

  boolean hasDetails();
  com.google.protobuf.Any getDetails();
  com.google.protobuf.AnyOrBuilder getDetailsOrBuilder();
}
