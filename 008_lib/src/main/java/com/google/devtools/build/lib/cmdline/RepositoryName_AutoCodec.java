/*
 * Encodes a RepositoryName as its one name string, read by offset from the private field and
 * written behind a presence flag through the ASCII-optimized string codec. Decoding reads the flag
 * and string back and rebuilds the object through RepositoryName.create. A LabelSyntaxException
 * from create is turned into a SerializationException, so callers only see serialization failures.
 */
package com.google.devtools.build.lib.cmdline;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// Implementation of {@link ObjectCodec} for {@link RepositoryName}.
class RepositoryName_AutoCodec implements ObjectCodec<RepositoryName> {

  /**
   * The offset is resolved once in the constructor, which throws IllegalStateException if the name
   * field cannot be found.
   */
  private final long name_offset;

  RepositoryName_AutoCodec() {
    try {
      name_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(RepositoryName.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, RepositoryName input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String name = (String) UnsafeProvider.getInstance().getObject(input, name_offset);
    // A null name writes only false; otherwise true is followed by the encoded string.
    if (name != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, name, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public RepositoryName deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String name = null;
    // When the flag is false, name stays null and is passed to create as null.
    if (codedIn.readBool()) {
      name = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    try {
      // Decoding goes through create instead of setting the field, so the factory's checks run on
      // every decoded name.
      return RepositoryName.create(name);
    } catch (LabelSyntaxException e) {
      // The original LabelSyntaxException is kept as the cause.
      throw new SerializationException(
          "com.google.devtools.build.lib.cmdline.RepositoryName instantiator threw an exception", e);
    }
  }

  @Override
  public Class<RepositoryName> getEncodedClass() {
    return RepositoryName.class;
  }
}
