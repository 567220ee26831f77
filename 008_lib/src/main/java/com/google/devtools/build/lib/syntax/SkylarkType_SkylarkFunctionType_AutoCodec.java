/*
 * Encodes and decodes SkylarkFunctionType by reading its private name and returnType fields
 * directly through memory offsets found once at construction, then rebuilding the object through
 * its two-argument constructor. The stream layout is a presence flag, the name string when the
 * flag is true, and then the return type, which is handed to the serialization context.
 * deserialize has to read these in exactly the order serialize writes them, or every later value
 * in the stream is misread.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.syntax.SkylarkType.SkylarkFunctionType;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class SkylarkType_SkylarkFunctionType_AutoCodec implements ObjectCodec<SkylarkFunctionType> {

  /**
   * Field offsets are looked up once per codec instance, so each serialize call can read the
   * private fields without a reflective lookup.
   */
  private final long name_offset;
  private final long returnType_offset;

  SkylarkType_SkylarkFunctionType_AutoCodec() {
    try {
      name_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SkylarkFunctionType.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      // A missing field means SkylarkFunctionType no longer has the layout this codec reads, so
      // construction fails at once instead of at the first serialize.
      throw new IllegalStateException(e);
    }
    try {
      returnType_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SkylarkFunctionType.class.getDeclaredField("returnType"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, SkylarkFunctionType input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String name = (String) UnsafeProvider.getInstance().getObject(input, name_offset);
    // The name may be null, so a boolean comes before it; a null name writes only false, and no
    // string bytes follow.
    if (name != null) {
      codedOut.writeBoolNoTag(true);
      {
        StringCodecs.asciiOptimized().serialize(context, name, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    SkylarkType returnType =
        (SkylarkType) UnsafeProvider.getInstance().getObject(input, returnType_offset);
    {
      // returnType gets no flag of its own; whatever value it holds, null included, is passed to
      // the context as it is.
      context.serialize(returnType, codedOut);
    }
  }

  @Override
  public SkylarkFunctionType deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String name = null;
    // This mirrors the flag from serialize: false leaves name null and goes straight on to the
    // return type.
    if (codedIn.readBool()) {
      name = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    SkylarkType returnType = (SkylarkType) context.deserialize(codedIn);
    return new SkylarkFunctionType(name, returnType);
  }

  @Override
  public Class<SkylarkFunctionType> getEncodedClass() {
    return SkylarkFunctionType.class;
  }
}
