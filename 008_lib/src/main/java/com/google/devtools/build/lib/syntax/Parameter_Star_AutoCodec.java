/*
 * Writes and reads a Parameter.Star as a nullable name followed by its type. The field values are
 * read through Unsafe offsets that are resolved once when the codec is built. serialize emits a
 * boolean presence flag, the name when it is present, and then the type through the serialization
 * context. deserialize consumes those items in the same sequence and passes them to the
 * Parameter.Star constructor.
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
class Parameter_Star_AutoCodec implements ObjectCodec<Parameter.Star> {

  /**
   * The offsets are looked up on Parameter, which declares name and type. Looking them up on the
   * subclass would throw NoSuchFieldException.
   */
  private final long name_offset;
  private final long type_offset;

  Parameter_Star_AutoCodec() {
    try {
      name_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Parameter.class.getDeclaredField("name"));
    } catch (NoSuchFieldException ex) {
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
      SerializationContext context, Parameter.Star input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String field_name =
        (String) UnsafeProvider.getInstance().getObject(input, name_offset);
    // The flag lets null round-trip: false alone encodes null, and true is always followed by the
    // string.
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
  public Parameter.Star deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String name = null;
    // Reading the type before this flag would misalign the stream, because serialize wrote the
    // name section first.
    if (codedIn.readBool()) {
      name =
          (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    Object type = context.deserialize(codedIn);
    Parameter.Star result =
        new Parameter.Star(name, type);
    return result;
  }

  @Override
  public Class<Parameter.Star> getEncodedClass() {
    return Parameter.Star.class;
  }
}
