/*
 * Holds the settings for unpacking one archive as an immutable value: a context string, the
 * archive and destination paths, an optional prefix and a map of file renames. Instances are made
 * only through the nested Builder. Its setters reject null for the paths and context, and build()
 * checks that every required property was set before it calls the private constructor. equals,
 * hashCode and toString all use the same five properties, so two descriptors with equal settings
 * behave alike as map keys and print alike.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.vfs.Path;

import java.util.Map;
import java.util.Optional;

final class AutoValue_DecompressorDescriptor extends DecompressorDescriptor {

  private final String context;

  private final Path archivePath;

  private final Path destinationPath;

  private final Optional<String> prefix;

  private final ImmutableMap<String, String> renameFiles;

  /**
   * The constructor makes no null checks of its own. It relies on the Builder setters and build()
   * having rejected nulls and unset required properties.
   */
  private AutoValue_DecompressorDescriptor(
      String context,
      Path archivePath,
      Path destinationPath,
      Optional<String> prefix,
      ImmutableMap<String, String> renameFiles) {
    this.context = context;
    this.archivePath = archivePath;
    this.destinationPath = destinationPath;
    this.prefix = prefix;
    this.renameFiles = renameFiles;
  }

  @Override
  public String context() {
    return context;
  }

  @Override
  public Path archivePath() {
    return archivePath;
  }

  @Override
  public Path destinationPath() {
    return destinationPath;
  }

  @Override
  public Optional<String> prefix() {
    return prefix;
  }

  @Override
  public ImmutableMap<String, String> renameFiles() {
    return renameFiles;
  }

  @Override
  public String toString() {
    return "DecompressorDescriptor{"
        + "context=" + context + ", "
        + "archivePath=" + archivePath + ", "
        + "destinationPath=" + destinationPath + ", "
        + "prefix=" + prefix + ", "
        + "renameFiles=" + renameFiles
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DecompressorDescriptor) {
      DecompressorDescriptor that = (DecompressorDescriptor) o;
      // The other object is read through its accessors, so any DecompressorDescriptor can be
      // compared. prefix is compared with Optional.equals, so two descriptors with no prefix count
      // as equal.
      return this.context.equals(that.context())
          && this.archivePath.equals(that.archivePath())
          && this.destinationPath.equals(that.destinationPath())
          && this.prefix.equals(that.prefix())
          && this.renameFiles.equals(that.renameFiles());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property in declaration order multiplies by 1000003 and XORs in
    // that property's hash. Overflow wraps silently in int arithmetic. Any property added to
    // equals must also be mixed in here, or equal objects could hash differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= context.hashCode();
    h$ *= 1000003;
    h$ ^= archivePath.hashCode();
    h$ *= 1000003;
    h$ ^= destinationPath.hashCode();
    h$ *= 1000003;
    h$ ^= prefix.hashCode();
    h$ *= 1000003;
    h$ ^= renameFiles.hashCode();
    return h$;
  }

  static final class Builder extends DecompressorDescriptor.Builder {
    private String context;
    private Path archivePath;
    private Path destinationPath;
    /**
     * prefix is the only property given a default. build() never checks it, so a descriptor built
     * without setPrefix has Optional.empty().
     */
    private Optional<String> prefix = Optional.empty();
    private ImmutableMap<String, String> renameFiles;
    Builder() {
    }
    @Override
    public DecompressorDescriptor.Builder setContext(String context) {
      if (context == null) {
        throw new NullPointerException("Null context");
      }
      this.context = context;
      return this;
    }
    @Override
    public DecompressorDescriptor.Builder setArchivePath(Path archivePath) {
      if (archivePath == null) {
        throw new NullPointerException("Null archivePath");
      }
      this.archivePath = archivePath;
      return this;
    }
    @Override
    public DecompressorDescriptor.Builder setDestinationPath(Path destinationPath) {
      if (destinationPath == null) {
        throw new NullPointerException("Null destinationPath");
      }
      this.destinationPath = destinationPath;
      return this;
    }
    @Override
    public DecompressorDescriptor.Builder setPrefix(String prefix) {
      // Optional.of throws NullPointerException on null, so a missing prefix is expressed by not
      // calling this setter.
      this.prefix = Optional.of(prefix);
      return this;
    }
    @Override
    public DecompressorDescriptor.Builder setRenameFiles(Map<String, String> renameFiles) {
      // ImmutableMap.copyOf snapshots the caller's map, so later edits to that map do not reach
      // the descriptor. A null map, key or value throws NullPointerException.
      this.renameFiles = ImmutableMap.copyOf(renameFiles);
      return this;
    }
    @Override
    public DecompressorDescriptor build() {
      // All unset required properties are gathered into one message rather than failing on the
      // first. For example, with context and renameFiles unset the message is "Missing required
      // properties: context renameFiles". An empty rename map still has to be set explicitly.
      if (this.context == null
          || this.archivePath == null
          || this.destinationPath == null
          || this.renameFiles == null) {
        StringBuilder missing = new StringBuilder();
        if (this.context == null) {
          missing.append(" context");
        }
        if (this.archivePath == null) {
          missing.append(" archivePath");
        }
        if (this.destinationPath == null) {
          missing.append(" destinationPath");
        }
        if (this.renameFiles == null) {
          missing.append(" renameFiles");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DecompressorDescriptor(
          this.context,
          this.archivePath,
          this.destinationPath,
          this.prefix,
          this.renameFiles);
    }
  }

}
