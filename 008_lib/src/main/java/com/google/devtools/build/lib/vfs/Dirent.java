package com.google.devtools.build.lib.vfs;

import com.google.common.base.Preconditions;
import java.util.Objects;

/** An entry of a directory: its name and what kind of file it is. */
public final class Dirent {
  /** The kinds of directory entries. */
  public enum Type {
    FILE,
    DIRECTORY,
    SYMLINK,
    UNKNOWN
  }

  private final String name;
  private final Type type;

  public Dirent(String name, Type type) {
    this.name = Preconditions.checkNotNull(name);
    this.type = Preconditions.checkNotNull(type);
  }

  public Type getType() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Dirent that && name.equals(that.name) && type == that.type;
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, type);
  }
}
