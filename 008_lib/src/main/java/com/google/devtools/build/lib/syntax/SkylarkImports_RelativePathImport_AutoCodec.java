/*
 * Serializes a SkylarkImports.RelativePathImport as two optional strings, importString and
 * importFile. Their values are pulled from the object through Unsafe offsets computed once per
 * codec. Each string is preceded by a boolean that says whether it is present, and the string
 * itself uses the ASCII-optimized string codec. deserialize consumes flag and string pairs in the
 * same order and builds the object through its two-argument constructor.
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
class SkylarkImports_RelativePathImport_AutoCodec
    implements ObjectCodec<SkylarkImports.RelativePathImport> {

  private final long importString_offset;
  /**
   * importFile is resolved on RelativePathImport, while importString is resolved on
   * SkylarkImportImpl, the class that declares it.
   */
  private final long importFile_offset;

  SkylarkImports_RelativePathImport_AutoCodec() {
    try {
      importString_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  SkylarkImports.SkylarkImportImpl.class.getDeclaredField("importString"));
    } catch (NoSuchFieldException ex) {
      // Throwing here means a codec is only usable once both offsets have been found.
      throw new IllegalStateException(ex);
    }
    try {
      importFile_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  SkylarkImports.RelativePathImport.class.getDeclaredField("importFile"));
    } catch (NoSuchFieldException ex) {
      throw new IllegalStateException(ex);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      SkylarkImports.RelativePathImport input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String field_importString =
        (String) UnsafeProvider.getInstance().getObject(input, importString_offset);
    // Writing a flag before each string lets null survive the round trip. When both fields are
    // null the entire encoding is two false bytes.
    if (field_importString != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, field_importString, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String field_importFile =
        (String) UnsafeProvider.getInstance().getObject(input, importFile_offset);
    // importFile is handled exactly like importString, so the stream never holds a bare string
    // without its flag.
    if (field_importFile != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, field_importFile, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public SkylarkImports.RelativePathImport deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String importString = null;
    if (codedIn.readBool()) {
      importString =
          (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String importFile = null;
    // This second flag is reached only after the first field is fully read. Changing the write
    // order in serialize would require changing this read order too.
    if (codedIn.readBool()) {
      importFile =
          (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    SkylarkImports.RelativePathImport result =
        new SkylarkImports.RelativePathImport(importString, importFile);
    return result;
  }

  @Override
  public Class<SkylarkImports.RelativePathImport> getEncodedClass() {
    return SkylarkImports.RelativePathImport.class;
  }
}
