/*
 * Ties a runfiles tree to the metadata of its contents, kept as three pairs of lists: files with
 * their file values, tree artifacts with their tree values, and filesets with their output trees.
 * Equality compares the tree and all six lists. The hash uses only the tree and the three artifact
 * lists.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;

/**
 * The metadata of a runfiles tree's contents: its files, tree artifacts and filesets, each with its
 * value, in matching order.
 */
public final class RunfilesArtifactValue {
  private final RunfilesTree runfilesTree;
  private final ImmutableList<Artifact> files;
  private final ImmutableList<FileArtifactValue> fileValues;
  private final ImmutableList<Artifact.SpecialArtifact> trees;
  private final ImmutableList<SkyValue> treeValues;
  private final ImmutableList<Artifact.SpecialArtifact> filesets;
  private final ImmutableList<FilesetOutputTree> filesetValues;

  /**
   * Stores every list as given. Entry i of each value list belongs to entry i of its artifact
   * list, so each pair must keep the same length and order.
   */
  RunfilesArtifactValue(
      RunfilesTree runfilesTree,
      ImmutableList<Artifact> files,
      ImmutableList<FileArtifactValue> fileValues,
      ImmutableList<Artifact.SpecialArtifact> trees,
      ImmutableList<SkyValue> treeValues,
      ImmutableList<Artifact.SpecialArtifact> filesets,
      ImmutableList<FilesetOutputTree> filesetValues) {
    this.runfilesTree = runfilesTree;
    this.files = files;
    this.fileValues = fileValues;
    this.trees = trees;
    this.treeValues = treeValues;
    this.filesets = filesets;
    this.filesetValues = filesetValues;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RunfilesArtifactValue that
        && runfilesTree.equals(that.runfilesTree)
        && files.equals(that.files)
        && fileValues.equals(that.fileValues)
        && trees.equals(that.trees)
        && treeValues.equals(that.treeValues)
        && filesets.equals(that.filesets)
        && filesetValues.equals(that.filesetValues);
  }

  @Override
  public int hashCode() {
    // Leaves out the three value lists. Equal objects still always hash alike, because equals
    // compares every hashed field. Values that differ only in metadata share a hash.
    return Objects.hash(runfilesTree, files, trees, filesets);
  }
}
