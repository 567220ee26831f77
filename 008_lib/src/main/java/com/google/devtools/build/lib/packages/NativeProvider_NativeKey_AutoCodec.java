/*
 * Encodes a NativeProvider.NativeKey as its name and its class and rebuilds an equal key from that
 * stream. The constructor finds where the two private fields sit in the object, and serialize
 * reads them straight from the instance instead of through accessors. The name is written inline
 * with a presence flag, while the class goes through the serialization context. deserialize must
 * consume values in exactly the order serialize wrote them.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class NativeProvider_NativeKey_AutoCodec implements ObjectCodec<NativeProvider.NativeKey> {
  /**
   * Memory offsets of NativeKey's name and aClass fields. They are resolved once per codec, so
   * each serialize call reads the fields directly without reflection.
   */
  private final long name_offset;
  private final long aClass_offset;

  NativeProvider_NativeKey_AutoCodec() {
    try {
      this.name_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(NativeProvider.NativeKey.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      // If either field is renamed or removed, the failure surfaces here, when the codec is
      // constructed, instead of at the first serialize call.
      throw new IllegalStateException(e);
    }
    try {
      this.aClass_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(NativeProvider.NativeKey.class.getDeclaredField("aClass"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void serialize(
      SerializationContext context, NativeProvider.NativeKey input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final java.lang.String unsafe_name =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, name_offset);
    // A boolean comes before the name to mark whether it is present. A null name writes only
    // false, and a name such as "cc" writes true followed by the string.
    if (unsafe_name != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, unsafe_name, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    final java.lang.Class unsafe_aClass =
        (java.lang.Class) UnsafeProvider.getInstance().getObject(input, aClass_offset);
    // The class is handed to the context, which chooses how to encode it, so no presence flag is
    // written here.
    context.serialize(unsafe_aClass, codedOut);
  }

  @Override
  public NativeProvider.NativeKey deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    java.lang.String name_ = null;
    if (codedIn.readBool()) {
      name_ =
          (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // This read comes after the optional name because serialize wrote the class second; swapping
    // the two reads would misalign the stream.
    java.lang.Class aClass_ = (java.lang.Class) context.deserialize(codedIn);
    return new NativeProvider.NativeKey(name_, aClass_);
  }

  @Override
  public Class<NativeProvider.NativeKey> getEncodedClass() {
    return NativeProvider.NativeKey.class;
  }
}
