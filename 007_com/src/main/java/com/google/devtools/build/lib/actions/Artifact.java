/*
 * Models files that actions read or write, each placed by a root and an exec path. A
 * SourceArtifact must sit under a source root and may name an owner, and a DerivedArtifact must
 * sit elsewhere and is owned through the key of the action that generates it. SpecialArtifact
 * marks derived directories, filesets and unresolved symlinks, TreeFileArtifact places one file
 * under a tree artifact's path, and ArchivedTreeArtifact shares a tree's generating action.
 * Ordering uses only the exec path, while equality also needs the same class, root and
 * ownerIdentity.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.vfs.PathFragment;
import java.util.Objects;
import javax.annotation.Nullable;

/**
 * A file that actions read or write: a source file, or a file that an action makes. It stands
 * under an {@link ArtifactRoot} at its exec path.
 */
public abstract class Artifact implements ActionInput, Comparable<Artifact> {
  private final ArtifactRoot root;
  private final PathFragment execPath;

  private Artifact(ArtifactRoot root, PathFragment execPath) {
    this.root = Preconditions.checkNotNull(root);
    this.execPath = Preconditions.checkNotNull(execPath);
  }

  public ArtifactRoot getRoot() {
    return root;
  }

  @Override
  public PathFragment getExecPath() {
    return execPath;
  }

  /** The exec path below the root's exec path. */
  public PathFragment getRootRelativePath() {
    // Strips the root's exec path from the front, e.g. bazel-out/k8/bin/a/b.o under root
    // bazel-out/k8/bin gives a/b.o; toString builds on this.
    return execPath.relativeTo(root.getExecPath());
  }

  public boolean isTreeArtifact() {
    return false;
  }

  @Nullable
  public abstract ArtifactOwner getArtifactOwner();

  @Nullable
  public Label getOwnerLabel() {
    ArtifactOwner owner = getArtifactOwner();
    // An artifact without an owner yields a null label rather than an exception.
    return owner == null ? null : owner.getLabel();
  }

  @Override
  public int compareTo(Artifact o) {
    // Orders by exec path alone, so two artifacts with one path but different roots or owners
    // compare as equal here even though equals tells them apart.
    return execPath.compareTo(o.execPath);
  }

  @Override
  public boolean equals(Object o) {
    // Needs the same concrete class, exec path, root and ownerIdentity; Objects.equals accepts a
    // null ownerIdentity on both sides.
    return o != null
        && o.getClass() == getClass()
        && execPath.equals(((Artifact) o).execPath)
        && root.equals(((Artifact) o).root)
        && Objects.equals(ownerIdentity(), ((Artifact) o).ownerIdentity());
  }

  @Override
  public int hashCode() {
    // Uses only the exec path, which agrees with equals because equal artifacts always share their
    // path.
    return execPath.hashCode();
  }

  /** What, besides the path, tells two artifacts apart. */
  @Nullable
  abstract Object ownerIdentity();

  @Override
  public String toString() {
    return "File:" + root + "/" + getRootRelativePath();
  }

  /** Lists the files of tree artifacts. */
  public interface ArtifactExpander {}

  /** A file of the source tree. */
  public static final class SourceArtifact extends Artifact {
    @Nullable private final ArtifactOwner owner;

    private SourceArtifact(ArtifactRoot root, PathFragment execPath, ArtifactOwner owner) {
      super(root, execPath);
      this.owner = owner;
    }

    public static SourceArtifact create(
        ArtifactRoot root, PathFragment execPath, @Nullable ArtifactOwner owner) {
      // A non-source root is rejected, with the root shown in the message.
      Preconditions.checkArgument(root.isSourceRoot(), "%s is not a source root", root);
      return new SourceArtifact(root, execPath, owner);
    }

    @Override
    @Nullable
    public ArtifactOwner getArtifactOwner() {
      return owner;
    }

    @Override
    Object ownerIdentity() {
      // For source files the owner itself tells artifacts apart, so the same path with two
      // different owners gives unequal artifacts.
      return owner;
    }
  }

  /** A file that an action makes; its owner is the key of the action that makes it. */
  public static class DerivedArtifact extends Artifact {
    private final ActionLookupData generatingActionKey;

    private DerivedArtifact(
        ArtifactRoot root, PathFragment execPath, ActionLookupData generatingActionKey) {
      super(root, execPath);
      // Runs after the superclass has checked root for null, so only a non-null source root fails
      // here.
      Preconditions.checkArgument(!root.isSourceRoot(), "%s is a source root", root);
      this.generatingActionKey = generatingActionKey;
    }

    public static DerivedArtifact create(
        ArtifactRoot root, PathFragment execPath, ActionLookupData generatingActionKey) {
      return new DerivedArtifact(root, execPath, generatingActionKey);
    }

    public ActionLookupData getGeneratingActionKey() {
      return generatingActionKey;
    }

    @Override
    public ActionLookupKey getArtifactOwner() {
      // The owner is taken from the generating action's key each time, not stored separately.
      return generatingActionKey.getActionLookupKey();
    }

    @Override
    Object ownerIdentity() {
      // Identity is the whole action key, index included, so one path made by two different
      // actions of one owner gives unequal artifacts.
      return generatingActionKey;
    }
  }

  /** The kinds of {@link SpecialArtifact}. */
  public enum SpecialArtifactType {
    TREE,
    FILESET,
    UNRESOLVED_SYMLINK
  }

  /** A derived artifact that is a directory of files, a fileset, or an unresolved symlink. */
  public static final class SpecialArtifact extends DerivedArtifact {
    private final SpecialArtifactType type;

    private SpecialArtifact(
        ArtifactRoot root,
        PathFragment execPath,
        ActionLookupData generatingActionKey,
        SpecialArtifactType type) {
      super(root, execPath, generatingActionKey);
      this.type = type;
    }

    public static SpecialArtifact create(
        ArtifactRoot root,
        PathFragment execPath,
        ActionLookupData generatingActionKey,
        SpecialArtifactType type) {
      return new SpecialArtifact(root, execPath, generatingActionKey, type);
    }

    public SpecialArtifactType getSpecialArtifactType() {
      return type;
    }

    @Override
    public boolean isTreeArtifact() {
      // Only TREE counts; FILESET and UNRESOLVED_SYMLINK return false.
      return type == SpecialArtifactType.TREE;
    }
  }

  /** A file in a tree artifact. */
  public static final class TreeFileArtifact extends DerivedArtifact {
    private final SpecialArtifact parent;
    private final PathFragment parentRelativePath;

    private TreeFileArtifact(
        SpecialArtifact parent, PathFragment parentRelativePath, ActionLookupData generatingActionKey) {
      // The exec path is the parent's exec path joined with the relative path, e.g. parent out/dir
      // and a/x.txt give out/dir/a/x.txt.
      super(
          parent.getRoot(), parent.getExecPath().getRelative(parentRelativePath), generatingActionKey);
      // This check runs after the superclass constructor, so the derived-root check comes first
      // and a parent that is not a tree is rejected only after it.
      Preconditions.checkArgument(parent.isTreeArtifact(), "%s is not a tree artifact", parent);
      this.parent = parent;
      this.parentRelativePath = parentRelativePath;
    }

    static TreeFileArtifact createInternal(
        SpecialArtifact parent, PathFragment parentRelativePath, ActionLookupData generatingActionKey) {
      return new TreeFileArtifact(parent, parentRelativePath, generatingActionKey);
    }

    public SpecialArtifact getParent() {
      return parent;
    }

    public PathFragment getParentRelativePath() {
      return parentRelativePath;
    }
  }

  /** The archive of a tree artifact's files. */
  public static final class ArchivedTreeArtifact extends DerivedArtifact {
    private final SpecialArtifact treeArtifact;

    private ArchivedTreeArtifact(
        SpecialArtifact treeArtifact, ArtifactRoot root, PathFragment execPath) {
      // Reuses the tree's generating action key, so the archive has the tree's owner but keeps its
      // own root and path.
      super(root, execPath, treeArtifact.getGeneratingActionKey());
      this.treeArtifact = treeArtifact;
    }

    static ArchivedTreeArtifact createForDeserialization(
        SpecialArtifact treeArtifact, ArtifactRoot root, PathFragment execPath) {
      return new ArchivedTreeArtifact(treeArtifact, root, execPath);
    }
  }
}
