/*
 * Encodes a Variables.StructureSequence, whose private values field is a list of maps from names
 * to VariableValue. Serialize writes a presence flag, the number of maps, and each map through the
 * serialization context. Deserialize reads the same flag and count, decodes that many maps and
 * builds an ImmutableList for the constructor. The contents of the maps, including nested
 * VariableValue objects, are encoded by whichever codecs the context selects for them.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcToolchainFeatures_Variables_StructureSequence_AutoCodec
    implements ObjectCodec<Variables.StructureSequence> {
  /**
   * Offset of the values field, found by name when the codec is constructed.
   */
  private final long values_offset;

  CcToolchainFeatures_Variables_StructureSequence_AutoCodec() {
    try {
      values_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables
                      .StructureSequence.class
                      .getDeclaredField("values"));
    } catch (NoSuchFieldException e) {
      // Construction fails if the values field is renamed or removed.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      Variables.StructureSequence input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableList<ImmutableMap<String, Variables.VariableValue>> values =
        (ImmutableList<ImmutableMap<String, Variables.VariableValue>>)
            UnsafeProvider.getInstance().getObject(input, values_offset);
    if (values != null) {
      codedOut.writeBoolNoTag(true);
      // For example, two maps write true, 2, then each map in list order, and the reader decodes
      // them back in that order.
      codedOut.writeInt32NoTag(Iterables.size(values));
      for (ImmutableMap<String, Variables.VariableValue> value : values) {
        context.serialize(value, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public Variables.StructureSequence deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<ImmutableMap<String, Variables.VariableValue>> values = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<ImmutableMap<String, Variables.VariableValue>> valuesBuilder1 =
          new ImmutableList.Builder<>();
      int length1 = codedIn.readInt32();
      for (int i1 = 0; i1 < length1; i1++) {
        ImmutableMap<String, Variables.VariableValue> value_1 =
            (ImmutableMap<String, Variables.VariableValue>) context.deserialize(codedIn);
        valuesBuilder1.add(value_1);
      }
      values = valuesBuilder1.build();
    }
    // A false presence flag skips the block above and passes a null list to the constructor.
    return new Variables.StructureSequence(values);
  }

  @Override
  public Class<Variables.StructureSequence> getEncodedClass() {
    return Variables.StructureSequence.class;
  }
}
