package com.google.devtools.build.lib.skyframe.serialization;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/** Reads a value and hands it to a setter or into a field, once the value is complete. */
public interface AsyncDeserializationContext {
  /** Receives a read value. */
  @FunctionalInterface
  interface FieldSetter<T> {
    void set(T target, Object fieldValue) throws SerializationException;
  }

  /** Reads the next value and passes it to {@code setter} with {@code parent}. */
  <T> void deserialize(CodedInputStream codedIn, T parent, FieldSetter<? super T> setter)
      throws SerializationException, IOException;

  /** Reads the next value into {@code parent}'s object field at {@code offset}. */
  void deserialize(CodedInputStream codedIn, Object parent, long offset)
      throws SerializationException, IOException;
}
