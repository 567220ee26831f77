/*
 * Encodes and decodes Union by reading its private types list through a field offset and writing a
 * presence flag, an element count and then each element through the serialization context.
 * Decoding reads the flag and count, rebuilds an ImmutableList in the same order and passes it to
 * the Union constructor.
 */
package com.google.devtools.build.lib.syntax;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.syntax.SkylarkType.Union;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class SkylarkType_Union_AutoCodec implements ObjectCodec<Union> {

  /**
   * This offset is used to read the private types list from each Union being encoded.
   */
  private final long types_offset;

  SkylarkType_Union_AutoCodec() {
    try {
      types_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Union.class.getDeclaredField("types"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, Union input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableList<SkylarkType> types =
        (ImmutableList)
            UnsafeProvider.getInstance()
                .getObject(input, types_offset);
    // A null list writes only false, with no count, so it can be told apart from an empty list,
    // which writes true and then 0.
    if (types != null) {
      codedOut.writeBoolNoTag(true);
      // For example, a union of two types writes true, then 2, then the two elements, each encoded
      // in turn by the context.
      codedOut.writeInt32NoTag(Iterables.size(types));
      for (SkylarkType type : types) {
        context.serialize(type, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public Union deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList.Builder<SkylarkType> types_builder = ImmutableList.builder();
    ImmutableList<SkylarkType> types = null;
    if (codedIn.readBool()) {
      // The count tells the loop how many elements follow, because the elements themselves carry
      // no end marker.
      int types_bound = codedIn.readInt32();
      for (int i = 0; i < types_bound; i++) {
        SkylarkType type = (SkylarkType) context.deserialize(codedIn);
        types_builder.add(type);
      }
      types = types_builder.build();
    }

    // When the flag was false, the builder stays unused and types stays null, so the Union is
    // built with a null list, just as it was encoded.
    return new Union(types);
  }

  @Override
  public Class<Union> getEncodedClass() {
    return Union.class;
  }
}
