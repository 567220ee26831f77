/*
 * Models sets of packages as specifications that answer containsPackage: one package, a package
 * and its subtree within one repository, every package, or the complement of another
 * specification. Each kind has value equality so equal specifications can be told apart from
 * different ones. PackageGroupContents takes a list of specifications, sorts them into positive
 * and negative buckets by peeling off one negation, and answers membership by requiring a positive
 * match and no negative one.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import java.util.Objects;

/** A set of packages, as a package group lists them. */
public abstract class PackageSpecification {
  /**
   * everything() hands out this one instance; since AllPackages.equals accepts any AllPackages,
   * other instances still compare equal to it.
   */
  private static final AllPackages EVERYTHING = new AllPackages();

  /** Whether {@code pkg} is in the set. */
  public abstract boolean containsPackage(PackageIdentifier pkg);

  /** All packages. */
  public static PackageSpecification everything() {
    return EVERYTHING;
  }

  /** One package. */
  public static final class SinglePackage extends PackageSpecification {
    private final PackageIdentifier singlePackageName;

    SinglePackage(PackageIdentifier singlePackageName) {
      this.singlePackageName = singlePackageName;
    }

    @Override
    public boolean containsPackage(PackageIdentifier pkg) {
      return singlePackageName.equals(pkg);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof SinglePackage that && singlePackageName.equals(that.singlePackageName);
    }

    @Override
    public int hashCode() {
      return singlePackageName.hashCode();
    }
  }

  /** A package and all packages beneath it, in its repository. */
  public static final class AllPackagesBeneath extends PackageSpecification {
    private final PackageIdentifier prefix;

    AllPackagesBeneath(PackageIdentifier prefix) {
      this.prefix = prefix;
    }

    @Override
    public boolean containsPackage(PackageIdentifier pkg) {
      // The repository must match before the path prefix is tested, so a package with the same
      // path in another repository is never included.
      return prefix.getRepository().equals(pkg.getRepository())
          && pkg.getPackageFragment().startsWith(prefix.getPackageFragment());
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof AllPackagesBeneath that && prefix.equals(that.prefix);
    }

    @Override
    public int hashCode() {
      return prefix.hashCode();
    }
  }

  /** The packages that another specification excludes. */
  public static final class NegativePackageSpecification extends PackageSpecification {
    private final PackageSpecification delegate;

    NegativePackageSpecification(PackageSpecification delegate) {
      this.delegate = delegate;
    }

    @Override
    public boolean containsPackage(PackageIdentifier pkg) {
      // Inverts the wrapped answer, so on its own it holds every package the delegate leaves out;
      // inside PackageGroupContents it is instead read as an exclusion.
      return !delegate.containsPackage(pkg);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof NegativePackageSpecification that && delegate.equals(that.delegate);
    }

    @Override
    public int hashCode() {
      // The bitwise complement of an int never equals that int, so a negation always hashes
      // differently from its delegate.
      return ~delegate.hashCode();
    }
  }

  /** Every package. */
  public static final class AllPackages extends PackageSpecification {
    AllPackages() {}

    @Override
    public boolean containsPackage(PackageIdentifier pkg) {
      return true;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof AllPackages;
    }

    @Override
    public int hashCode() {
      // Hashing the class object gives every instance one hash, matching equals, which treats any
      // two AllPackages as equal.
      return AllPackages.class.hashCode();
    }
  }

  /**
   * A package group's specifications, sorted into positive and negative single packages and
   * subtrees. A package is in the group when a positive one holds it and no negative one does.
   */
  public static final class PackageGroupContents {
    private final ImmutableSet<PackageIdentifier> singlePackagePositives;
    private final ImmutableList<PackageIdentifier> allPackagesBeneathPositives;
    /**
     * Set by any unnegated AllPackages; it makes every package positive, though negatives can
     * still exclude some.
     */
    private final boolean hasPositiveAllPackages;
    private final ImmutableSet<PackageIdentifier> singlePackageNegatives;
    private final ImmutableList<PackageIdentifier> allPackagesBeneathNegatives;
    private final boolean hasPrivate;
    /**
     * Set by any negated AllPackages; it excludes every package, whatever the positives say.
     */
    private final boolean hasNegativeAllPackages;

    PackageGroupContents(
        ImmutableSet<PackageIdentifier> singlePackagePositives,
        ImmutableList<PackageIdentifier> allPackagesBeneathPositives,
        boolean hasPositiveAllPackages,
        ImmutableSet<PackageIdentifier> singlePackageNegatives,
        ImmutableList<PackageIdentifier> allPackagesBeneathNegatives,
        boolean hasPrivate,
        boolean hasNegativeAllPackages) {
      this.singlePackagePositives = singlePackagePositives;
      this.allPackagesBeneathPositives = allPackagesBeneathPositives;
      this.hasPositiveAllPackages = hasPositiveAllPackages;
      this.singlePackageNegatives = singlePackageNegatives;
      this.allPackagesBeneathNegatives = allPackagesBeneathNegatives;
      this.hasPrivate = hasPrivate;
      this.hasNegativeAllPackages = hasNegativeAllPackages;
    }

    /** Sorts {@code specifications}. */
    public static PackageGroupContents create(ImmutableList<PackageSpecification> specifications) {
      ImmutableSet.Builder<PackageIdentifier> singles = ImmutableSet.builder();
      ImmutableList.Builder<PackageIdentifier> beneath = ImmutableList.builder();
      ImmutableSet.Builder<PackageIdentifier> negativeSingles = ImmutableSet.builder();
      ImmutableList.Builder<PackageIdentifier> negativeBeneath = ImmutableList.builder();
      boolean all = false;
      boolean negativeAll = false;
      // Each specification lands in one bucket, chosen by its inner kind and whether it was
      // negated; repeated single packages collapse in the set builders, while subtree prefixes
      // keep repeats and order in the lists.
      for (PackageSpecification spec : specifications) {
        boolean negative = spec instanceof NegativePackageSpecification;
        // Only one level of negation is removed: a negation of a negation leaves a
        // NegativePackageSpecification as inner, which matches none of the branches below and adds
        // nothing.
        PackageSpecification inner = negative ? ((NegativePackageSpecification) spec).delegate : spec;
        if (inner instanceof SinglePackage single) {
          (negative ? negativeSingles : singles).add(single.singlePackageName);
        } else if (inner instanceof AllPackagesBeneath subtree) {
          (negative ? negativeBeneath : beneath).add(subtree.prefix);
        } else if (inner instanceof AllPackages) {
          // Both flags end up true when everything is listed both plainly and negated;
          // containsPackage then returns false for every package, since negatives win.
          all |= !negative;
          negativeAll |= negative;
        }
      }
      // An empty list gives empty buckets and false flags, so the result contains no package.
      return new PackageGroupContents(
          singles.build(),
          beneath.build(),
          all,
          negativeSingles.build(),
          negativeBeneath.build(),
          false,
          negativeAll);
    }

    public boolean containsPackage(PackageIdentifier pkg) {
      // Each subtree prefix is tested by wrapping it in a fresh AllPackagesBeneath, so the
      // repository rule applies here too; the scan is linear in the number of prefixes.
      boolean negative =
          hasNegativeAllPackages
              || singlePackageNegatives.contains(pkg)
              || allPackagesBeneathNegatives.stream()
                  .anyMatch(prefix -> new AllPackagesBeneath(prefix).containsPackage(pkg));
      boolean positive =
          hasPositiveAllPackages
              || singlePackagePositives.contains(pkg)
              || allPackagesBeneathPositives.stream()
                  .anyMatch(prefix -> new AllPackagesBeneath(prefix).containsPackage(pkg));
      // Exclusion wins: with positive subtree foo and negative single foo/bar, foo/bar gives
      // positive true and negative true, so false, while foo/baz gives true.
      return positive && !negative;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof PackageGroupContents that
          && singlePackagePositives.equals(that.singlePackagePositives)
          && allPackagesBeneathPositives.equals(that.allPackagesBeneathPositives)
          && hasPositiveAllPackages == that.hasPositiveAllPackages
          && singlePackageNegatives.equals(that.singlePackageNegatives)
          && allPackagesBeneathNegatives.equals(that.allPackagesBeneathNegatives)
          && hasPrivate == that.hasPrivate
          && hasNegativeAllPackages == that.hasNegativeAllPackages;
    }

    @Override
    public int hashCode() {
      // Hashes only the positive fields; this stays consistent with equals, which compares these
      // and more, so contents differing only in negatives hash alike.
      return Objects.hash(singlePackagePositives, allPackagesBeneathPositives, hasPositiveAllPackages);
    }
  }
}
