/*
 * Turns a NestedSet into three values written through the serialization context: the order, the
 * direct list and the transitive list. It rebuilds the set from the same three values, read back
 * in that sequence.
 */
package com.google.devtools.build.lib.collect.nestedset;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/**
 * Writes a {@link NestedSet} as its order, direct elements and transitive sets; a transitive set
 * shared by several sets is written once and read back shared.
 */
public final class NestedSetCodec<T> implements ObjectCodec<NestedSet<T>> {
  @SuppressWarnings("unchecked")
  @Override
  public Class<NestedSet<T>> getEncodedClass() {
    // The class literal is raw, so it passes through Class<?> before the generic cast.
    return (Class<NestedSet<T>>) (Class<?>) NestedSet.class;
  }

  @Override
  public void serialize(SerializationContext context, NestedSet<T> obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(obj.getOrder(), codedOut);
    context.serialize(obj.getDirects(), codedOut);
    context.serialize(obj.getTransitives(), codedOut);
  }

  @Override
  public NestedSet<T> deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads must follow the write order in serialize: order, then directs, then transitives.
    Order order = context.deserialize(codedIn);
    ImmutableList<T> directs = context.deserialize(codedIn);
    ImmutableList<NestedSet<T>> transitives = context.deserialize(codedIn);
    // Calls the constructor directly, so the builder's order check and its skipping of empty
    // transitives do not apply to what was read.
    return new NestedSet<>(order, directs, transitives);
  }
}
