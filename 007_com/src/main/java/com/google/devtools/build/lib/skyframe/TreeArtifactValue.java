/*
 * Holds a tree artifact's metadata: each child file's metadata in a sorted map, a SHA-256 digest
 * over the children, their summed size, whether every child is remote, and an optional archived
 * form and resolved path. create computes the digest, size and remote flag in one pass over the
 * sorted children and hands them to the constructor, which stores them as given. equals compares
 * every field, and it compares the digest by content.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.FileArtifactValue;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.skyframe.SkyValue;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import javax.annotation.Nullable;

/** The metadata of a tree artifact: its files' metadata, a digest over them and their size. */
public class TreeArtifactValue implements SkyValue {
  private final byte[] digest;
  private final ImmutableSortedMap<Artifact.TreeFileArtifact, FileArtifactValue> childData;
  private final long totalChildSize;
  /**
   * May be null, as may resolvedPath; equals compares both null-safely.
   */
  @Nullable private final ArchivedRepresentation archivedRepresentation;
  @Nullable private final PathFragment resolvedPath;
  private final boolean entirelyRemote;

  TreeArtifactValue(
      byte[] digest,
      ImmutableSortedMap<Artifact.TreeFileArtifact, FileArtifactValue> childData,
      long totalChildSize,
      @Nullable ArchivedRepresentation archivedRepresentation,
      @Nullable PathFragment resolvedPath,
      boolean entirelyRemote) {
    this.digest = Preconditions.checkNotNull(digest);
    this.childData = Preconditions.checkNotNull(childData);
    this.totalChildSize = totalChildSize;
    this.archivedRepresentation = archivedRepresentation;
    this.resolvedPath = resolvedPath;
    this.entirelyRemote = entirelyRemote;
  }

  /**
   * The value of a tree with files {@code childData}: its digest covers each file's path in the
   * tree and digest, its size is the sum of theirs, and it is remote when all its files are.
   */
  public static TreeArtifactValue create(
      ImmutableSortedMap<Artifact.TreeFileArtifact, FileArtifactValue> childData,
      @Nullable ArchivedRepresentation archivedRepresentation,
      @Nullable PathFragment resolvedPath) {
    MessageDigest fingerprint;
    try {
      // SHA-256 is one of the algorithms every Java platform must provide, so the catch only turns
      // an unexpected checked exception into an unchecked one.
      fingerprint = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
    long size = 0;
    // Starts true, so the flag stays true only if every child reports remote; with no children the
    // tree counts as remote and its size is zero.
    boolean remote = true;
    // The map is sorted, so the same children always feed the digest in the same order, however
    // the map was built.
    for (Map.Entry<Artifact.TreeFileArtifact, FileArtifactValue> child : childData.entrySet()) {
      fingerprint.update(
          child.getKey().getParentRelativePath().getPathString().getBytes(StandardCharsets.UTF_8));
      // A zero byte ends the path before the child's digest bytes follow.
      fingerprint.update((byte) 0);
      byte[] childDigest = child.getValue().getDigest();
      // A child without a digest adds no digest bytes, only its path and the separator.
      fingerprint.update(childDigest == null ? new byte[0] : childDigest);
      size += child.getValue().getSize();
      remote &= child.getValue().isRemote();
    }
    return new TreeArtifactValue(
        fingerprint.digest(), childData, size, archivedRepresentation, resolvedPath, remote);
  }

  public long getTotalChildSize() {
    return totalChildSize;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TreeArtifactValue that
        && Arrays.equals(digest, that.digest)
        && childData.equals(that.childData)
        && totalChildSize == that.totalChildSize
        && Objects.equals(archivedRepresentation, that.archivedRepresentation)
        && Objects.equals(resolvedPath, that.resolvedPath)
        && entirelyRemote == that.entirelyRemote;
  }

  @Override
  public int hashCode() {
    // Hashes only the digest; equal values have equal digests, so this stays consistent with
    // equals.
    return Arrays.hashCode(digest);
  }

  /** The archive of a tree artifact and the archive file's metadata. */
  public record ArchivedRepresentation(
      Artifact.ArchivedTreeArtifact archivedTreeFileArtifact, FileArtifactValue archivedFileValue) {}
}
