package com.google.devtools.build.lib.actions;

import java.util.Arrays;
import javax.annotation.Nullable;

/** The metadata of an artifact's file: its digest and size, and where its bytes are. */
public abstract class FileArtifactValue {
  @Nullable
  public abstract byte[] getDigest();

  public abstract long getSize();

  /** Whether the bytes are held remotely rather than on the local disk. */
  public boolean isRemote() {
    return false;
  }

  /** A small file whose bytes are held in the value. */
  public static final class InlineFileArtifactValue extends FileArtifactValue {
    private final byte[] data;
    private final byte[] digest;

    InlineFileArtifactValue(byte[] data, byte[] digest) {
      this.data = data;
      this.digest = digest;
    }

    @Override
    public byte[] getDigest() {
      return digest;
    }

    @Override
    public long getSize() {
      return data.length;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof InlineFileArtifactValue that
          && Arrays.equals(data, that.data)
          && Arrays.equals(digest, that.digest);
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(digest);
    }
  }
}
