/*
 * Turns a SkylarkImports.AbsoluteLabelImport into bytes and back. It uses two fields, importString
 * and importLabel, which are read directly through Unsafe offsets. The string is written as a
 * presence flag followed by its ASCII-optimized encoding. The Label is then written through the
 * serialization context. deserialize reads them back in that order and calls the two-argument
 * constructor.
 */
package com.google.devtools.build.lib.syntax;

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

@SuppressWarnings("unchecked")
class SkylarkImports_AbsoluteLabelImport_AutoCodec
    implements ObjectCodec<SkylarkImports.AbsoluteLabelImport> {

  /**
   * importString is resolved on SkylarkImports.SkylarkImportImpl, where it is declared.
   * importLabel is resolved on AbsoluteLabelImport itself, so the offsets come from two different
   * classes.
   */
  private final long importString_offset;
  private final long importLabel_offset;

  SkylarkImports_AbsoluteLabelImport_AutoCodec() {
    try {
      importString_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  SkylarkImports.SkylarkImportImpl.class.getDeclaredField("importString"));
    } catch (NoSuchFieldException ex) {
      // Either failed lookup throws IllegalStateException from the constructor, so a codec
      // instance never exists with an unset offset.
      throw new IllegalStateException(ex);
    }
    try {
      importLabel_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  SkylarkImports.AbsoluteLabelImport.class.getDeclaredField("importLabel"));
    } catch (NoSuchFieldException ex) {
      throw new IllegalStateException(ex);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      SkylarkImports.AbsoluteLabelImport input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String field_importString =
        (String) UnsafeProvider.getInstance().getObject(input, importString_offset);
    // For importString "x" the stream begins with true and then the encoded "x". For null it
    // begins with a single false byte, and the label bytes follow at once.
    if (field_importString != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, field_importString, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Label field_importLabel =
        (Label) UnsafeProvider.getInstance().getObject(input, importLabel_offset);
    context.serialize(field_importLabel, codedOut);
  }

  @Override
  public SkylarkImports.AbsoluteLabelImport deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String importString = null;
    if (codedIn.readBool()) {
      importString =
          (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // The label is decoded only after the optional string, matching the write order. The cast to
    // Label fails with ClassCastException if the stream holds another type there.
    Label importLabel = (Label) context.deserialize(codedIn);
    SkylarkImports.AbsoluteLabelImport result =
        new SkylarkImports.AbsoluteLabelImport(importString, importLabel);
    return result;
  }

  @Override
  public Class<SkylarkImports.AbsoluteLabelImport> getEncodedClass() {
    return SkylarkImports.AbsoluteLabelImport.class;
  }
}
