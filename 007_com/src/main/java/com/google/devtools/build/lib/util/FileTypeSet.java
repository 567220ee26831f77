package com.google.devtools.build.lib.util;

import com.google.common.collect.ImmutableSet;
import java.util.Arrays;

/** A set of {@link FileType}s; a file matches when one of them does. */
public final class FileTypeSet {
  private final ImmutableSet<FileType> fileTypes;

  FileTypeSet(Iterable<FileType> fileTypes) {
    this.fileTypes = ImmutableSet.copyOf(fileTypes);
  }

  public static FileTypeSet of(FileType... fileTypes) {
    return new FileTypeSet(Arrays.asList(fileTypes));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FileTypeSet that && fileTypes.equals(that.fileTypes);
  }

  @Override
  public int hashCode() {
    return fileTypes.hashCode();
  }
}
