/*
 * Converts NoSuchPackageExceptionValue instances to and from a coded protobuf stream, carrying
 * only the error message. The constructor resolves the offset of the errorMessage field once.
 * serialize reads the string through that offset without calling any accessor. deserialize reads
 * one object back and passes it to the class's constructor.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PackageErrorMessageValue_NoSuchPackageExceptionValue_AutoCodec
    implements ObjectCodec<PackageErrorMessageValue.NoSuchPackageExceptionValue> {
  /**
   * Memory offset of errorMessage inside a NoSuchPackageExceptionValue, computed once and shared
   * by every serialize call on this codec.
   */
  private final long errorMessage_offset;

  PackageErrorMessageValue_NoSuchPackageExceptionValue_AutoCodec() {
    try {
      errorMessage_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PackageErrorMessageValue.NoSuchPackageExceptionValue.class
                      .getDeclaredField("errorMessage"));
      return;
    } catch (NoSuchFieldException e) {
      // Because the lookup is by name, renaming errorMessage makes codec construction throw here
      // rather than failing later during serialization.
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context,
      PackageErrorMessageValue.NoSuchPackageExceptionValue input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The message is written through the context, not as a raw protobuf string, so the context
    // decides how the string is encoded.
    String errorMessage = (String) UnsafeProvider.getInstance().getObject(input, errorMessage_offset);
    context.serialize(errorMessage, codedOut);
  }
  @Override
  public PackageErrorMessageValue.NoSuchPackageExceptionValue deserialize(
      DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    String errorMessage = (String) context.deserialize(codedIn);
    // The decoded message goes straight to the constructor, so a decoded value is built the same
    // way as one created in code.
    return new PackageErrorMessageValue.NoSuchPackageExceptionValue(errorMessage);
  }
  @Override
  public Class<PackageErrorMessageValue.NoSuchPackageExceptionValue> getEncodedClass() {
    return PackageErrorMessageValue.NoSuchPackageExceptionValue.class;
  }
}
