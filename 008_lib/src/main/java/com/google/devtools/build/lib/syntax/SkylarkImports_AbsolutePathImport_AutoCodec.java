/*
 * Serializes a SkylarkImports.AbsolutePathImport as its import string followed by its
 * PathFragment. Both values are read through field offsets computed once in the constructor. A
 * boolean flag marks whether importString is non-null, and only then is it written as an
 * ASCII-optimized string. The path always goes through the serialization context. deserialize
 * mirrors this order and hands both values to the AbsolutePathImport constructor.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class SkylarkImports_AbsolutePathImport_AutoCodec
    implements ObjectCodec<SkylarkImports.AbsolutePathImport> {

  private final long importString_offset;
  /**
   * importPath is looked up on AbsolutePathImport, but importString is looked up on
   * SkylarkImportImpl. getDeclaredField does not search superclasses, so each field must be
   * resolved on the class that declares it.
   */
  private final long importPath_offset;

  SkylarkImports_AbsolutePathImport_AutoCodec() {
    try {
      importString_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  SkylarkImports.SkylarkImportImpl.class.getDeclaredField("importString"));
    } catch (NoSuchFieldException ex) {
      // Wrapping NoSuchFieldException in IllegalStateException makes a missing field fatal when
      // the codec is constructed.
      throw new IllegalStateException(ex);
    }
    try {
      importPath_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  SkylarkImports.AbsolutePathImport.class.getDeclaredField("importPath"));
    } catch (NoSuchFieldException ex) {
      throw new IllegalStateException(ex);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      SkylarkImports.AbsolutePathImport input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String field_importString =
        (String) UnsafeProvider.getInstance().getObject(input, importString_offset);
    // A null importString is written as false alone. A non-null one is written as true plus the
    // string, so the reader can always tell where the path bytes start.
    if (field_importString != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, field_importString, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    PathFragment field_importPath =
        (PathFragment) UnsafeProvider.getInstance().getObject(input, importPath_offset);
    context.serialize(field_importPath, codedOut);
  }

  @Override
  public SkylarkImports.AbsolutePathImport deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String importString = null;
    // Skipping this flag check would make the string decoder consume the flag byte and shift every
    // later read.
    if (codedIn.readBool()) {
      importString =
          (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // The path is read last, as it was written. A non-PathFragment object at this position causes
    // a ClassCastException.
    PathFragment importPath = (PathFragment) context.deserialize(codedIn);
    SkylarkImports.AbsolutePathImport result =
        new SkylarkImports.AbsolutePathImport(importString, importPath);
    return result;
  }

  @Override
  public Class<SkylarkImports.AbsolutePathImport> getEncodedClass() {
    return SkylarkImports.AbsolutePathImport.class;
  }
}
