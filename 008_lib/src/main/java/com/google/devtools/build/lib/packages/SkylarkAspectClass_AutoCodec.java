/*
 * Encodes a SkylarkAspectClass from its extension label and exported name, and recreates it
 * through its two-argument constructor. Both private fields are located once in the constructor,
 * then read directly from the instance during serialize. The label is delegated to the
 * serialization context. The name is written inline behind a presence flag. deserialize reads the
 * label first and the name second, matching the write order.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class SkylarkAspectClass_AutoCodec implements ObjectCodec<SkylarkAspectClass> {
  /**
   * Offsets of the extensionLabel and exportedName fields, resolved once so serialize can bypass
   * accessors.
   */
  private final long extensionLabel_offset;
  private final long exportedName_offset;

  SkylarkAspectClass_AutoCodec() {
    try {
      this.extensionLabel_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SkylarkAspectClass.class.getDeclaredField("extensionLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.exportedName_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SkylarkAspectClass.class.getDeclaredField("exportedName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, SkylarkAspectClass input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final com.google.devtools.build.lib.cmdline.Label unsafe_extensionLabel =
        (com.google.devtools.build.lib.cmdline.Label)
            UnsafeProvider.getInstance().getObject(input, extensionLabel_offset);
    // The label is written first and encoded entirely by the context. The deserialize method
    // relies on this position.
    context.serialize(unsafe_extensionLabel, codedOut);
    final java.lang.String unsafe_exportedName =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, exportedName_offset);
    // A null name writes only false. A name such as "my_aspect" writes true and then the string
    // through the ASCII-optimized string codec.
    if (unsafe_exportedName != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, unsafe_exportedName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public SkylarkAspectClass deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The label must be consumed before the name flag, because serialize put it first in the
    // stream.
    Label extensionLabel_ = Label.class.cast(context.deserialize(codedIn));
    java.lang.String exportedName_ = null;
    if (codedIn.readBool()) {
      exportedName_ =
          (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    return new SkylarkAspectClass(extensionLabel_, exportedName_);
  }

  @Override
  public Class<SkylarkAspectClass> getEncodedClass() {
    return SkylarkAspectClass.class;
  }
}
