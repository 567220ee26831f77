package com.google.devtools.build.lib.cmdline;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.vfs.PathFragment;

/** A build target's name: {@code @repo//pkg:name}, {@code //pkg:name} or {@code //pkg}. */
public final class Label implements Comparable<Label> {
  private static final Interner<Label> INTERNER = Interners.newWeakInterner();

  private final PackageIdentifier packageIdentifier;
  private final String name;

  private Label(PackageIdentifier packageIdentifier, String name) {
    this.packageIdentifier = packageIdentifier;
    this.name = name;
  }

  /** Parses a label in canonical form; {@code //pkg} names the target {@code pkg}'s last part. */
  public static Label parseCanonical(String raw) throws LabelSyntaxException {
    int colon = raw.indexOf(':', Math.max(0, raw.indexOf("//")));
    String pkg = colon < 0 ? raw : raw.substring(0, colon);
    PackageIdentifier packageIdentifier = PackageIdentifier.parse(pkg);
    String name =
        colon < 0 ? packageIdentifier.getPackageFragment().getBaseName() : raw.substring(colon + 1);
    return create(packageIdentifier, name);
  }

  /** Like {@link #parseCanonical}, for labels known to be valid. */
  public static Label parseCanonicalUnchecked(String raw) {
    try {
      return parseCanonical(raw);
    } catch (LabelSyntaxException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** The label of {@code name} in {@code packageIdentifier}. */
  public static Label create(PackageIdentifier packageIdentifier, String name)
      throws LabelSyntaxException {
    if (name.isEmpty()
        || name.startsWith("/")
        || name.endsWith("/")
        || PathFragment.create(name).containsUplevelReferences()
        || !PathFragment.create(name).getPathString().equals(name)) {
      throw new LabelSyntaxException("invalid target name '" + name + "'");
    }
    return createUnvalidated(packageIdentifier, name);
  }

  /** The label of {@code name} in {@code packageIdentifier}, not checked. */
  public static Label createUnvalidated(PackageIdentifier packageIdentifier, String name) {
    return INTERNER.intern(new Label(packageIdentifier, name));
  }

  public PackageIdentifier getPackageIdentifier() {
    return packageIdentifier;
  }

  public RepositoryName getRepository() {
    return packageIdentifier.getRepository();
  }

  public String getName() {
    return name;
  }

  public String getCanonicalForm() {
    return packageIdentifier.getCanonicalForm() + ":" + name;
  }

  @Override
  public String toString() {
    return getCanonicalForm();
  }

  @Override
  public int compareTo(Label that) {
    return ComparisonChain.start()
        .compare(packageIdentifier, that.packageIdentifier)
        .compare(name, that.name)
        .result();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Label that
        && name.equals(that.name)
        && packageIdentifier.equals(that.packageIdentifier);
  }

  @Override
  public int hashCode() {
    return 31 * packageIdentifier.hashCode() + name.hashCode();
  }

  /** The package that labels are parsed relative to, and its repository mapping. */
  public record PackageContext(PackageIdentifier packageIdentifier, RepositoryMapping repoMapping) {}
}
