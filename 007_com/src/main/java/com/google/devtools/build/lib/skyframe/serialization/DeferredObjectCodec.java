package com.google.devtools.build.lib.skyframe.serialization;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * A codec that reads its fields into a {@link DeferredValue}, whose {@link DeferredValue#call}
 * builds the value once the fields are set.
 */
public abstract class DeferredObjectCodec<T> implements ObjectCodec<T> {
  /** Builds the value from the fields read. */
  public interface DeferredValue<T> {
    T call();
  }

  public abstract DeferredValue<? extends T> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException;

  @Override
  public final T deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    return deserializeDeferred(context, codedIn).call();
  }
}
