/*
 * Serializes a Flag by reading its one private chunks list through a memory offset and writing a
 * presence flag, a count, and then each chunk via the serialization context. Deserialize reads the
 * same sequence back and passes the rebuilt list to Flag's constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Flag;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.StringChunk;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcToolchainFeatures_Flag_AutoCodec implements ObjectCodec<CcToolchainFeatures.Flag> {
  private final long chunksOffset;

  /**
   * Resolves the chunks field offset by name once; if Flag no longer has that field, construction
   * fails with IllegalStateException.
   */
  CcToolchainFeatures_Flag_AutoCodec() {
    try {
      chunksOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Flag.class.getDeclaredField("chunks"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, Flag input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    @SuppressWarnings("unchecked")
    ImmutableList<StringChunk> chunks =
        (ImmutableList<StringChunk>) UnsafeProvider.getInstance().getObject(input, chunksOffset);
    // Example: two chunks write true, 2, and then each chunk's encoding from whatever codec the
    // context picks for it; a null list writes only false.
    if (chunks != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(chunks));
      // There is no per-chunk presence flag, so the reader must not expect one.
      for (StringChunk chunksValue : chunks) {
        context.serialize(chunksValue, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public Flag deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<StringChunk> chunks = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<StringChunk> chunksBuilder = new ImmutableList.Builder<>();
      int chunksLength = codedIn.readInt32();
      // Reads exactly the count that was written, taking each chunk through the context and
      // keeping list order.
      for (int chunksIndex = 0; chunksIndex < chunksLength; chunksIndex++) {
        StringChunk chunksElement = (StringChunk) context.deserialize(codedIn);
        chunksBuilder.add(chunksElement);
      }
      chunks = chunksBuilder.build();
    }
    return new Flag(
        chunks);
  }

  @Override
  public Class<Flag> getEncodedClass() {
    return Flag.class;
  }
}
