/*
 * Encodes a CcSkyframeFdoSupportValue as its one Path field and restores it by passing the decoded
 * Path to the constructor. The field's offset is looked up once, when the codec is built, and is
 * reused for every write.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.Path;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcSkyframeFdoSupportValue_AutoCodec implements ObjectCodec<CcSkyframeFdoSupportValue> {
  private final long fdoZipPath_offset;

  /**
   * Fails with IllegalStateException if fdoZipPath is missing or renamed, so the codec cannot be
   * created until this string matches again.
   */
  CcSkyframeFdoSupportValue_AutoCodec() {
    try {
      fdoZipPath_offset =
        UnsafeProvider.getInstance()
          .objectFieldOffset(
            CcSkyframeFdoSupportValue.class.getDeclaredField("fdoZipPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, CcSkyframeFdoSupportValue input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Reads the private field by raw offset and casts it to Path without a check, so a change to
    // the field's type surfaces only at run time.
    Path autoCodecfdoZipPath =
      (Path)
        UnsafeProvider.getInstance().getObject(input, fdoZipPath_offset);
    context.serialize(autoCodecfdoZipPath, codedOut);
  }

  @Override
  public CcSkyframeFdoSupportValue deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Path autoCodecfdoZipPath = (Path) context.deserialize(codedIn);
    // Only the path is written, so the rebuilt value carries nothing else that the original held.
    return new CcSkyframeFdoSupportValue(autoCodecfdoZipPath);
  }

  @Override
  public Class<CcSkyframeFdoSupportValue> getEncodedClass() {
    return CcSkyframeFdoSupportValue.class;
  }
}
