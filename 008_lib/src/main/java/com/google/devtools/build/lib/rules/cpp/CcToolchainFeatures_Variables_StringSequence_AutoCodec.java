/*
 * Encodes a Variables.StringSequence whose private values field may be either a NestedSet or
 * another Iterable of strings. After a presence flag, serialize writes a second flag that chooses
 * the form: a NestedSet goes through NestedSetCodec, and anything else is written as a count plus
 * flagged strings. Deserialize follows the same flags and rebuilds either a NestedSet or a list,
 * so the decoded object keeps the nested form when it had one.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

class CcToolchainFeatures_Variables_StringSequence_AutoCodec
    implements ObjectCodec<Variables.StringSequence> {
  /**
   * Offset of the values field, resolved by name in the constructor and read directly in
   * serialize.
   */
  private final long values_offset;

  CcToolchainFeatures_Variables_StringSequence_AutoCodec() {
    try {
      values_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables
                      .StringSequence.class
                      .getDeclaredField("values"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      Variables.StringSequence input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Iterable<String> values = (Iterable<String>) UnsafeProvider.getInstance()
        .getObject(input, values_offset);
    if (values != null) {
      codedOut.writeBoolNoTag(true);
      // Testing for NestedSet first keeps its structure in the stream instead of flattening it
      // into one list.
      if (values instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        // A fresh NestedSetCodec is made for each call, and the reader creates one the same way.
        NestedSetCodec<String> valuesCodec2 = new NestedSetCodec<>();
        valuesCodec2.serialize(context, (NestedSet<String>) values, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        // Iterables.size gives the count that the reader uses to bound its loop, followed by one
        // flagged entry per element.
        codedOut.writeInt32NoTag(Iterables.size(values));
        for (String string : values) {
          if (string != null) {
            codedOut.writeBoolNoTag(true);
            StringCodecs.asciiOptimized().serialize(context, string, codedOut);
          } else {
            codedOut.writeBoolNoTag(false);
          }
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public Variables.StringSequence deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Iterable<String> values = null;
    if (codedIn.readBool()) {
      // This second flag decides between the NestedSet form and the counted list form written by
      // serialize.
      boolean values_isNestedSet_1 = codedIn.readBool();
      if (values_isNestedSet_1) {
        NestedSetCodec<String> valuesCodec2 = new NestedSetCodec<>();
        values = (Iterable<String>) valuesCodec2.deserialize(context, codedIn);
      } else {
        ImmutableList.Builder<String> valuesBuilder1 = new ImmutableList.Builder<>();
        int length1 = codedIn.readInt32();
        // ImmutableList rejects null elements, so this list is created only once a null string
        // appears.
        ArrayList<String> valuesArrayInCaseNull_0 = null;
        for (int i1 = 0; i1 < length1; i1++) {
          String value_1 = null;
          if (codedIn.readBool()) {
            value_1 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
          }
          if (value_1 == null && valuesArrayInCaseNull_0 == null) {
            // On the first null, the elements gathered so far are copied over. For [x, null, y],
            // the builder holds x, the copy gets x, and then null and y are added to the
            // ArrayList.
            valuesArrayInCaseNull_0 = new ArrayList<>(valuesBuilder1.build());
          }
          if (valuesArrayInCaseNull_0 == null) {
            valuesBuilder1.add(value_1);
          } else {
            valuesArrayInCaseNull_0.add(value_1);
          }
        }
        // With no nulls the result is an ImmutableList; with any null it is an unmodifiable view
        // over the ArrayList, so the concrete list type differs between the two cases.
        values =
            valuesArrayInCaseNull_0 == null
                ? valuesBuilder1.build()
                : Collections.unmodifiableList(valuesArrayInCaseNull_0);
      }
    }
    return new Variables.StringSequence(values);
  }

  @Override
  public Class<Variables.StringSequence> getEncodedClass() {
    return Variables.StringSequence.class;
  }
}
