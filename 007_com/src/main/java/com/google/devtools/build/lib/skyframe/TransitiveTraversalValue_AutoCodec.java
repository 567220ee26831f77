/*
 * Serializes a TransitiveTraversalValue as three values, the provider set, the kind string and the
 * error message, and rebuilds it with TransitiveTraversalValue.create. The provider set and error
 * message come from accessors, while kind is read straight from its field at a memory offset found
 * once in the constructor.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.packages.AdvertisedProviderSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class TransitiveTraversalValue_AutoCodec implements ObjectCodec<TransitiveTraversalValue> {
  /**
   * Only kind needs an offset, because it is the one value read without an accessor.
   */
  private final long kind_offset;

  @SuppressWarnings("unchecked")
  TransitiveTraversalValue_AutoCodec() {
    try {
      kind_offset = UnsafeProvider.getInstance().objectFieldOffset(TransitiveTraversalValue.class.getDeclaredField("kind"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, TransitiveTraversalValue input, CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(input.getProviders(), codedOut);
    // The write order of provider set, kind and error message is the order deserialize reads them
    // back. Both strings go through the context rather than writeString, so their encoding is
    // whatever the context uses for String.
    String unsafe_kind = (String) UnsafeProvider.getInstance().getObject(input,kind_offset);
    context.serialize(unsafe_kind, codedOut);
    context.serialize(input.getErrorMessage(), codedOut);
  }

  @Override
  @SuppressWarnings("unchecked")
  public TransitiveTraversalValue deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    AdvertisedProviderSet providers_ = (AdvertisedProviderSet) context.deserialize(codedIn);
    String kind_ = (String) context.deserialize(codedIn);
    String errorMessage_ = (String) context.deserialize(codedIn);
    return TransitiveTraversalValue.create(providers_, kind_, errorMessage_);
  }

  @Override
  public Class<TransitiveTraversalValue> getEncodedClass() {
    return TransitiveTraversalValue.class;
  }

}
