package net.syralix.java.eval;

/** A thread that evaluates build-language code. */
public final class SyralixThread {
  private SyralixThread() {}

  /** One frame of a call stack: the function's name and where it was called. */
  public record CallStackEntry(String name, String location) {}
}
