/*
 * Builds three kinds of fileset traversal, each a subclass of one base that holds the owner label,
 * destination path and excluded names. Each kind names a different source through source(): an
 * optional direct traversal, a link supplier, or another fileset's artifact. The base puts those
 * four values into a list and bases equality and hashing on it and on the exact class, so two
 * different kinds never compare equal. Instances are made only through each kind's static create.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.vfs.PathFragment;
import java.util.Arrays;
import java.util.List;
import com.google.common.base.Optional;

/** Makes the kinds of {@link FilesetTraversalParams}. */
public final class FilesetTraversalParamsFactory {
  private FilesetTraversalParamsFactory() {}

  /** The parts every traversal has. */
  private abstract static class ParamsBase implements FilesetTraversalParams {
    private final Label ownerLabelForErrorMessages;
    private final PathFragment destPath;
    private final ImmutableSortedSet<String> excludedFiles;

    ParamsBase(
        Label ownerLabelForErrorMessages,
        PathFragment destPath,
        ImmutableSortedSet<String> excludedFiles) {
      this.ownerLabelForErrorMessages = ownerLabelForErrorMessages;
      this.destPath = destPath;
      this.excludedFiles = excludedFiles;
    }

    @Override
    public Label getOwnerLabelForErrorMessages() {
      return ownerLabelForErrorMessages;
    }

    @Override
    public PathFragment getDestPath() {
      return destPath;
    }

    @Override
    public ImmutableSortedSet<String> getExcludedFiles() {
      return excludedFiles;
    }

    /**
     * Each subclass returns the one field that tells where entries come from, and state() adds it
     * to the shared three.
     */
    abstract Object source();

    private List<Object> state() {
      // The order is fixed as owner, destination, exclusions, source, and the source is read
      // through the subclass's source() on each call.
      return Arrays.asList(ownerLabelForErrorMessages, destPath, excludedFiles, source());
    }

    @Override
    public boolean equals(Object o) {
      // The getClass() check keeps a NestedTraversalParams from matching a
      // KnownLinksTraversalParams even when every list item matches; after that, the four items
      // are compared with their own equals.
      return o != null && o.getClass() == getClass() && state().equals(((ParamsBase) o).state());
    }

    @Override
    public int hashCode() {
      // Hashes the same four-item list, so it agrees with equals.
      return state().hashCode();
    }
  }

  /** Traverses a directory, or nothing. */
  public static final class DirectoryTraversalParams extends ParamsBase {
    /**
     * This is a Guava Optional compared by content, so two params with equal owner, path and
     * exclusions whose traversals are both absent are equal.
     */
    private final Optional<FilesetTraversalParams.DirectTraversal> directTraversal;

    private DirectoryTraversalParams(
        Label owner,
        PathFragment destPath,
        ImmutableSortedSet<String> excludedFiles,
        Optional<FilesetTraversalParams.DirectTraversal> directTraversal) {
      super(owner, destPath, excludedFiles);
      this.directTraversal = directTraversal;
    }

    public static DirectoryTraversalParams create(
        Label owner,
        PathFragment destPath,
        ImmutableSortedSet<String> excludedFiles,
        Optional<FilesetTraversalParams.DirectTraversal> directTraversal) {
      return new DirectoryTraversalParams(owner, destPath, excludedFiles, directTraversal);
    }

    public Optional<FilesetTraversalParams.DirectTraversal> getDirectTraversal() {
      return directTraversal;
    }

    @Override
    Object source() {
      return directTraversal;
    }
  }

  /** Takes symlinks that are known beforehand. */
  public static final class KnownLinksTraversalParams extends ParamsBase {
    /**
     * Compared through the supplier's own equals, so whether two such params match depends on the
     * supplier's class.
     */
    private final FilesetTraversalParams.LinkSupplier additionalLinks;

    private KnownLinksTraversalParams(
        Label owner,
        PathFragment destPath,
        ImmutableSortedSet<String> excludedFiles,
        FilesetTraversalParams.LinkSupplier additionalLinks) {
      super(owner, destPath, excludedFiles);
      this.additionalLinks = additionalLinks;
    }

    public static KnownLinksTraversalParams create(
        Label owner,
        PathFragment destPath,
        ImmutableSortedSet<String> excludedFiles,
        FilesetTraversalParams.LinkSupplier additionalLinks) {
      return new KnownLinksTraversalParams(owner, destPath, excludedFiles, additionalLinks);
    }

    public FilesetTraversalParams.LinkSupplier additionalLinks() {
      return additionalLinks;
    }

    @Override
    Object source() {
      return additionalLinks;
    }
  }

  /** Takes the output of another fileset. */
  public static final class NestedTraversalParams extends ParamsBase {
    /**
     * Compared through the artifact's equals, which decides whether two nested params with the
     * same owner, path and exclusions match.
     */
    private final Artifact nestedArtifact;

    private NestedTraversalParams(
        Label owner,
        PathFragment destPath,
        ImmutableSortedSet<String> excludedFiles,
        Artifact nestedArtifact) {
      super(owner, destPath, excludedFiles);
      this.nestedArtifact = nestedArtifact;
    }

    public static NestedTraversalParams create(
        Label owner,
        PathFragment destPath,
        ImmutableSortedSet<String> excludedFiles,
        Artifact nestedArtifact) {
      return new NestedTraversalParams(owner, destPath, excludedFiles, nestedArtifact);
    }

    public Artifact getNestedArtifact() {
      return nestedArtifact;
    }

    @Override
    Object source() {
      return nestedArtifact;
    }
  }
}
