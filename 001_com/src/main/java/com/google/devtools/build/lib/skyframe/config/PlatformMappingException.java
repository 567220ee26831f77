package com.google.devtools.build.lib.skyframe.config;

import com.google.devtools.build.lib.actions.MissingInputFileException;

import java.io.IOException;

/** An exception indicating a problem reading or parsing the platform mappings file. */
public final class PlatformMappingException extends Exception {
  /**
   * Wraps the cause so callers handle one checked type for missing, unreadable or malformed
   * mapping files.
   */
  PlatformMappingException(MissingInputFileException e) {
    super(e);
  }

  PlatformMappingException(IOException e) {
    super(e);
  }

  PlatformMappingException(PlatformMappingParsingException e) {
    super(e);
  }
}
