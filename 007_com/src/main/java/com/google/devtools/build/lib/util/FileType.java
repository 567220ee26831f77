package com.google.devtools.build.lib.util;

import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.function.Predicate;

/** A kind of file, told by the ends of its name (such as {@code .cc}). */
public final class FileType implements Predicate<String> {
  private final ImmutableList<String> extensions;

  private FileType(ImmutableList<String> extensions) {
    this.extensions = extensions;
  }

  public static FileType of(List<String> extensions) {
    return new FileType(ImmutableList.copyOf(extensions));
  }

  public static FileType of(String... extensions) {
    return of(ImmutableList.copyOf(extensions));
  }

  public ImmutableList<String> getExtensions() {
    return extensions;
  }

  /** Whether {@code filename} ends with one of the extensions. */
  @Override
  public boolean test(String filename) {
    return extensions.stream().anyMatch(filename::endsWith);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FileType that && extensions.equals(that.extensions);
  }

  @Override
  public int hashCode() {
    return extensions.hashCode();
  }

  @Override
  public String toString() {
    return extensions.toString();
  }
}
