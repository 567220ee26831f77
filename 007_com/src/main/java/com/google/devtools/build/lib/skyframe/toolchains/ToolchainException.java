/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

/** Toolchain resolution failed. */
public class ToolchainException extends Exception {
  public ToolchainException(String message) {
    super(message);
  }
}
