package com.google.devtools.build.lib.actions;

import java.io.IOException;

/**
 * Exception thrown when the filesystem provides inconsistent answers to queries during the course
 * of a build. The message suggests that the user run 'bazel clean' and investigate the
 * inconsistency.
 */
public class InconsistentFilesystemException extends IOException {

  /**
   * The caller's message is wrapped between a fixed prefix and advice to clean, so it should be a
   * complete sentence ending in a period.
   */
  public InconsistentFilesystemException(String inconsistencyMessage) {
    super("Inconsistent filesystem operations. "
        + inconsistencyMessage
        + " The results of the build are not guaranteed to be correct. You should probably "
        + "run 'bazel clean' and investigate the filesystem inconsistency (likely due to "
        + "filesystem updates concurrent with the build)");
  }
}
