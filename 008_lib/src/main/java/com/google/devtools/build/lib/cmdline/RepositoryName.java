package com.google.devtools.build.lib.cmdline;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;

/** The name of a repository; the main repository's name is empty. */
public final class RepositoryName implements Comparable<RepositoryName> {
  private static final Interner<RepositoryName> INTERNER = Interners.newWeakInterner();

  /** The main repository. */
  public static final RepositoryName MAIN = INTERNER.intern(new RepositoryName(""));

  private final String name;

  private RepositoryName(String name) {
    this.name = name;
  }

  /** The repository named {@code name}, without a leading {@code @}. */
  public static RepositoryName create(String name) throws LabelSyntaxException {
    if (name == null || !name.matches("[\\w.+~-]*")) {
      throw new LabelSyntaxException("invalid repository name '" + name + "'");
    }
    return INTERNER.intern(new RepositoryName(name));
  }

  public String getName() {
    return name;
  }

  public boolean isMain() {
    return name.isEmpty();
  }

  @Override
  public int compareTo(RepositoryName other) {
    return name.compareTo(other.name);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RepositoryName that && name.equals(that.name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  /** {@code @name}, or the empty string for the main repository. */
  @Override
  public String toString() {
    return isMain() ? "" : "@" + name;
  }
}
