/*
 * Handles the stateless EmptyCcLinkParamsStore: nothing is written for it, and reading builds a
 * new instance with the no-argument constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class AbstractCcLinkParamsStore_EmptyCcLinkParamsStore_AutoCodec implements ObjectCodec<AbstractCcLinkParamsStore.EmptyCcLinkParamsStore> {
  AbstractCcLinkParamsStore_EmptyCcLinkParamsStore_AutoCodec() {
  }
  /**
   * Writes zero bytes, because deserialize needs nothing from the stream to rebuild this type.
   */
  @Override
  public void serialize(SerializationContext context, AbstractCcLinkParamsStore.EmptyCcLinkParamsStore input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
  }
  @Override
  public AbstractCcLinkParamsStore.EmptyCcLinkParamsStore deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Consumes no input and returns a fresh object on each call, so a decoded value is never the
    // same instance that was encoded.
    return new AbstractCcLinkParamsStore.EmptyCcLinkParamsStore();
  }
  @Override
  public Class<AbstractCcLinkParamsStore.EmptyCcLinkParamsStore> getEncodedClass() {
    return AbstractCcLinkParamsStore.EmptyCcLinkParamsStore.class;
  }
}
