/*
 * Encodes and decodes CcToolchainFeatures.EnvEntry objects by reading its key and valueChunks
 * fields through memory offsets and rebuilding the entry with its two-argument constructor. Each
 * field is written behind a boolean presence flag. The key follows as an ASCII-optimized string,
 * and the chunk list follows as a count plus one context-encoded element per chunk. deserialize
 * must consume the stream in the same order serialize writes it.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcToolchainFeatures_EnvEntry_AutoCodec
    implements ObjectCodec<CcToolchainFeatures.EnvEntry> {
  CcToolchainFeatures_EnvEntry_AutoCodec() {}

  /**
   * Resolved once in the initializer from the declared field names; a renamed field in EnvEntry
   * makes codec construction fail with IllegalStateException.
   */
  private final long keyOffset;
  private final long valueChunksOffset;

  {
    try {
      keyOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CcToolchainFeatures.EnvEntry.class.getDeclaredField("key"));
    } catch (NoSuchFieldException e) {
      // Should be impossible - the field is a part of the class definition.
      throw new IllegalStateException(e);
    }

    try {
      valueChunksOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CcToolchainFeatures.EnvEntry.class.getDeclaredField("valueChunks"));
    } catch (NoSuchFieldException e) {
      // Should be impossible - the field is a part of the class definition.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcToolchainFeatures.EnvEntry input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // A null key is written as a lone false flag and comes back as null.
    String key = (String) UnsafeProvider.getInstance().getObject(input, keyOffset);
    if (key != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, key, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Example: a list of two chunks is written as true, 2, then each chunk's own encoding with no
    // per-chunk flag. An empty list is written as true, 0, which stays distinct from a null list
    // written as a single false.
    ImmutableList<CcToolchainFeatures.StringChunk> valueChunks =
        (ImmutableList<CcToolchainFeatures.StringChunk>)
            UnsafeProvider.getInstance().getObject(input, valueChunksOffset);
    if (valueChunks != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(valueChunks));
      for (CcToolchainFeatures.StringChunk stringChunk : valueChunks) {
        context.serialize(stringChunk, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public CcToolchainFeatures.EnvEntry deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Decodes the key and then the chunks in that order, matching serialize, so both flags are
    // consumed before the constructor runs.
    String deserKey;
    deserKey = null;
    if (codedIn.readBool()) {
      deserKey =
          StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    ImmutableList<CcToolchainFeatures.StringChunk> deserValueChunks;
    deserValueChunks = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<CcToolchainFeatures.StringChunk> deserValueChunksMutable =
          new ImmutableList.Builder<>();
      // The count read here bounds the loop; the context picks the codec for each StringChunk, and
      // the collected chunks become an ImmutableList.
      int deserValueChunksSize = codedIn.readInt32();
      for (int i = 0; i < deserValueChunksSize; i++) {
        CcToolchainFeatures.StringChunk deserValueChunksElem;
          deserValueChunksElem =
            context.deserialize(codedIn);
        deserValueChunksMutable.add(deserValueChunksElem);
      }
      deserValueChunks = deserValueChunksMutable.build();
    }
    // Either argument is null when its presence flag was false.
    return new CcToolchainFeatures.EnvEntry(
        deserKey, deserValueChunks);
  }

  @Override
  public Class<CcToolchainFeatures.EnvEntry> getEncodedClass() {
    return CcToolchainFeatures.EnvEntry.class;
  }
}
