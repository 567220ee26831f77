/*
 * Encodes and decodes a PackageLookupValue.InvalidNamePackageLookupValue, whose only encoded state
 * is its error message. The constructor finds the offset of the private errorMsg field once, and
 * serialize reads the field through it and writes a presence flag plus the string. deserialize
 * reads the flag and the optional string and passes the result to the class's constructor.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PackageLookupValue_InvalidNamePackageLookupValue_AutoCodec
    implements ObjectCodec<PackageLookupValue.InvalidNamePackageLookupValue> {
  private final long errorMsg_offset;
  PackageLookupValue_InvalidNamePackageLookupValue_AutoCodec() {
    try {
      this.errorMsg_offset = UnsafeProvider.getInstance().objectFieldOffset(
          PackageLookupValue.InvalidNamePackageLookupValue.class.getDeclaredField("errorMsg"));
    } catch (NoSuchFieldException e) {
      // Fails fast with IllegalStateException when errorMsg is not a declared field of the class.
      throw new IllegalStateException(e);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void serialize(SerializationContext context,
      PackageLookupValue.InvalidNamePackageLookupValue input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String errorMsg = (String) (String) UnsafeProvider.getInstance().getObject(input,
        this.errorMsg_offset);
    // Example: a message writes true and then the string; a null message writes only false, which
    // deserialize turns back into a null argument.
    if (errorMsg != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, errorMsg, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public PackageLookupValue.InvalidNamePackageLookupValue deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String errorMsg = null;
    if (codedIn.readBool()) {
      errorMsg = (String) (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // The decoded message, possibly null, is passed as the constructor's only argument.
    return new PackageLookupValue.InvalidNamePackageLookupValue(errorMsg);
  }
  @Override
  public Class<PackageLookupValue.InvalidNamePackageLookupValue> getEncodedClass() {
    return PackageLookupValue.InvalidNamePackageLookupValue.class;
  }
}
