/*
 * Encodes an Identifier as its single private name field, read through a cached field offset, and
 * decodes it by passing the name to the Identifier constructor. The name is written as a presence
 * flag, followed by an ASCII-optimized string when the name is present.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.syntax.Identifier}.
 */
@SuppressWarnings("unchecked")
class Identifier_AutoCodec implements ObjectCodec<Identifier> {

  /**
   * Offset of Identifier's private name field, resolved once for each codec instance.
   */
  private final long name_offset;

  /**
   * Construction fails with IllegalStateException if Identifier has no declared field called name.
   */
  Identifier_AutoCodec() {
    try {
      name_offset =
          UnsafeProvider.getInstance().objectFieldOffset(Identifier.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      com.google.devtools.build.lib.skyframe.serialization.SerializationContext context,
      Identifier input,
      com.google.protobuf.CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {

    java.lang.String nameValue =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, name_offset);
    // A null name is encoded as a lone false flag, so serialize never hands null to the string
    // codec.
    if (nameValue == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, nameValue, codedOut);

    }
  }

  @Override
  public Identifier deserialize(
      com.google.devtools.build.lib.skyframe.serialization.DeserializationContext context,
      com.google.protobuf.CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {

    java.lang.String nameValue = null;
    boolean namePresent = false;
    namePresent = codedIn.readBool();
    // The string is read only when the flag is true; otherwise the Identifier is constructed with
    // a null name.
    if (namePresent) {
      nameValue = (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    Identifier obj = new Identifier(nameValue);

    return obj;
  }

  @Override
  public Class<Identifier> getEncodedClass() {
    return Identifier.class;
  }
}
