/*
 * Converts a HeaderThinning to and from a protobuf coded stream by reading its single private
 * field through a raw memory offset and rebuilding the object with its constructor. The
 * constructor looks up that offset once. serialize writes a presence flag, then a second flag that
 * picks either a NestedSet encoding or a counted element list. deserialize must read those flags
 * in the same order to take the matching branch. A list holding a null element comes back as an
 * unmodifiable ArrayList instead of an ImmutableList.
 */
package com.google.devtools.build.lib.rules.objc;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

// CHECKSTYLE.OFF: LocalVariableName
// CHECKSTYLE.OFF: ImportOrder
// CHECKSTYLE.OFF: RedundantModifier
class HeaderThinning_AutoCodec implements ObjectCodec<HeaderThinning> {
  /**
   * Memory offset of the potentialInputs field; it is fixed for the class, so it is computed once
   * per codec and reused on every serialize call.
   */
  private final long potentialInputsOffset;

  HeaderThinning_AutoCodec() {
    try {
      // If the field is missing, the codec and HeaderThinning no longer agree, so construction
      // fails with IllegalStateException rather than leaving the offset unset.
      potentialInputsOffset = UnsafeProvider.getInstance().objectFieldOffset(HeaderThinning.class.getDeclaredField("potentialInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, HeaderThinning input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The field is read directly by offset, so HeaderThinning needs no getter; the cast to
    // Iterable of Artifact is unchecked.
    Iterable<Artifact> potentialInputs = (Iterable<Artifact>) UnsafeProvider.getInstance().getObject(input, potentialInputsOffset);
    if (potentialInputs != null) {
      codedOut.writeBoolNoTag(true);
      // The second flag records which encoding follows: a NestedSet keeps its own structure
      // through NestedSetCodec instead of being flattened into a list.
      if (potentialInputs instanceof NestedSet<?>) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
        nestedSetCodec.serialize(context, (NestedSet<Artifact>) potentialInputs, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        // Any other iterable is written as an element count followed by each element through the
        // context, so the reader knows how many elements to expect.
        codedOut.writeInt32NoTag(Iterables.size(potentialInputs));
        for (Artifact element : potentialInputs) {
          context.serialize(element, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public HeaderThinning deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Iterable<Artifact> potentialInputs_value = null;
    if (codedIn.readBool()) {
      boolean potentialInputs_is_nestedset = codedIn.readBool();
      // This flag selects the same branch that serialize took, so the two methods must stay in
      // step.
      if (potentialInputs_is_nestedset) {
        NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
        potentialInputs_value = nestedSetCodec.deserialize(context, codedIn);
      } else {
        ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<>();
        int length = codedIn.readInt32();
        ArrayList<Artifact> listWithNulls = null;
        for (int i = 0; i < length; i++) {
          Artifact nextValue = (Artifact) context.deserialize(codedIn);
          // ImmutableList.Builder rejects nulls, so on the first null the elements gathered so far
          // are copied into an ArrayList and all later elements go there; for example, a, null, b
          // gives builder [a], then ArrayList [a, null, b].
          if (nextValue == null && listWithNulls == null) {
            listWithNulls = new ArrayList<>(builder.build());
          }
          if (listWithNulls == null) {
            builder.add(nextValue);
          } else {
            listWithNulls.add(nextValue);
          }
        }
        potentialInputs_value = listWithNulls == null ? builder.build() : Collections.unmodifiableList(listWithNulls);
      }
    }
    // A false presence flag leaves the value null, so the object is rebuilt with null
    // potentialInputs, as it was written.
    return new HeaderThinning(potentialInputs_value);
  }

  @Override
  public Class<HeaderThinning> getEncodedClass() {
    return HeaderThinning.class;
  }
}
