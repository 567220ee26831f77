/*
 * Encodes a Variables.Sequence by reading its private values list through a field offset and
 * writing a presence flag, the element count, and then each VariableValue through the
 * serialization context. Because the context picks a codec for each element, the list can mix
 * different kinds of VariableValue. Deserialize reads the flag and count, decodes that many
 * elements in order and builds an ImmutableList for the constructor; a false flag yields a null
 * list.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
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

class CcToolchainFeatures_Variables_Sequence_AutoCodec
    implements ObjectCodec<Variables.Sequence> {
  private final long values_offset;

  CcToolchainFeatures_Variables_Sequence_AutoCodec() {
    try {
      values_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables.Sequence
                      .class
                      .getDeclaredField("values"));
    } catch (NoSuchFieldException e) {
      // Construction fails if the values field no longer exists under that name.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, Variables.Sequence input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableList<Variables.VariableValue> values =
        (ImmutableList<Variables.VariableValue>)
            UnsafeProvider.getInstance().getObject(input, values_offset);
    if (values != null) {
      codedOut.writeBoolNoTag(true);
      // The count comes before the elements so the reader knows how many context reads to make;
      // for example, three values write true, 3, then three encoded elements.
      codedOut.writeInt32NoTag(Iterables.size(values));
      for (Variables.VariableValue value : values) {
        context.serialize(value, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public Variables.Sequence deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<Variables.VariableValue> values = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Variables.VariableValue> valuesBuilder1 =
          new ImmutableList.Builder<>();
      int length1 = codedIn.readInt32();
      for (int i1 = 0; i1 < length1; i1++) {
        // Each element comes back as Object and is cast; anything other than a VariableValue at
        // this position throws ClassCastException.
        Variables.VariableValue value_1 = (Variables.VariableValue) context.deserialize(codedIn);
        valuesBuilder1.add(value_1);
      }
      values = valuesBuilder1.build();
    }
    return new Variables.Sequence(values);
  }

  @Override
  public Class<Variables.Sequence> getEncodedClass() {
    return Variables.Sequence.class;
  }
}
