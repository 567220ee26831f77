package com.google.devtools.build.lib.runtime.commands.info;

/** Writes the items that the info command prints. */
public interface InfoItemHandler {
  /** Where the info items go. */
  enum InfoItemOutputType {
    /** Printed to the command's standard output. */
    STDOUT
  }
}
