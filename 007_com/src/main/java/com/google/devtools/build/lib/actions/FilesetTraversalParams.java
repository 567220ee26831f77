package com.google.devtools.build.lib.actions;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import javax.annotation.Nullable;

/** What a fileset copies: where its entries go, which files are left out, and their source. */
public interface FilesetTraversalParams {
  /** The label named in error messages about this traversal. */
  Label getOwnerLabelForErrorMessages();

  /** Where the entries go, below the fileset's output directory. */
  PathFragment getDestPath();

  /** Names of files left out of the traversal. */
  ImmutableSortedSet<String> getExcludedFiles();

  /** What a traversal does at a subpackage's boundary. */
  enum PackageBoundaryMode {
    CROSS,
    DONT_CROSS,
    REPORT_ERROR
  }

  /** Supplies symlinks known before the traversal. */
  interface LinkSupplier {}

  /** Where a direct traversal starts: an output artifact, or a root and a path below it. */
  record DirectTraversalRoot(
      @Nullable Artifact outputArtifact, Root rootPart, PathFragment relativePart) {
    public static DirectTraversalRoot create(
        @Nullable Artifact outputArtifact, Root rootPart, PathFragment relativePart) {
      return new DirectTraversalRoot(outputArtifact, rootPart, relativePart);
    }

    @Nullable
    public Artifact getOutputArtifact() {
      return outputArtifact;
    }

    public Root getRootPart() {
      return rootPart;
    }

    public PathFragment getRelativePart() {
      return relativePart;
    }
  }

  /** A traversal of a directory or file on the file system. */
  record DirectTraversal(
      DirectTraversalRoot root,
      boolean isPackage,
      boolean isFollowingSymlinks,
      PackageBoundaryMode packageBoundaryMode,
      boolean isStrictFilesetOutput,
      boolean isRecursive,
      boolean isGenerated) {
    public DirectTraversal {
      Preconditions.checkNotNull(root);
    }

    public static DirectTraversal getDirectTraversal(
        DirectTraversalRoot root,
        boolean isPackage,
        boolean followingSymlinks,
        PackageBoundaryMode packageBoundaryMode,
        boolean isStrictFilesetOutput,
        boolean isRecursive,
        boolean isGenerated) {
      return new DirectTraversal(
          root,
          isPackage,
          followingSymlinks,
          packageBoundaryMode,
          isStrictFilesetOutput,
          isRecursive,
          isGenerated);
    }

    public DirectTraversalRoot getRoot() {
      return root;
    }

    public PackageBoundaryMode getPackageBoundaryMode() {
      return packageBoundaryMode;
    }
  }
}
