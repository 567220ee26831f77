package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.vfs.PathFragment;
import java.util.Objects;

/** A symlink in a fileset: its name in the fileset, the artifact it points to, and its metadata. */
public final class FilesetOutputSymlink {
  private final PathFragment name;
  private final Artifact target;
  private final FileArtifactValue metadata;

  FilesetOutputSymlink(PathFragment name, Artifact target, FileArtifactValue metadata) {
    this.name = name;
    this.target = target;
    this.metadata = metadata;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FilesetOutputSymlink that
        && name.equals(that.name)
        && target.equals(that.target)
        && Objects.equals(metadata, that.metadata);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, target);
  }

  @Override
  public String toString() {
    return name + " -> " + target;
  }
}
