/*
 * Encodes a PathFragment as its normalized path string plus its drive string length. Both private
 * fields are read through offsets found in the constructor. The string has a presence flag. The
 * int is always written, since a primitive field cannot be null. deserialize reads the values back
 * in order and rebuilds the fragment through PathFragment.createAlreadyNormalized.
 */
package com.google.devtools.build.lib.vfs;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * {@link ObjectCodec} for {@link PathFragment}.
 */
class PathFragment_AutoCodec implements ObjectCodec<PathFragment> {
  private final long normalizedPathOffset;
  /**
   * The offset of an int field, read with getInt rather than getObject.
   */
  private final long driveStrLengthOffset;
  PathFragment_AutoCodec() {
    try {
      normalizedPathOffset = UnsafeProvider.getInstance().objectFieldOffset(PathFragment.class.getDeclaredField("normalizedPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      driveStrLengthOffset = UnsafeProvider.getInstance().objectFieldOffset(PathFragment.class.getDeclaredField("driveStrLength"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context, PathFragment input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String normalizedPath = (String) UnsafeProvider.getInstance().getObject(input, normalizedPathOffset);
    if (normalizedPath != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, normalizedPath, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // getInt reads the primitive directly, so no boxing takes place and no null check is needed.
    int driveStrLength = UnsafeProvider.getInstance().getInt(input, driveStrLengthOffset);
    // It is written with no flag, so deserialize must always read an int after the path string.
    codedOut.writeInt32NoTag(driveStrLength);
  }

  @Override
  public PathFragment deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String normalizedPath = null;
    if (codedIn.readBool()) {
      normalizedPath = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    int driveStrLength = codedIn.readInt32();
    // The already normalized string is passed back with the drive length it was stored with,
    // keeping the two values paired as they were on the original object.
    return PathFragment.createAlreadyNormalized(normalizedPath, driveStrLength);
  }

  @Override
  public Class<PathFragment> getEncodedClass() {
    return PathFragment.class;
  }
}
