/*
 * Encodes a Path as its path string and its FileSystem, reading both private fields through
 * offsets found in the constructor. The string carries a presence flag and uses the
 * ASCII-optimized string codec. The FileSystem is handed to the context, which picks the codec for
 * it. deserialize reads the two in that order and rebuilds the Path through
 * createAlreadyNormalized.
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

/** {@link ObjectCodec} for {@link Path}. */
class Path_AutoCodec implements ObjectCodec<Path> {
  private final long pathOffset;
  private final long fileSystemOffset;

  Path_AutoCodec() {
    try {
      pathOffset = UnsafeProvider.getInstance().objectFieldOffset(Path.class.getDeclaredField("path"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // A missing field throws IllegalStateException here, before any Path is encoded.
      fileSystemOffset = UnsafeProvider.getInstance().objectFieldOffset(Path.class.getDeclaredField("fileSystem"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, Path input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String path = (String) UnsafeProvider.getInstance().getObject(input, pathOffset);
    if (path != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, path, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    FileSystem fileSystem = (FileSystem) UnsafeProvider.getInstance().getObject(input, fileSystemOffset);
    // The FileSystem has no presence flag of its own here, because the context writes it with
    // whatever codec is registered for its runtime type.
    context.serialize(fileSystem, codedOut);
  }

  @Override
  public Path deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String path = null;
    if (codedIn.readBool()) {
      path = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // The FileSystem must be read after the path string, the order serialize wrote them in.
    FileSystem fileSystem = context.deserialize(codedIn);
    return Path.createAlreadyNormalized(path, fileSystem);
  }

  @Override
  public Class<Path> getEncodedClass() {
    return Path.class;
  }
}
