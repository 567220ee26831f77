package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.vfs.Dirent;

import java.util.Collection;

import javax.annotation.Nullable;

/** An interface for querying dirents in a directory. */
public interface Dirents extends Collection<Dirent> {

  /** Returns the {@link Dirent} relative to this one, or {@code null} if it is not present. */
  @Nullable
  Dirent maybeGetDirent(String baseName);

  /**
   * Returns the type of the {@link Dirent} relative to this directory, or {@code null} if it is not
   * present.
   *
   * <p>Note: implementations should override this method if they can save memory by only storing
   * {@link Dirent.Type} instead of full {@link Dirent} instances.
   */
  @Nullable
  default Dirent.Type maybeGetDirentType(String baseName) {
    // Falls back to a full lookup; a missing entry yields null instead of an exception.
    Dirent dirent = maybeGetDirent(baseName);
    return dirent != null ? dirent.getType() : null;
  }
}
