/*
 * Holds the result of expanding a command's target patterns: the labels of the targets, a possibly
 * null set of test labels, two error flags, a workspace name and a sorted set of directory names.
 * TargetPatternPhaseKey carries the patterns together with the options that shape the expansion,
 * and functionName ties each key to the function registered under TARGET_PATTERN_PHASE. In both
 * types, equals compares every field while hashCode mixes in only some of them, so equal objects
 * still get equal hashes.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.pkgcache.TestFilter;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;
import javax.annotation.Nullable;

/** The targets and tests that the target patterns of a command expand to. */
public final class TargetPatternPhaseValue implements SkyValue {
  private final ImmutableSet<Label> targetLabels;
  /**
   * May be null; equals compares it with Objects.equals, so two values that both hold null here
   * match in this field.
   */
  @Nullable private final ImmutableSet<Label> testsToRunLabels;
  private final boolean hasError;
  private final boolean hasPostExpansionError;
  private final String workspaceName;
  private final ImmutableSortedSet<String> notSymlinkedInExecrootDirectories;

  /**
   * Package-private, so values are built only within this package; the three null checks fail fast
   * with NullPointerException, while testsToRunLabels and the two flags are stored as given.
   */
  TargetPatternPhaseValue(
      ImmutableSet<Label> targetLabels,
      @Nullable ImmutableSet<Label> testsToRunLabels,
      boolean hasError,
      boolean hasPostExpansionError,
      String workspaceName,
      ImmutableSortedSet<String> notSymlinkedInExecrootDirectories) {
    this.targetLabels = Preconditions.checkNotNull(targetLabels);
    this.testsToRunLabels = testsToRunLabels;
    this.hasError = hasError;
    this.hasPostExpansionError = hasPostExpansionError;
    this.workspaceName = Preconditions.checkNotNull(workspaceName);
    this.notSymlinkedInExecrootDirectories =
        Preconditions.checkNotNull(notSymlinkedInExecrootDirectories);
  }

  @Override
  public boolean equals(Object o) {
    // Uses a type pattern, so a null or foreign argument yields false before any field is read.
    return o instanceof TargetPatternPhaseValue that
        && targetLabels.equals(that.targetLabels)
        && Objects.equals(testsToRunLabels, that.testsToRunLabels)
        && hasError == that.hasError
        && hasPostExpansionError == that.hasPostExpansionError
        && workspaceName.equals(that.workspaceName)
        && notSymlinkedInExecrootDirectories.equals(that.notSymlinkedInExecrootDirectories);
  }

  @Override
  public int hashCode() {
    // Uses four of the six fields, so values equal by equals still hash alike, and values that
    // differ only in hasPostExpansionError or in the directory set share a hash.
    return Objects.hash(targetLabels, testsToRunLabels, hasError, workspaceName);
  }

  /** The key of the target patterns of a command and the options that select its tests. */
  public static final class TargetPatternPhaseKey implements SkyKey {
    /**
     * Shared by every key; functionName returns it so the key is computed by the function
     * registered under this name.
     */
    private static final SkyFunctionName TARGET_PATTERN_PHASE =
        SkyFunctionName.createHermetic("TARGET_PATTERN_PHASE");

    private final ImmutableList<String> targetPatterns;
    private final PathFragment offset;
    private final boolean compileOneDependency;
    private final boolean buildTestsOnly;
    private final boolean determineTests;
    private final ImmutableList<String> buildTargetFilter;
    private final boolean buildManualTests;
    private final boolean expandTestSuites;
    /**
     * May be null, in which case it is compared with Objects.equals and hashed as null.
     */
    @Nullable private final TestFilter testFilter;

    /**
     * Rejects null patterns, offset or filter list; the six flags and the nullable testFilter are
     * kept as given, and there is no interning, so equal keys may be distinct instances.
     */
    TargetPatternPhaseKey(
        ImmutableList<String> targetPatterns,
        PathFragment offset,
        boolean compileOneDependency,
        boolean buildTestsOnly,
        boolean determineTests,
        ImmutableList<String> buildTargetFilter,
        boolean buildManualTests,
        boolean expandTestSuites,
        @Nullable TestFilter testFilter) {
      this.targetPatterns = Preconditions.checkNotNull(targetPatterns);
      this.offset = Preconditions.checkNotNull(offset);
      this.compileOneDependency = compileOneDependency;
      this.buildTestsOnly = buildTestsOnly;
      this.determineTests = determineTests;
      this.buildTargetFilter = Preconditions.checkNotNull(buildTargetFilter);
      this.buildManualTests = buildManualTests;
      this.expandTestSuites = expandTestSuites;
      this.testFilter = testFilter;
    }

    @Override
    public SkyFunctionName functionName() {
      return TARGET_PATTERN_PHASE;
    }

    @Override
    public boolean equals(Object o) {
      // Compares all nine fields, testFilter null-safely, so any differing flag makes a distinct
      // key.
      return o instanceof TargetPatternPhaseKey that
          && targetPatterns.equals(that.targetPatterns)
          && offset.equals(that.offset)
          && compileOneDependency == that.compileOneDependency
          && buildTestsOnly == that.buildTestsOnly
          && determineTests == that.determineTests
          && buildTargetFilter.equals(that.buildTargetFilter)
          && buildManualTests == that.buildManualTests
          && expandTestSuites == that.expandTestSuites
          && Objects.equals(testFilter, that.testFilter);
    }

    @Override
    public int hashCode() {
      // Leaves out the six booleans, so keys for the same patterns that differ only in flags
      // collide, while equal keys still hash alike.
      return Objects.hash(targetPatterns, offset, buildTargetFilter, testFilter);
    }
  }
}
