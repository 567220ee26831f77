/*
 * Encodes a CcLinkParamsInfoCollection as its one stored iterable of CcLinkParamsStore values and
 * rebuilds it through the constructor that takes that iterable. The field offset is fetched once
 * when the codec is built. Serialize reads the private field directly at that offset, and
 * deserialize reads one value from the stream and casts it back.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcLinkParamsStore_CcLinkParamsInfoCollection_AutoCodec implements ObjectCodec<CcLinkParamsStore.CcLinkParamsInfoCollection> {
  private final long ccLinkParamStores_offset;
  /**
   * A missing ccLinkParamStores field surfaces as an IllegalStateException when the codec is
   * constructed.
   */
  CcLinkParamsStore_CcLinkParamsInfoCollection_AutoCodec() {
    try {
      ccLinkParamStores_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CcLinkParamsStore.CcLinkParamsInfoCollection.class.getDeclaredField("ccLinkParamStores"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(SerializationContext context, CcLinkParamsStore.CcLinkParamsInfoCollection input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Iterable<CcLinkParamsStore> unsafe_ccLinkParamStores =
        (Iterable<CcLinkParamsStore>) UnsafeProvider.getInstance().getObject(input, ccLinkParamStores_offset);
    // The field is typed only as Iterable, so the context encodes it according to the runtime
    // class of the stored collection.
    context.serialize(unsafe_ccLinkParamStores, codedOut);
  }
  @Override
  public CcLinkParamsStore.CcLinkParamsInfoCollection deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Iterable<CcLinkParamsStore> ccLinkParamStores_;
    // The unchecked cast relies on the next value in the stream being the iterable written by
    // serialize.
    ccLinkParamStores_ = (Iterable<CcLinkParamsStore>) context.deserialize(codedIn);
    return new CcLinkParamsStore.CcLinkParamsInfoCollection(ccLinkParamStores_);
  }
  @Override
  public Class<CcLinkParamsStore.CcLinkParamsInfoCollection> getEncodedClass() {
    return CcLinkParamsStore.CcLinkParamsInfoCollection.class;
  }
}
