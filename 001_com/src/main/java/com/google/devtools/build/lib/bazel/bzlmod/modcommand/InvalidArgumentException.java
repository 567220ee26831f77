/*
 * Checked exception for rejected mod-command input that carries a failure code next to the
 * message. The one-argument constructor defaults that code to INVALID_ARGUMENTS.
 */
package com.google.devtools.build.lib.bazel.bzlmod.modcommand;

import com.google.devtools.build.lib.server.FailureDetails;

public class InvalidArgumentException extends Exception {

  private final FailureDetails.ModCommand.Code code;

  /**
   * Keeps the underlying exception as the cause, so callers still see the original failure.
   */
  public InvalidArgumentException(String message, FailureDetails.ModCommand.Code code, Exception e) {
    super(message, e);
    this.code = code;
  }

  public InvalidArgumentException(String message, FailureDetails.ModCommand.Code code) {
    super(message);
    this.code = code;
  }

  public InvalidArgumentException(String message) {
    this(message, FailureDetails.ModCommand.Code.INVALID_ARGUMENTS);
  }

  public FailureDetails.ModCommand.Code getCode() {
    return code;
  }
}
