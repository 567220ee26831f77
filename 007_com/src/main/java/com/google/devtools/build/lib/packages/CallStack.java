package com.google.devtools.build.lib.packages;

import java.util.Objects;
import javax.annotation.Nullable;

/** The call stack at which a rule or macro was made, as a chain of frames, innermost last. */
public final class CallStack {
  private CallStack() {}

  /** One frame: the function and where in which file it was, then the next frame. */
  public static final class Node {
    private final String name;
    private final String file;
    private final int line;
    private final int col;
    @Nullable private final Node next;

    private Node(String name, String file, int line, int col, @Nullable Node next) {
      this.name = name;
      this.file = file;
      this.line = line;
      this.col = col;
      this.next = next;
    }

    static Node createForDeserialization(
        String name, String file, int line, int col, @Nullable Node next) {
      return new Node(name, file, line, col, next);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Node that
          && name.equals(that.name)
          && file.equals(that.file)
          && line == that.line
          && col == that.col
          && Objects.equals(next, that.next);
    }

    @Override
    public int hashCode() {
      return Objects.hash(name, file, line, col);
    }

    @Override
    public String toString() {
      return name + "@" + file + ":" + line + ":" + col;
    }
  }
}
