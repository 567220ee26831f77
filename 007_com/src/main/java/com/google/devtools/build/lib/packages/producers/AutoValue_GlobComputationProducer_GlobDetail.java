/*
 * Bundles the inputs of one glob computation as an immutable value. These are the package identity
 * and root, the pattern split into fragments, a flag for more than one "**" segment, the ignored
 * subdirectories, a shared regex cache and the glob operation. The constructor rejects null for
 * every reference field and stores each argument as given. The cache therefore stays a live,
 * mutable ConcurrentHashMap shared with whoever supplied it. equals, hashCode and toString cover
 * all seven fields, including the current contents of that cache.
 */
package com.google.devtools.build.lib.packages.producers;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.IgnoredSubdirectories;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.packages.Globber;
import com.google.devtools.build.lib.vfs.Root;

import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

final class AutoValue_GlobComputationProducer_GlobDetail extends GlobComputationProducer.GlobDetail {

  private final PackageIdentifier packageIdentifier;

  private final Root packageRoot;

  private final ImmutableList<String> patternFragments;

  /**
   * A primitive, so it needs no null check and is compared with == in equals.
   */
  private final boolean containsMultipleDoubleStars;

  private final IgnoredSubdirectories ignoredSubdirectories;

  /**
   * Stored by reference, so every holder of this value sees the same entries. Because it is a
   * ConcurrentHashMap, several threads can add compiled patterns to it at once.
   */
  private final ConcurrentHashMap<String, Pattern> regexPatternCache;

  private final Globber.Operation globOperation;

  /**
   * The checks follow parameter order, so the NullPointerException names the first null argument.
   */
  AutoValue_GlobComputationProducer_GlobDetail(
      PackageIdentifier packageIdentifier,
      Root packageRoot,
      ImmutableList<String> patternFragments,
      boolean containsMultipleDoubleStars,
      IgnoredSubdirectories ignoredSubdirectories,
      ConcurrentHashMap<String, Pattern> regexPatternCache,
      Globber.Operation globOperation) {
    if (packageIdentifier == null) {
      throw new NullPointerException("Null packageIdentifier");
    }
    this.packageIdentifier = packageIdentifier;
    if (packageRoot == null) {
      throw new NullPointerException("Null packageRoot");
    }
    this.packageRoot = packageRoot;
    if (patternFragments == null) {
      throw new NullPointerException("Null patternFragments");
    }
    this.patternFragments = patternFragments;
    this.containsMultipleDoubleStars = containsMultipleDoubleStars;
    if (ignoredSubdirectories == null) {
      throw new NullPointerException("Null ignoredSubdirectories");
    }
    this.ignoredSubdirectories = ignoredSubdirectories;
    if (regexPatternCache == null) {
      throw new NullPointerException("Null regexPatternCache");
    }
    this.regexPatternCache = regexPatternCache;
    if (globOperation == null) {
      throw new NullPointerException("Null globOperation");
    }
    this.globOperation = globOperation;
  }

  @Override
  PackageIdentifier packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  Root packageRoot() {
    return packageRoot;
  }

  @Override
  ImmutableList<String> patternFragments() {
    return patternFragments;
  }

  @Override
  boolean containsMultipleDoubleStars() {
    return containsMultipleDoubleStars;
  }

  @Override
  IgnoredSubdirectories ignoredSubdirectories() {
    return ignoredSubdirectories;
  }

  @Override
  ConcurrentHashMap<String, Pattern> regexPatternCache() {
    return regexPatternCache;
  }

  @Override
  Globber.Operation globOperation() {
    return globOperation;
  }

  @Override
  public String toString() {
    // The whole regex cache is printed, so the length of this string grows with the number of
    // cached patterns.
    return "GlobDetail{"
        + "packageIdentifier=" + packageIdentifier + ", "
        + "packageRoot=" + packageRoot + ", "
        + "patternFragments=" + patternFragments + ", "
        + "containsMultipleDoubleStars=" + containsMultipleDoubleStars + ", "
        + "ignoredSubdirectories=" + ignoredSubdirectories + ", "
        + "regexPatternCache=" + regexPatternCache + ", "
        + "globOperation=" + globOperation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GlobComputationProducer.GlobDetail) {
      GlobComputationProducer.GlobDetail that = (GlobComputationProducer.GlobDetail) o;
      // The regex cache is compared by content through Map.equals. Two details with identical
      // settings but differently filled caches are therefore unequal.
      return this.packageIdentifier.equals(that.packageIdentifier())
          && this.packageRoot.equals(that.packageRoot())
          && this.patternFragments.equals(that.patternFragments())
          && this.containsMultipleDoubleStars == that.containsMultipleDoubleStars()
          && this.ignoredSubdirectories.equals(that.ignoredSubdirectories())
          && this.regexPatternCache.equals(that.regexPatternCache())
          && this.globOperation.equals(that.globOperation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= packageIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= packageRoot.hashCode();
    h$ *= 1000003;
    h$ ^= patternFragments.hashCode();
    h$ *= 1000003;
    // The boolean is mixed in as 1231 or 1237, the same constants Boolean.hashCode uses.
    h$ ^= containsMultipleDoubleStars ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= ignoredSubdirectories.hashCode();
    h$ *= 1000003;
    // The cache's hash is computed from the entries present at the time of the call, so this
    // result changes as the cache gains or loses entries.
    h$ ^= regexPatternCache.hashCode();
    h$ *= 1000003;
    h$ ^= globOperation.hashCode();
    return h$;
  }

}
