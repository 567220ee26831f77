/*
 * Groups the inputs of one glob computation in GlobDetail, a value type built through create. The
 * outer class serves only as its namespace.
 */
package com.google.devtools.build.lib.packages.producers;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.IgnoredSubdirectories;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.packages.Globber;
import com.google.devtools.build.lib.vfs.Root;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/** Computes the matches of a glob pattern in a package. */
public final class GlobComputationProducer {
  /**
   * Private, so the class is never instantiated.
   */
  private GlobComputationProducer() {}

  /** What one glob computation needs: the package, the pattern's parts and the operation. */
  abstract static class GlobDetail {
    abstract PackageIdentifier packageIdentifier();

    abstract Root packageRoot();

    abstract ImmutableList<String> patternFragments();

    abstract boolean containsMultipleDoubleStars();

    abstract IgnoredSubdirectories ignoredSubdirectories();

    /**
     * Held by reference, so every detail created with the same map shares it and sees the same
     * cached patterns.
     */
    abstract ConcurrentHashMap<String, Pattern> regexPatternCache();

    abstract Globber.Operation globOperation();

    static GlobDetail create(
        PackageIdentifier packageIdentifier,
        Root packageRoot,
        ImmutableList<String> patternFragments,
        boolean containsMultipleDoubleStars,
        IgnoredSubdirectories ignoredSubdirectories,
        ConcurrentHashMap<String, Pattern> regexPatternCache,
        Globber.Operation globOperation) {
      // The AutoValue_ class takes the values in the order the accessors are declared. Reordering
      // the accessors therefore means reordering these arguments to match.
      return new AutoValue_GlobComputationProducer_GlobDetail(
          packageIdentifier,
          packageRoot,
          patternFragments,
          containsMultipleDoubleStars,
          ignoredSubdirectories,
          regexPatternCache,
          globOperation);
    }
  }
}
