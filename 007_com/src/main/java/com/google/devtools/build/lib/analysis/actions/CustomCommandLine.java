package com.google.devtools.build.lib.analysis.actions;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.CommandLine;
import java.util.List;
import java.util.Map;

/** A command line built from arguments of many kinds, expanded when the action runs. */
public final class CustomCommandLine extends CommandLine {
  private final List<Object> arguments;
  private final Map<Artifact, Artifact.TreeFileArtifact> substitutionMap;

  public CustomCommandLine(
      List<Object> arguments, Map<Artifact, Artifact.TreeFileArtifact> substitutionMap) {
    this.arguments = arguments;
    this.substitutionMap = substitutionMap;
  }

  /** A tree artifact argument that expands to the files in the tree. */
  public static final class ExpandedTreeArtifactArg {
    private final Artifact treeArtifact;

    public ExpandedTreeArtifactArg(Artifact treeArtifact) {
      this.treeArtifact = treeArtifact;
    }
  }

  /** How the values that follow in the arguments are formatted, prefixed and joined. */
  public static class VectorArg<T> {
    private final boolean isNestedSet;
    private final boolean isEmpty;
    private final int count;
    private final String formatEach;
    private final String beforeEach;
    private final String joinWith;

    public VectorArg(
        boolean isNestedSet,
        boolean isEmpty,
        int count,
        String formatEach,
        String beforeEach,
        String joinWith) {
      this.isNestedSet = isNestedSet;
      this.isEmpty = isEmpty;
      this.count = count;
      this.formatEach = formatEach;
      this.beforeEach = beforeEach;
      this.joinWith = joinWith;
    }

    /** A vector argument that holds its values. */
    public static final class SimpleVectorArg<T> extends VectorArg<T> {
      private final Object values;

      public SimpleVectorArg(
          boolean isNestedSet,
          boolean isEmpty,
          int count,
          String formatEach,
          String beforeEach,
          String joinWith,
          Object values) {
        super(isNestedSet, isEmpty, count, formatEach, beforeEach, joinWith);
        this.values = values;
      }
    }
  }
}
