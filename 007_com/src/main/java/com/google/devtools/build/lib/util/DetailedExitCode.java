package com.google.devtools.build.lib.util;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.server.FailureDetails.FailureDetail;

/** Why a command failed, as the failure detail the command ends with. */
public record DetailedExitCode(FailureDetail failureDetail) {
  public DetailedExitCode {
    Preconditions.checkNotNull(failureDetail);
  }

  /** Returns the detailed exit code of {@code failureDetail}. */
  public static DetailedExitCode of(FailureDetail failureDetail) {
    return new DetailedExitCode(failureDetail);
  }
}
