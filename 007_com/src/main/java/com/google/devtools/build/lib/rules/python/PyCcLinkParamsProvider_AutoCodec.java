/*
 * Converts a PyCcLinkParamsProvider to and from the serialization stream by carrying its single
 * ccInfo field. Serialization reads that private field directly through its memory offset and
 * hands it to the context. Deserialization reads one object back and passes it to the constructor,
 * so the stream holds exactly one nested value per provider.
 */
package com.google.devtools.build.lib.rules.python;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** AutoCodec for {@link com.google.devtools.build.lib.rules.python.PyCcLinkParamsProvider}. */
class PyCcLinkParamsProvider_AutoCodec implements ObjectCodec<PyCcLinkParamsProvider> {
  private final long ccInfo_offset;

  PyCcLinkParamsProvider_AutoCodec() {
    try {
      // The field is looked up by its literal name, so renaming ccInfo in PyCcLinkParamsProvider
      // makes constructing this codec fail.
      ccInfo_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(PyCcLinkParamsProvider.class.getDeclaredField("ccInfo"));
    } catch (NoSuchFieldException e) {
      // Wrapping the reflection failure turns a missing field into an unchecked error when the
      // codec is created rather than when it is first used.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, PyCcLinkParamsProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final com.google.devtools.build.lib.rules.cpp.CcInfo unsafe_ccInfo =
        (com.google.devtools.build.lib.rules.cpp.CcInfo)
            UnsafeProvider.getInstance().getObject(input, ccInfo_offset);
    context.serialize(unsafe_ccInfo, codedOut);
  }

  @Override
  public PyCcLinkParamsProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    final com.google.devtools.build.lib.rules.cpp.CcInfo ccInfo_ =
        (com.google.devtools.build.lib.rules.cpp.CcInfo) context.deserialize(codedIn);
    return new PyCcLinkParamsProvider(ccInfo_);
  }

  @Override
  public Class<PyCcLinkParamsProvider> getEncodedClass() {
    return PyCcLinkParamsProvider.class;
  }
}
