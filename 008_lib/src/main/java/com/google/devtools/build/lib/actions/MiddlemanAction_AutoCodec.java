/*
 * Converts a MiddlemanAction to and from a coded stream by reading five private fields straight
 * from the object and rebuilding the action with its constructor. The constructor looks up each
 * field's memory offset once: three fields declared on AbstractAction and two on MiddlemanAction.
 * serialize then reads the values at those offsets instead of calling getters. Values are written
 * in the order owner, inputs, outputs, description, middleman type, and deserialize consumes them
 * in that same order. The two methods share no state beyond the offsets.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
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
import java.util.List;

/** AutoCodec for {@link com.google.devtools.build.lib.actions.MiddlemanAction}. */
 class MiddlemanAction_AutoCodec implements ObjectCodec<MiddlemanAction> {
  /**
   * Offsets into the action object, set once by the constructor and read by every serialize call.
   */
  private final long owner_offset;
  private final long inputs_offset;
  private final long outputs_offset;
  private final long description_offset;
  private final long middlemanType_offset;
  MiddlemanAction_AutoCodec() {
    // If a field is renamed or removed, getDeclaredField throws, and this surfaces as
    // IllegalStateException when the codec is built rather than during a later write.
    try {
      owner_offset = UnsafeProvider.getInstance().objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      inputs_offset = UnsafeProvider.getInstance().objectFieldOffset(AbstractAction.class.getDeclaredField("inputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      outputs_offset = UnsafeProvider.getInstance().objectFieldOffset(AbstractAction.class.getDeclaredField("outputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      description_offset = UnsafeProvider.getInstance().objectFieldOffset(MiddlemanAction.class.getDeclaredField("description"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      middlemanType_offset = UnsafeProvider.getInstance().objectFieldOffset(MiddlemanAction.class.getDeclaredField("middlemanType"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, MiddlemanAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ActionOwner unsafe_owner = (ActionOwner) UnsafeProvider.getInstance().getObject(input, owner_offset);
    context.serialize(unsafe_owner, codedOut);
    // Inputs are encoded as a true presence flag, then a second flag that tells a NestedSet apart
    // from a plain iterable. A NestedSet goes through NestedSetCodec; anything else is written as
    // a count followed by each artifact.
    Iterable<Artifact> unsafe_inputs = (Iterable<Artifact>) UnsafeProvider.getInstance().getObject(input, inputs_offset);
    if (unsafe_inputs != null) {
      codedOut.writeBoolNoTag(true);
      if (unsafe_inputs instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
        nestedSetCodec.serialize(context, (NestedSet<Artifact>) unsafe_inputs, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        codedOut.writeInt32NoTag(Iterables.size(unsafe_inputs));
        for (Artifact input_ : unsafe_inputs) {
          context.serialize(input_, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Outputs are written as a presence flag, a count and each artifact in the set's iteration
    // order.
    ImmutableSet<Artifact> unsafe_outputs = (ImmutableSet<Artifact>) UnsafeProvider.getInstance().getObject(input, outputs_offset);
    if (unsafe_outputs != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_outputs));
      for (Artifact elt_ : unsafe_outputs) {
        context.serialize(elt_, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String unsafe_description = (String) UnsafeProvider.getInstance().getObject(input, description_offset);
    if (unsafe_description != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, (String) unsafe_description, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The enum is stored by ordinal, so the writer and reader must share the same constant order
    // for the value to round-trip.
    ActionAnalysisMetadata.MiddlemanType unsafe_middlemanType = (ActionAnalysisMetadata.MiddlemanType) UnsafeProvider.getInstance().getObject(input, middlemanType_offset);
    if (unsafe_middlemanType != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_middlemanType.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public MiddlemanAction deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ActionOwner owner_ = (ActionOwner) context.deserialize(codedIn);
    Iterable<Artifact> inputs_ = null;
    if (codedIn.readBool()) {
      // The second flag selects which of the two input encodings follows, matching the choice made
      // in serialize.
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
        inputs_ = nestedSetCodec.deserialize(context, codedIn);
      } else {
        ImmutableList.Builder<Artifact> inputs_Builder = new ImmutableList.Builder<>();
        int inputs_Count = codedIn.readInt32();
        // Artifacts go into an ImmutableList builder until the first null arrives; the items so
        // far are then copied into an ArrayList that also accepts nulls. For example, a, null, b
        // puts a in the builder, copies it to [a] on the null, then appends null and b, giving an
        // unmodifiable [a, null, b].
        List<Artifact> inputs_MutableCollection = null;
        for (int inputs_I = 0; inputs_I < inputs_Count; ++inputs_I) {
          Artifact input_ = null;
          input_ = (Artifact) context.deserialize(codedIn);
          if (input_ == null && inputs_MutableCollection == null) {
            inputs_MutableCollection = new ArrayList<>(inputs_Builder.build());
          }
          if (inputs_MutableCollection == null) {
            inputs_Builder.add(input_);
          } else {
            inputs_MutableCollection.add(input_);
          }
        }
        inputs_ = inputs_MutableCollection == null ? inputs_Builder.build() : Collections.unmodifiableList(inputs_MutableCollection);
      }
    }
    ImmutableSet<Artifact> outputs_ = null;
    if (codedIn.readBool()) {
      // Rebuilding into an ImmutableSet keeps first-seen order and drops repeated artifacts.
      ImmutableSet.Builder<Artifact> outputs_Builder = new ImmutableSet.Builder<>();
      int outputs_Count = codedIn.readInt32();
      for (int outputs_I = 0; outputs_I < outputs_Count; ++outputs_I) {
        Artifact elt_ = null;
        elt_ = (Artifact) context.deserialize(codedIn);
        outputs_Builder.add(elt_);
      }
      outputs_ = outputs_Builder.build();
    }
    String description_ = null;
    if (codedIn.readBool()) {
      description_ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    ActionAnalysisMetadata.MiddlemanType middlemanType_ = null;
    if (codedIn.readBool()) {
      // Indexes the enum's constants by the stored ordinal; a number outside the constant range
      // throws ArrayIndexOutOfBoundsException.
      middlemanType_ = ActionAnalysisMetadata.MiddlemanType.values()[codedIn.readInt32()];
    }
    // The constructor receives the five decoded values, with null wherever a presence flag was
    // false.
    return new MiddlemanAction(owner_, inputs_, outputs_, description_, middlemanType_);
  }

  @Override
  public Class<MiddlemanAction> getEncodedClass() {
    return MiddlemanAction.class;
  }
}
