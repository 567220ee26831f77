package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.vfs.PathFragment;
import javax.annotation.Nullable;

/** The files a target needs at run time, and the symlinks of its runfiles tree. */
public final class Runfiles {
  /** What to do when two entries of a runfiles tree claim one path. */
  public enum ConflictPolicy {
    IGNORE,
    WARN,
    ERROR
  }

  /** Creates the empty files (such as package markers) that a runfiles tree needs. */
  public interface EmptyFilesSupplier {}

  /** A symlink of the runfiles tree: its path in the tree and the artifact it points to. */
  public static final class SymlinkEntry {
    private final PathFragment path;
    private final Artifact artifact;

    public SymlinkEntry(PathFragment path, Artifact artifact) {
      this.path = path;
      this.artifact = artifact;
    }
  }

  /** Runfiles kept only when the manifest file names them. */
  public static final class PruningManifest {
    private final NestedSet<Artifact> candidateRunfiles;
    private final Artifact manifestFile;

    public PruningManifest(NestedSet<Artifact> candidateRunfiles, Artifact manifestFile) {
      this.candidateRunfiles = candidateRunfiles;
      this.manifestFile = manifestFile;
    }
  }

  private final PathFragment suffix;
  private final NestedSet<Artifact> unconditionalArtifacts;
  private final NestedSet<SymlinkEntry> symlinks;
  private final NestedSet<SymlinkEntry> rootSymlinks;
  private final NestedSet<PruningManifest> pruningManifests;
  private final NestedSet<Artifact> extraMiddlemen;
  @Nullable private final EmptyFilesSupplier emptyFilesSupplier;
  @Nullable private final ConflictPolicy conflictPolicy;
  private final boolean legacyExternalRunfiles;

  public Runfiles(
      PathFragment suffix,
      NestedSet<Artifact> unconditionalArtifacts,
      NestedSet<SymlinkEntry> symlinks,
      NestedSet<SymlinkEntry> rootSymlinks,
      NestedSet<PruningManifest> pruningManifests,
      NestedSet<Artifact> extraMiddlemen,
      @Nullable EmptyFilesSupplier emptyFilesSupplier,
      @Nullable ConflictPolicy conflictPolicy,
      boolean legacyExternalRunfiles) {
    this.suffix = suffix;
    this.unconditionalArtifacts = unconditionalArtifacts;
    this.symlinks = symlinks;
    this.rootSymlinks = rootSymlinks;
    this.pruningManifests = pruningManifests;
    this.extraMiddlemen = extraMiddlemen;
    this.emptyFilesSupplier = emptyFilesSupplier;
    this.conflictPolicy = conflictPolicy;
    this.legacyExternalRunfiles = legacyExternalRunfiles;
  }
}
