/*
 * Encodes a SkylarkProvider.SkylarkKey as its extension label followed by its exported name, and
 * rebuilds the key from those two values. The constructor resolves both private field offsets.
 * serialize reads the fields directly, hands the label to the serialization context and writes the
 * name inline behind a presence flag. deserialize mirrors that order exactly and calls the
 * two-argument SkylarkKey constructor.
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

class SkylarkProvider_SkylarkKey_AutoCodec implements ObjectCodec<SkylarkProvider.SkylarkKey> {
  /**
   * Offsets of the extensionLabel and exportedName fields, computed once per codec instance.
   */
  private final long extensionLabel_offset;
  private final long exportedName_offset;

  SkylarkProvider_SkylarkKey_AutoCodec() {
    try {
      this.extensionLabel_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SkylarkProvider.SkylarkKey.class.getDeclaredField("extensionLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.exportedName_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SkylarkProvider.SkylarkKey.class.getDeclaredField("exportedName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, SkylarkProvider.SkylarkKey input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final com.google.devtools.build.lib.cmdline.Label unsafe_extensionLabel =
        (com.google.devtools.build.lib.cmdline.Label)
            UnsafeProvider.getInstance().getObject(input, extensionLabel_offset);
    // The label goes first and its encoding is decided by the context. The deserialize method
    // expects it at the start of the stream.
    context.serialize(unsafe_extensionLabel, codedOut);
    final java.lang.String unsafe_exportedName =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, exportedName_offset);
    // A null name writes a single false. Otherwise true is written, followed by the name in the
    // ASCII-optimized string encoding.
    if (unsafe_exportedName != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, unsafe_exportedName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public SkylarkProvider.SkylarkKey deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The label is read before the name's flag so that the reads line up with what serialize
    // wrote. A false flag leaves exportedName_ null.
    Label extensionLabel_ = Label.class.cast(context.deserialize(codedIn));
    java.lang.String exportedName_ = null;
    if (codedIn.readBool()) {
      exportedName_ =
          (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    return new SkylarkProvider.SkylarkKey(extensionLabel_, exportedName_);
  }

  @Override
  public Class<SkylarkProvider.SkylarkKey> getEncodedClass() {
    return SkylarkProvider.SkylarkKey.class;
  }
}
