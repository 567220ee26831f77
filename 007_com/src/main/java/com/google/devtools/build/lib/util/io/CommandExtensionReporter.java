package com.google.devtools.build.lib.util.io;

import com.google.protobuf.Any;

/** Receives the command extensions a command reports back to its client. */
@FunctionalInterface
public interface CommandExtensionReporter {
  void report(Any commandExtension);
}
