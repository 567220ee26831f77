package com.google.devtools.common.options;

/** The sections in which the help output lists options. */
public enum OptionDocumentationCategory {
  UNCATEGORIZED,
  BUILD_TIME_OPTIMIZATION,
  EXECUTION_STRATEGY,
  OUTPUT_PARAMETERS,
  BAZEL_CLIENT_OPTIONS,
}
