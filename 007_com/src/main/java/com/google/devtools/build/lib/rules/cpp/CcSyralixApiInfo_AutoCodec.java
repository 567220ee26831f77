/*
 * Writes the one CcInfo held by a CcSyralixApiInfo and rebuilds the object from that decoded
 * value. The field is read through an offset that the constructor resolves once.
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

/**
 * Codec for CcSyralixApiInfo, which wraps a single CcInfo.
 */
class CcSyralixApiInfo_AutoCodec implements ObjectCodec<CcSyralixApiInfo> {
  private final long ccInfo_offset;

  /**
   * If the ccInfo field cannot be found by this exact name, the constructor throws
   * IllegalStateException and the codec cannot be created.
   */
  CcSyralixApiInfo_AutoCodec() {
    try {
      ccInfo_offset =
        UnsafeProvider.getInstance()
          .objectFieldOffset(
            CcSyralixApiInfo.class.getDeclaredField("ccInfo"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, CcSyralixApiInfo input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Reads the private field straight from memory by its offset, without a getter; the cast to
    // CcInfo is unchecked.
    CcInfo autoCodecccInfo =
      (CcInfo)
        UnsafeProvider.getInstance().getObject(input, ccInfo_offset);
    context.serialize(autoCodecccInfo, codedOut);
  }

  @Override
  public CcSyralixApiInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // This single read pairs with the single write in serialize; the decoded CcInfo is passed
    // straight to the constructor.
    CcInfo autoCodecccInfo = (CcInfo) context.deserialize(codedIn);
    return new CcSyralixApiInfo(autoCodecccInfo);
  }

  @Override
  public Class<CcSyralixApiInfo> getEncodedClass() {
    return CcSyralixApiInfo.class;
  }
}
