package com.google.devtools.build.lib.skyframe.serialization;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/**
 * Writes the arrays that codecs hold: the length plus one (zero is left for null), then the
 * elements.
 */
public interface ArrayProcessor {
  /** Processes {@code byte[]}. */
  ArrayProcessor BYTE_ARRAY_PROCESSOR =
      new ArrayProcessor() {
        @Override
        public void serializeArrayData(CodedOutputStream codedOut, Object array)
            throws IOException {
          byte[] bytes = (byte[]) array;
          codedOut.writeInt32NoTag(bytes.length + 1);
          codedOut.writeRawBytes(bytes);
        }

        @Override
        public Object deserializeArrayData(CodedInputStream codedIn, int length)
            throws IOException {
          return codedIn.readRawBytes(length);
        }
      };

  /** Writes the length plus one, then the elements of {@code array}. */
  void serializeArrayData(CodedOutputStream codedOut, Object array) throws IOException;

  /** Reads {@code length} elements, after the length was read. */
  Object deserializeArrayData(CodedInputStream codedIn, int length) throws IOException;

  /** Writes the length plus one, then each element through the context. */
  static void serializeObjectArray(
      SerializationContext context, CodedOutputStream codedOut, Object array)
      throws SerializationException, IOException {
    Object[] elements = (Object[]) array;
    codedOut.writeInt32NoTag(elements.length + 1);
    for (Object element : elements) {
      context.serialize(element, codedOut);
    }
  }

  /** Reads {@code length} elements into {@code array}, after the length was read. */
  static void deserializeObjectArray(
      AsyncDeserializationContext context, CodedInputStream codedIn, Object array, int length)
      throws SerializationException, IOException {
    Object[] elements = (Object[]) array;
    for (int i = 0; i < length; i++) {
      int index = i;
      context.deserialize(codedIn, elements, (target, value) -> target[index] = value);
    }
  }
}
