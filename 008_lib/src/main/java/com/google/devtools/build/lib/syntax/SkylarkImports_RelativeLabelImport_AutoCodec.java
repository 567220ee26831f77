/*
 * Encodes a SkylarkImports.RelativeLabelImport as two nullable strings, importString and
 * importTarget, and never calls the serialization context for object fields. Each string is
 * written as its own boolean presence flag followed by the ASCII-optimized encoding when it is
 * non-null. The values are fetched through Unsafe offsets resolved in the constructor. deserialize
 * reads flag, string, flag, string in the same order before calling the two-argument constructor.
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
class SkylarkImports_RelativeLabelImport_AutoCodec
    implements ObjectCodec<SkylarkImports.RelativeLabelImport> {

  /**
   * importString belongs to SkylarkImports.SkylarkImportImpl and importTarget to
   * RelativeLabelImport. Each offset is resolved against its declaring class.
   */
  private final long importString_offset;
  private final long importTarget_offset;

  SkylarkImports_RelativeLabelImport_AutoCodec() {
    try {
      importString_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  SkylarkImports.SkylarkImportImpl.class.getDeclaredField("importString"));
    } catch (NoSuchFieldException ex) {
      // A missing field turns into IllegalStateException, so construction fails instead of
      // producing a codec with an unset offset.
      throw new IllegalStateException(ex);
    }
    try {
      importTarget_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  SkylarkImports.RelativeLabelImport.class.getDeclaredField("importTarget"));
    } catch (NoSuchFieldException ex) {
      throw new IllegalStateException(ex);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      SkylarkImports.RelativeLabelImport input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String field_importString =
        (String) UnsafeProvider.getInstance().getObject(input, importString_offset);
    // Each field gets an independent flag. For importString "a" and a null importTarget, the
    // stream is true, the encoded "a", and then false: three items.
    if (field_importString != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, field_importString, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String field_importTarget =
        (String) UnsafeProvider.getInstance().getObject(input, importTarget_offset);
    // The second flag follows directly after the first string, or after the first false flag, so a
    // reader must have fully consumed the first field before reaching it.
    if (field_importTarget != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, field_importTarget, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public SkylarkImports.RelativeLabelImport deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String importString = null;
    if (codedIn.readBool()) {
      importString =
          (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // Both locals start as null, so a false flag leaves the field null when it is passed to the
    // constructor.
    String importTarget = null;
    if (codedIn.readBool()) {
      importTarget =
          (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    SkylarkImports.RelativeLabelImport result =
        new SkylarkImports.RelativeLabelImport(importString, importTarget);
    return result;
  }

  @Override
  public Class<SkylarkImports.RelativeLabelImport> getEncodedClass() {
    return SkylarkImports.RelativeLabelImport.class;
  }
}
