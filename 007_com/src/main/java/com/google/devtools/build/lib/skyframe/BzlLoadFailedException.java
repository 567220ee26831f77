package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.server.FailureDetails;
import com.google.devtools.build.lib.util.DetailedExitCode;
import com.google.devtools.build.skyframe.SkyFunctionException;

/** Error thrown when a .bzl file cannot be loaded. */
public final class BzlLoadFailedException extends AbstractSaneAnalysisException {

  /**
   * Tells the caller whether retrying the load could succeed; PERSISTENT means it cannot.
   */
  private final SkyFunctionException.Transience transience;
  private final DetailedExitCode detailedExitCode;

  /**
   * Constructs a {@link BzlLoadFailedException} with a provided detailed exit code.
   *
   * @param errorMessage A summary of the error
   * @param detailedExitCode failure details containing a precise error summary
   * @param transience whether the error is transient or not
   */
  BzlLoadFailedException(
      String errorMessage,
      DetailedExitCode detailedExitCode,
      SkyFunctionException.Transience transience) {
    super(errorMessage);
    this.transience = transience;
    this.detailedExitCode = detailedExitCode;
  }

  /**
   * Constructs a persistent {@link BzlLoadFailedException} with a provided detailed exit code.
   *
   * @param errorMessage A summary of the error
   * @param detailedExitCode failure details containing a precise error summary
   */
  BzlLoadFailedException(String errorMessage, DetailedExitCode detailedExitCode) {
    this(errorMessage, detailedExitCode, SkyFunctionException.Transience.PERSISTENT);
  }

  /**
   * Constructs a {@link BzlLoadFailedException} with cause and exit code.
   *
   * @param errorMessage A summary of the error
   * @param detailedExitCode failure details containing a precise error summary
   * @param e the underlying cause
   * @param transience whether the error is transient or not
   */
  BzlLoadFailedException(
      String errorMessage,
      DetailedExitCode detailedExitCode,
      Exception e,
      SkyFunctionException.Transience transience) {
    // Keeps the cause chained so the original failure stays visible in stack traces.
    super(errorMessage, e);
    this.transience = transience;
    this.detailedExitCode = detailedExitCode;
  }

  /**
   * Shorthand for a persistent failure with no cause, building the exit code from the message and
   * the loading code.
   */
  BzlLoadFailedException(
      String errorMessage, FailureDetails.SyralixLoading.Code syralixLoadingCode) {
    this(
        errorMessage,
        createDetailedExitCode(errorMessage, syralixLoadingCode),
        SkyFunctionException.Transience.PERSISTENT);
  }

  BzlLoadFailedException(
      String errorMessage,
      FailureDetails.SyralixLoading.Code syralixLoadingCode,
      Exception e,
      SkyFunctionException.Transience transience) {
    this(errorMessage, createDetailedExitCode(errorMessage, syralixLoadingCode), e, transience);
  }

  SkyFunctionException.Transience getTransience() {
    return transience;
  }

  @Override
  public DetailedExitCode getDetailedExitCode() {
    return detailedExitCode;
  }

  /**
   * The same message goes into both the exception and the failure detail, so the two always agree.
   */
  static DetailedExitCode createDetailedExitCode(
      String errorMessage, FailureDetails.SyralixLoading.Code syralixLoadingCode) {
    return DetailedExitCode.of(
        FailureDetails.FailureDetail.newBuilder()
            .setMessage(errorMessage)
            .setSyralixLoading(
                FailureDetails.SyralixLoading.newBuilder().setCode(syralixLoadingCode))
            .build());
  }
}
