package com.google.devtools.build.lib.util.io;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/** The two output streams of a command: its output and its error output. */
public final class OutErr {
  /** The process's standard output and standard error. */
  public static final OutErr SYSTEM_OUT_ERR = create(System.out, System.err);

  private final PrintStream out;
  private final PrintStream err;

  private OutErr(OutputStream out, OutputStream err) {
    this.out = new PrintStream(out, true, StandardCharsets.UTF_8);
    this.err = new PrintStream(err, true, StandardCharsets.UTF_8);
  }

  public static OutErr create(OutputStream out, OutputStream err) {
    return new OutErr(out, err);
  }

  /** Writes {@code text} and a line end to the output. */
  public void printOutLn(String text) {
    out.println(text);
  }

  /** Writes {@code text} and a line end to the error output. */
  public void printErrLn(String text) {
    err.println(text);
  }
}
