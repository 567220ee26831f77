package com.google.devtools.build.lib.actions;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import java.util.Objects;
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
  final class DirectTraversalRoot {
    @Nullable private final Artifact outputArtifact;
    private final Root rootPart;
    private final PathFragment relativePart;

    private DirectTraversalRoot(
        @Nullable Artifact outputArtifact, Root rootPart, PathFragment relativePart) {
      this.outputArtifact = outputArtifact;
      this.rootPart = rootPart;
      this.relativePart = relativePart;
    }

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

    @Override
    public boolean equals(Object o) {
      return o instanceof DirectTraversalRoot that
          && Objects.equals(outputArtifact, that.outputArtifact)
          && rootPart.equals(that.rootPart)
          && relativePart.equals(that.relativePart);
    }

    @Override
    public int hashCode() {
      return Objects.hash(outputArtifact, rootPart, relativePart);
    }
  }

  /** A traversal of a directory or file on the file system. */
  final class DirectTraversal {
    private final DirectTraversalRoot root;
    private final boolean isPackage;
    private final boolean followingSymlinks;
    private final PackageBoundaryMode packageBoundaryMode;
    private final boolean isStrictFilesetOutput;
    private final boolean isRecursive;
    private final boolean isGenerated;

    private DirectTraversal(
        DirectTraversalRoot root,
        boolean isPackage,
        boolean followingSymlinks,
        PackageBoundaryMode packageBoundaryMode,
        boolean isStrictFilesetOutput,
        boolean isRecursive,
        boolean isGenerated) {
      this.root = Preconditions.checkNotNull(root);
      this.isPackage = isPackage;
      this.followingSymlinks = followingSymlinks;
      this.packageBoundaryMode = packageBoundaryMode;
      this.isStrictFilesetOutput = isStrictFilesetOutput;
      this.isRecursive = isRecursive;
      this.isGenerated = isGenerated;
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

    public boolean isPackage() {
      return isPackage;
    }

    public boolean isFollowingSymlinks() {
      return followingSymlinks;
    }

    public PackageBoundaryMode getPackageBoundaryMode() {
      return packageBoundaryMode;
    }

    public boolean isStrictFilesetOutput() {
      return isStrictFilesetOutput;
    }

    public boolean isRecursive() {
      return isRecursive;
    }

    public boolean isGenerated() {
      return isGenerated;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof DirectTraversal that
          && root.equals(that.root)
          && isPackage == that.isPackage
          && followingSymlinks == that.followingSymlinks
          && packageBoundaryMode == that.packageBoundaryMode
          && isStrictFilesetOutput == that.isStrictFilesetOutput
          && isRecursive == that.isRecursive
          && isGenerated == that.isGenerated;
    }

    @Override
    public int hashCode() {
      return Objects.hash(root, isPackage, followingSymlinks, packageBoundaryMode, isRecursive);
    }
  }
}
