/*
 * Encodes a ConstraintCollection as its parent collection followed by its constraint map, both
 * read through accessor methods, and rebuilds it through ConstraintCollection.create. Because the
 * parent is itself a ConstraintCollection, a chain of parents is written as nested values through
 * the context.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ConstraintCollection_AutoCodec implements ObjectCodec<ConstraintCollection> {
  @Override
  public void serialize(
      SerializationContext context, ConstraintCollection input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(input.parent(), codedOut);
    context.serialize(input.constraints(), codedOut);
  }

  @Override
  public ConstraintCollection deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ConstraintCollection parent =
        (com.google.devtools.build.lib.analysis.platform.ConstraintCollection)
            context.deserialize(codedIn);
    // This is an unchecked cast. Only ImmutableMap is verified at runtime, not the
    // ConstraintSettingInfo keys or the ConstraintValueInfo values.
    ImmutableMap<ConstraintSettingInfo, ConstraintValueInfo> constraints =
        (com.google.common.collect.ImmutableMap<
                com.google.devtools.build.lib.analysis.platform.ConstraintSettingInfo,
                com.google.devtools.build.lib.analysis.platform.ConstraintValueInfo>)
            context.deserialize(codedIn);
    // create can reject the decoded data with DuplicateConstraintException. That exception is
    // checked, so it is wrapped in a SerializationException to fit this method's throws clause,
    // and the original is kept as the cause.
    try {
      return ConstraintCollection.create(parent, constraints);
    } catch (ConstraintCollection.DuplicateConstraintException e) {
      throw new SerializationException(
          "com.google.devtools.build.lib.analysis.platform.ConstraintCollection instantiator threw an exception",
          e);
    }
  }

  @Override
  public Class<ConstraintCollection> getEncodedClass() {
    return ConstraintCollection.class;
  }
}
