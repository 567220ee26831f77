/*
 * Converts a ComposingTransition to and from a byte stream by writing its two component
 * transitions one after the other, then rebuilding the object through its two-argument
 * constructor. The constructor looks up the memory offsets of the private fields transition1 and
 * transition2 once. serialize then reads those fields through the offsets instead of through
 * accessors. deserialize must read the values in the same order serialize wrote them, because the
 * stream carries no field names.
 */
package com.google.devtools.build.lib.analysis.config.transitions;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ComposingTransition_AutoCodec implements ObjectCodec<ComposingTransition> {
  /**
   * Each offset is resolved once per codec instance and reused for every object. If either field
   * is renamed in ComposingTransition, building the codec fails, not each serialize call.
   */
  private final long transition1_offset;
  private final long transition2_offset;

  ComposingTransition_AutoCodec() {
    try {
      transition1_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ComposingTransition.class.getDeclaredField("transition1"));
    } catch (NoSuchFieldException e) {
      // Wraps the checked lookup failure so that a missing field surfaces as an unchecked error
      // when the codec is created.
      throw new IllegalStateException(e);
    }
    try {
      transition2_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ComposingTransition.class.getDeclaredField("transition2"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, ComposingTransition input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ConfigurationTransition transition1 =
        (ConfigurationTransition)
            UnsafeProvider.getInstance().getObject(input, transition1_offset);
    // Each nested transition is handed to the context, and its encoding is not done in this class.
    context.serialize(transition1, codedOut);
    ConfigurationTransition transition2 =
        (ConfigurationTransition)
            UnsafeProvider.getInstance().getObject(input, transition2_offset);
    context.serialize(transition2, codedOut);
  }

  @Override
  public ComposingTransition deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The first value read becomes transition1 and the second becomes transition2, matching the
    // write order. Swapping these two reads would silently exchange the two fields in the rebuilt
    // object.
    ConfigurationTransition transition1 =
        (com.google.devtools.build.lib.analysis.config.transitions.ConfigurationTransition)
            context.deserialize(codedIn);
    ConfigurationTransition transition2 =
        (com.google.devtools.build.lib.analysis.config.transitions.ConfigurationTransition)
            context.deserialize(codedIn);
    // Fields are restored through the constructor, not by offset, so any checks the constructor
    // makes run on the decoded values.
    return new ComposingTransition(transition1, transition2);
  }

  @Override
  public Class<ComposingTransition> getEncodedClass() {
    return ComposingTransition.class;
  }
}
