package com.google.devtools.build.lib.skyframe.serialization;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/** A codec whose read values are replaced by their interned instance. */
public abstract class InterningObjectCodec<T> extends DeferredObjectCodec<T> {
  /** The canonical instance equal to {@code obj}. */
  public abstract T intern(T obj);

  /** Reads a value that is not yet interned. */
  public abstract T deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException;

  @Override
  public MemoizationEquality getMemoizationEquality(T obj) {
    return MemoizationEquality.BY_VALUE;
  }

  @Override
  public final DeferredValue<T> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    T value = deserializeInterned(context, codedIn);
    return () -> intern(value);
  }
}
