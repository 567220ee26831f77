package com.google.devtools.build.lib.skyframe.serialization;

import com.google.common.collect.ImmutableSet;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Writes values of one class to a stream and reads them back. */
public interface ObjectCodec<T> {
  /** The class whose values this codec writes. */
  Class<? extends T> getEncodedClass();

  /** Further classes whose values this codec writes. */
  default ImmutableSet<Class<? extends T>> additionalEncodedClasses() {
    return ImmutableSet.of();
  }

  /** Whether the registry picks this codec up by itself. */
  default boolean autoRegister() {
    return true;
  }

  /** How a value of this codec stands in the stream. */
  default SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  /** Whether a later equal value, or only the same instance, is written as a back-reference. */
  default MemoizationEquality getMemoizationEquality(T obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  void serialize(SerializationContext context, T obj, CodedOutputStream codedOut)
      throws SerializationException, IOException;

  T deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException;

  /** The stream layout of a value. */
  enum SerializationLayout {
    /**
     * The codec's tag, then the codec's own bytes; the finished value is memoized, so a later
     * occurrence is written as a back-reference.
     */
    AUTO_CODEC
  }

  /** The identity by which memoized values are matched. */
  enum MemoizationEquality {
    BY_REFERENCE,
    BY_VALUE
  }
}
