/*
 * Writes one value into a fresh ByteString and reads one back, each with a new context so memo
 * indices start from zero per call.
 */
package com.google.devtools.build.lib.skyframe.serialization;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import javax.annotation.Nullable;

/** Turns values into bytes and back through a registry. */
public final class ObjectCodecs {
  private final ObjectCodecRegistry registry;

  public ObjectCodecs(ObjectCodecRegistry registry) {
    this.registry = registry;
  }

  public ObjectCodecRegistry getCodecRegistry() {
    return registry;
  }

  /** The bytes of {@code subject}. */
  public ByteString serialize(@Nullable Object subject) throws SerializationException {
    ByteString.Output bytes = ByteString.newOutput();
    CodedOutputStream codedOut = CodedOutputStream.newInstance(bytes);
    try {
      new SerializationContext(registry).serialize(subject, codedOut);
      // CodedOutputStream buffers, so without this flush the returned bytes could be short.
      codedOut.flush();
    } catch (IOException e) {
      throw new SerializationException("Can't write " + subject, e);
    }
    return bytes.toByteString();
  }

  /** The value that {@code data} holds; a {@link SerializationException} where they hold none. */
  @Nullable
  public Object deserialize(ByteString data) throws SerializationException {
    CodedInputStream codedIn = data.newCodedInput();
    try {
      Object value = new DeserializationContext(registry).deserialize(codedIn);
      // The bytes must hold exactly one value; trailing data is treated as corruption, not
      // ignored.
      if (!codedIn.isAtEnd()) {
        throw new SerializationException("Bytes left after the value");
      }
      return value;
    } catch (IOException | RuntimeException e) {
      throw new SerializationException("Corrupt stream", e);
    }
  }
}
