package com.google.devtools.build.lib.events;

import com.google.common.base.Preconditions;

/** A place in a source file: its path, and a line and column counted from 1 (0 where unknown). */
public record Location(String file, int line, int column) {
  public Location {
    Preconditions.checkNotNull(file);
  }

  @Override
  public String toString() {
    return line == 0 ? file : column == 0 ? file + ":" + line : file + ":" + line + ":" + column;
  }
}
