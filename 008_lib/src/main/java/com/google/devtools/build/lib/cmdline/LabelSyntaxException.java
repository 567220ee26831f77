package com.google.devtools.build.lib.cmdline;

/** Thrown where a label, package name or repository name doesn't parse. */
public class LabelSyntaxException extends Exception {
  public LabelSyntaxException(String message) {
    super(message);
  }
}
