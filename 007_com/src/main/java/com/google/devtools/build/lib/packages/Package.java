/*
 * Builds an immutable package from its metadata and targets, keyed by target name in sorted order,
 * and checks on the way in that every target's label lies in the metadata's package. Metadata
 * carries the facts about the BUILD file and repository and compares by all of its fields. A
 * target is then looked up by name through getTarget, and PackagePiece.ForMacro reuses create to
 * get the same checks and sorted map for one macro's targets.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.cmdline.RepositoryMapping;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.lib.vfs.RootedPath;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import javax.annotation.Nullable;

/** A package: what its BUILD file says about it, and its targets by name. */
public final class Package {
  private final Metadata metadata;
  /**
   * Sorted by name in natural string order, so getTargets iterates alphabetically and toString
   * lists the names the same way.
   */
  private final ImmutableSortedMap<String, Target> targets;

  private Package(Metadata metadata, ImmutableSortedMap<String, Target> targets) {
    this.metadata = metadata;
    this.targets = targets;
  }

  /** The package of {@code metadata} holding {@code targets}, each of this package. */
  public static Package create(Metadata metadata, Iterable<? extends Target> targets) {
    // Natural ordering sorts names as strings: for targets b, a and a/c the map iterates a, a/c,
    // b.
    ImmutableSortedMap.Builder<String, Target> byName = ImmutableSortedMap.naturalOrder();
    for (Target target : targets) {
      // A target from another package is rejected before the map is built, so bad input leaves no
      // partial package.
      if (!target.getLabel().getPackageIdentifier().equals(metadata.packageIdentifier)) {
        throw new IllegalArgumentException(target.getLabel() + " is not in " + metadata.packageIdentifier);
      }
      byName.put(target.getName(), target);
    }
    // buildOrThrow fails with IllegalArgumentException when two targets share a name, so names are
    // unique within a package.
    return new Package(metadata, byName.buildOrThrow());
  }

  public Metadata getMetadata() {
    return metadata;
  }

  public ImmutableSortedMap<String, Target> getTargets() {
    return targets;
  }

  /** The target named {@code name}, or null. */
  @Nullable
  public Target getTarget(String name) {
    // A plain map lookup; an unknown name gives null rather than an exception, so callers must
    // check.
    return targets.get(name);
  }

  @Override
  public String toString() {
    return "Package(" + metadata.packageIdentifier + ", " + targets.keySet() + ")";
  }

  /** Who may see {@code config_setting} targets when a package doesn't say. */
  public enum ConfigSettingVisibilityPolicy {
    LEGACY_OFF,
    DEFAULT_PUBLIC,
    DEFAULT_STANDARD
  }

  /** What a package's BUILD file and its repository say about it. */
  public static final class Metadata {
    private final PackageIdentifier packageIdentifier;
    private final RootedPath buildFilename;
    private final Label buildFileLabel;
    /**
     * Null is allowed here and for the visibility policy; equals still works because the state
     * list can hold nulls.
     */
    @Nullable private final RepositoryMapping repositoryMapping;
    private final Optional<String> associatedModuleName;
    private final Optional<String> associatedModuleVersion;
    @Nullable private final ConfigSettingVisibilityPolicy configSettingVisibilityPolicy;
    private final boolean succinctTargetNotFoundErrors;
    private final Root sourceRoot;

    public Metadata(
        PackageIdentifier packageIdentifier,
        RootedPath buildFilename,
        Label buildFileLabel,
        @Nullable RepositoryMapping repositoryMapping,
        Optional<String> associatedModuleName,
        Optional<String> associatedModuleVersion,
        @Nullable ConfigSettingVisibilityPolicy configSettingVisibilityPolicy,
        boolean succinctTargetNotFoundErrors,
        Root sourceRoot) {
      this.packageIdentifier = packageIdentifier;
      this.buildFilename = buildFilename;
      this.buildFileLabel = buildFileLabel;
      this.repositoryMapping = repositoryMapping;
      this.associatedModuleName = associatedModuleName;
      this.associatedModuleVersion = associatedModuleVersion;
      this.configSettingVisibilityPolicy = configSettingVisibilityPolicy;
      this.succinctTargetNotFoundErrors = succinctTargetNotFoundErrors;
      this.sourceRoot = sourceRoot;
    }

    public PackageIdentifier packageIdentifier() {
      return packageIdentifier;
    }

    /**
     * Lists every field in a fixed order so equals can compare them pairwise as lists; a field
     * added to Metadata must be added here too, or equality ignores it.
     */
    private List<Object> state() {
      return Arrays.asList(
          packageIdentifier,
          buildFilename,
          buildFileLabel,
          repositoryMapping,
          associatedModuleName,
          associatedModuleVersion,
          configSettingVisibilityPolicy,
          succinctTargetNotFoundErrors,
          sourceRoot);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Metadata that && state().equals(that.state());
    }

    /**
     * Hashes only the package identifier, which stays consistent with equals because equal
     * metadata have equal identifiers; metadata differing only in other fields share a hash.
     */
    @Override
    public int hashCode() {
      return packageIdentifier.hashCode();
    }
  }

  /** What a BUILD file's package declaration says: the targets' default visibility and testonly. */
  public record Declarations(ImmutableList<Label> defaultVisibility, boolean defaultTestOnly) {}
}
