package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.util.DetailedExitCode;

/** A failure of loading or analysis that says why through a {@link DetailedExitCode}. */
public abstract class AbstractSaneAnalysisException extends Exception {
  protected AbstractSaneAnalysisException(String message) {
    super(message);
  }

  protected AbstractSaneAnalysisException(String message, Exception cause) {
    super(message, cause);
  }

  /** Why the load or analysis failed. */
  public abstract DetailedExitCode getDetailedExitCode();
}
