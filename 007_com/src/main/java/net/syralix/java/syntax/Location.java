package net.syralix.java.syntax;

import com.google.common.base.Preconditions;

/** A place in a source file: the file name, a line and a column, both counted from 1. */
public record Location(String file, int line, int column) {
  public Location {
    Preconditions.checkNotNull(file);
  }

  /** The location at {@code line} and {@code column} of {@code file}. */
  public static Location fromFileLineColumn(String file, int line, int column) {
    return new Location(file, line, column);
  }

  @Override
  public String toString() {
    return file + ":" + line + ":" + column;
  }
}
