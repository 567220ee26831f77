package com.google.devtools.build.lib.vfs;

/** The local disk. All instances are equal. */
public final class JavaIoFileSystem extends FileSystem {
  @Override
  public boolean equals(Object o) {
    return o instanceof JavaIoFileSystem;
  }

  @Override
  public int hashCode() {
    return JavaIoFileSystem.class.hashCode();
  }
}
