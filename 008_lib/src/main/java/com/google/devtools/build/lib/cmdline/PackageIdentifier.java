/*
 * Names a package by a repository and a normalized path. create interns each identifier through a
 * weak interner, so equal identifiers share one instance. parse splits the text forms @repo//pkg,
 * @@repo//pkg and //pkg into those two parts, checking the package path itself and leaving the
 * repository name to RepositoryName.create. Ordering, equality and hashing all use the repository
 * first, then the path.
 */
package com.google.devtools.build.lib.cmdline;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.vfs.PathFragment;

/** A package: its repository and its path within the repository. */
public final class PackageIdentifier implements Comparable<PackageIdentifier> {
  private static final Interner<PackageIdentifier> INTERNER = Interners.newWeakInterner();

  private final RepositoryName repository;
  private final PathFragment pkgName;

  private PackageIdentifier(RepositoryName repository, PathFragment pkgName) {
    this.repository = repository;
    this.pkgName = pkgName;
  }

  public static PackageIdentifier create(RepositoryName repository, PathFragment pkgName) {
    return INTERNER.intern(new PackageIdentifier(repository, pkgName));
  }

  public static PackageIdentifier createInMainRepo(String name) {
    return create(RepositoryName.MAIN, PathFragment.create(name));
  }

  /** Parses {@code @repo//pkg} or {@code //pkg}. */
  public static PackageIdentifier parse(String input) throws LabelSyntaxException {
    int slashes = input.indexOf("//");
    // The input must contain //, and any text before it must begin with @: "a//b" is refused,
    // while "//b" and "@r//b" pass.
    if (slashes < 0 || (slashes > 0 && !input.startsWith("@"))) {
      throw new LabelSyntaxException("invalid package name '" + input + "'");
    }
    // One or two leading @ are stripped, so "@@r//x" and "@r//x" both give "r". "//x" gives the
    // empty name, which RepositoryName treats as the main repository.
    String repo = slashes == 0 ? "" : input.substring(input.startsWith("@@") ? 2 : 1, slashes);
    String pkg = input.substring(slashes + 2);
    // Checked on the raw text, because normalization would quietly drop a leading or trailing
    // slash. A colon is refused because it separates a label's target name.
    if (pkg.endsWith("/") || pkg.startsWith("/") || pkg.contains(":")) {
      throw new LabelSyntaxException("invalid package name '" + input + "'");
    }
    PathFragment fragment = PathFragment.create(pkg);
    // Normalization keeps .. only at the start of a relative path, so "a/../../b" becomes "../b"
    // and is refused here, while "a/../b" becomes "b" and passes.
    if (fragment.containsUplevelReferences()) {
      throw new LabelSyntaxException("package name '" + pkg + "' contains '..'");
    }
    return create(RepositoryName.create(repo), fragment);
  }

  public RepositoryName getRepository() {
    return repository;
  }

  public PathFragment getPackageFragment() {
    return pkgName;
  }

  /** {@code @repo//pkg}, or {@code //pkg} in the main repository. */
  public String getCanonicalForm() {
    // The main repository prints as the empty string, giving //pkg. Any other repository gives
    // @name//pkg.
    return repository + "//" + pkgName;
  }

  @Override
  public String toString() {
    return getCanonicalForm();
  }

  @Override
  public int compareTo(PackageIdentifier that) {
    return ComparisonChain.start()
        .compare(repository, that.repository)
        .compare(pkgName, that.pkgName)
        .result();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PackageIdentifier that
        && repository.equals(that.repository)
        && pkgName.equals(that.pkgName);
  }

  @Override
  public int hashCode() {
    return 31 * repository.hashCode() + pkgName.hashCode();
  }
}
