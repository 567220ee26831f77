/*
 * Describes one archive extraction: the archive's path, the destination path, a context string, an
 * optional prefix and a map of renames. Each of these is set through the nested Builder.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.vfs.Path;
import java.util.Map;
import java.util.Optional;

/** What to extract from an archive and where to. */
public abstract class DecompressorDescriptor {
  public abstract String context();
  public abstract Path archivePath();
  public abstract Path destinationPath();
  /**
   * The builder's setPrefix takes a plain String, while this getter returns an Optional.
   */
  public abstract Optional<String> prefix();
  public abstract ImmutableMap<String, String> renameFiles();

  public static Builder builder() {
    return new AutoValue_DecompressorDescriptor.Builder();
  }

  /** Builds a {@link DecompressorDescriptor}. */
  public abstract static class Builder {
    public abstract Builder setContext(String context);
    public abstract Builder setArchivePath(Path archivePath);
    public abstract Builder setDestinationPath(Path destinationPath);
    public abstract Builder setPrefix(String prefix);
    /**
     * Accepts any Map, while renameFiles() hands back an ImmutableMap.
     */
    public abstract Builder setRenameFiles(Map<String, String> renameFiles);
    public abstract DecompressorDescriptor build();
  }
}
