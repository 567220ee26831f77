/*
 * Holds a server's install base and output base as a value. Both paths are required at
 * construction, and equality and hashing use both, so two instances naming the same paths can
 * stand in for each other as map keys.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.vfs.Path;
import java.util.Objects;

/** The directories of a server: where it is installed and where it writes its outputs. */
public final class ServerDirectories {
  private final Path installBase;
  private final Path outputBase;

  /**
   * Each checkNotNull throws a NullPointerException on a null path, so neither getter can ever
   * return null.
   */
  public ServerDirectories(Path installBase, Path outputBase) {
    this.installBase = Preconditions.checkNotNull(installBase);
    this.outputBase = Preconditions.checkNotNull(outputBase);
  }

  public Path getInstallBase() {
    return installBase;
  }

  public Path getOutputBase() {
    return outputBase;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ServerDirectories that
        && installBase.equals(that.installBase)
        && outputBase.equals(that.outputBase);
  }

  @Override
  public int hashCode() {
    return Objects.hash(installBase, outputBase);
  }
}
