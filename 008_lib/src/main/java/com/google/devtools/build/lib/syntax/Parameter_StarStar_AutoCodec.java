/*
 * Converts a Parameter.StarStar to and from a protobuf byte stream. It reads the name and type
 * fields straight from the object through Unsafe offsets, then rebuilds the object with its
 * two-argument constructor. The constructor resolves both offsets once. serialize writes name as a
 * presence flag followed by an ASCII-optimized string, then hands type to the context. deserialize
 * reads the same items back in the same order.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class Parameter_StarStar_AutoCodec implements ObjectCodec<Parameter.StarStar> {

  /**
   * Both offsets come from Parameter and not from Parameter.StarStar, because getDeclaredField
   * only finds fields declared on the exact class it is called on.
   */
  private final long name_offset;
  private final long type_offset;

  Parameter_StarStar_AutoCodec() {
    try {
      name_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Parameter.class.getDeclaredField("name"));
    } catch (NoSuchFieldException ex) {
      // A missing field becomes an unchecked exception here, so a renamed field stops the codec
      // from being built instead of failing later during serialization.
      throw new IllegalStateException(ex);
    }
    try {
      type_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Parameter.class.getDeclaredField("type"));
    } catch (NoSuchFieldException ex) {
      throw new IllegalStateException(ex);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, Parameter.StarStar input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String field_name =
        (String) UnsafeProvider.getInstance().getObject(input, name_offset);
    // A null name costs one false byte with no string after it. A name such as "kwargs" writes
    // true and then the encoded string.
    if (field_name != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, field_name, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Object field_type =
        UnsafeProvider.getInstance().getObject(input, type_offset);
    context.serialize(field_type, codedOut);
  }

  @Override
  public Parameter.StarStar deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String name = null;
    // This flag must be read before anything else, because serialize wrote it first and the string
    // bytes only follow when it is true.
    if (codedIn.readBool()) {
      name =
          (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    Object type = context.deserialize(codedIn);
    Parameter.StarStar result =
        new Parameter.StarStar(name, type);
    return result;
  }

  @Override
  public Class<Parameter.StarStar> getEncodedClass() {
    return Parameter.StarStar.class;
  }
}
