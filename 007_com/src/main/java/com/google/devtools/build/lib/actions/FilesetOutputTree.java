/*
 * Holds a fileset's symlinks, its tree artifacts mapped to their files, optional metadata and a
 * forwarded flag as one value that is compared on all four.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.Objects;
import javax.annotation.Nullable;

/** The output of a fileset: its symlinks, the tree artifacts among them, and its metadata. */
public final class FilesetOutputTree {
  /** The fileset with no symlinks. */
  public static final FilesetOutputTree EMPTY =
      new FilesetOutputTree(ImmutableList.of(), ImmutableMap.of(), null, false);

  private final ImmutableList<FilesetOutputSymlink> symlinks;
  private final ImmutableMap<Artifact.SpecialArtifact, ImmutableList<Artifact.TreeFileArtifact>>
      treeArtifacts;
  /**
   * May be null, as in EMPTY; equals compares it with Objects.equals.
   */
  @Nullable private final FileArtifactValue metadata;
  private final boolean forwarded;

  FilesetOutputTree(
      ImmutableList<FilesetOutputSymlink> symlinks,
      ImmutableMap<Artifact.SpecialArtifact, ImmutableList<Artifact.TreeFileArtifact>> treeArtifacts,
      @Nullable FileArtifactValue metadata,
      boolean forwarded) {
    this.symlinks = symlinks;
    this.treeArtifacts = treeArtifacts;
    this.metadata = metadata;
    this.forwarded = forwarded;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FilesetOutputTree that
        && symlinks.equals(that.symlinks)
        && treeArtifacts.equals(that.treeArtifacts)
        && Objects.equals(metadata, that.metadata)
        && forwarded == that.forwarded;
  }

  @Override
  public int hashCode() {
    // Uses only the symlink list. This stays consistent with equals, since equal trees have equal
    // lists, but trees that differ only in tree artifacts, metadata or forwarded share a hash.
    return symlinks.hashCode();
  }
}
