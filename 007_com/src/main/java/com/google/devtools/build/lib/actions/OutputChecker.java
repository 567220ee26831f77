package com.google.devtools.build.lib.actions;

/** Decides whether the metadata of an output can be trusted or the output must be downloaded. */
public interface OutputChecker {

  /** An {@link OutputChecker} that trusts only the metadata of local (non-remote) files. */
  OutputChecker TRUST_LOCAL_ONLY =
      (file, metadata) -> {
        // Remote metadata is never trusted here, so remote outputs are always downloaded under
        // this checker.
        return !metadata.isRemote();
      };

  /** An {@link OutputChecker} that trusts every metadata. */
  OutputChecker TRUST_ALL = (file, metadata) -> true;

  /**
   * Checks whether the output needs to be downloaded.
   *
   * @param output the {@link ActionInput} to check.
   * @param metadata the {@link FileArtifactValue} to check.
   * @return {@code true} when the metadata is not trusted and the output should be downloaded.
   */
  default boolean shouldDownloadOutput(ActionInput output, FileArtifactValue metadata) {
    // Always the inverse of shouldTrustMetadata; override that method, not this one, to change
    // both.
    return !shouldTrustMetadata(output, metadata);
  }

  /**
   * Determines whether an output file can be used as-is.
   *
   * @param file the {@link ActionInput} the output to be checked.
   * @param metadata the {@link FileArtifactValue} of the output.
   * @return false when the output should be downloaded first, or true otherwise assuming it can be
   *     used as-is.
   */
  boolean shouldTrustMetadata(ActionInput file, FileArtifactValue metadata);

  /**
   * Determines whether to trust the given cached metadata; by default the same as {@link
   * #shouldTrustMetadata}.
   */
  default boolean shouldTrustCachedMetadata(ActionInput file, FileArtifactValue metadata) {
    // Overriding this lets cached metadata be judged differently from fresh metadata; otherwise
    // both get the same answer.
    return shouldTrustMetadata(file, metadata);
  }
}
