/*
 * Encodes a Parameter.Optional as name, type and default value, in that order, and rebuilds it
 * with the three-argument Optional constructor. The name and type offsets come from the parent
 * Parameter class, while defaultValue is declared on Optional itself. The name uses the
 * ASCII-optimized string codec behind a presence flag, and type and default value are arbitrary
 * objects written through the context. Deserialize must read in the same order as serialize
 * writes, since the stream has no field tags.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.syntax.Parameter.Optional;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class Parameter_Optional_AutoCodec implements ObjectCodec<Optional> {
  private final long nameOffset;
  private final long typeOffset;
  /**
   * Offset of the default value field, which Optional declares itself, unlike name and type.
   */
  private final long defaultValueOffset;

  Parameter_Optional_AutoCodec() {
    try {
      nameOffset = UnsafeProvider.getInstance().objectFieldOffset(Parameter.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      typeOffset = UnsafeProvider.getInstance().objectFieldOffset(Parameter.class.getDeclaredField("type"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      defaultValueOffset =
          UnsafeProvider.getInstance().objectFieldOffset(Optional.class.getDeclaredField("defaultValue"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, Optional input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The first two fields use the same layout as in Parameter_Mandatory_AutoCodec, so only the
    // trailing default value differs in the stream.
    Object nameVal = UnsafeProvider.getInstance().getObject(input, nameOffset);
    if (nameVal != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, (String) nameVal, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Object typeVal = UnsafeProvider.getInstance().getObject(input, typeOffset);
    context.serialize(typeVal, codedOut);
    Object defaultValueVal = UnsafeProvider.getInstance().getObject(input, defaultValueOffset);
    // The default value is written after the type. A parameter named x with default 3 writes true,
    // x, the type, then 3 through the context.
    context.serialize(defaultValueVal, codedOut);
  }

  @Override
  public Optional deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String name = null;
    if (codedIn.readBool()) {
      name = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    Object type = context.deserialize(codedIn);
    // Read after type to mirror serialize. Swapping these two calls would put the type into
    // defaultValue and the default into type.
    Object defaultValue = context.deserialize(codedIn);
    return new Optional(name, type, defaultValue);
  }

  @Override
  public Class<Optional> getEncodedClass() {
    return Optional.class;
  }
}
