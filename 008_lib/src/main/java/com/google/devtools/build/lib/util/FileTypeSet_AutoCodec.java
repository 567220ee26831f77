/*
 * Converts a FileTypeSet to and from a coded stream by reading its private fileTypes field
 * directly through a memory offset, which the constructor looks up once. The stream holds a
 * presence flag and then a second flag that picks the layout. A NestedSet is passed whole to
 * NestedSetCodec. Any other Iterable becomes an element count followed by each FileType, encoded
 * through the context. deserialize reads these flags and values in the same order serialize writes
 * them.
 */
package com.google.devtools.build.lib.util;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link ObjectCodec} for {@link FileTypeSet}.
 */
class FileTypeSet_AutoCodec implements ObjectCodec<FileTypeSet> {
  /**
   * Offset of FileTypeSet's fileTypes field, used by serialize to read the field without any
   * accessor on FileTypeSet.
   */
  private final long fileTypesOffset;
  FileTypeSet_AutoCodec() {
    try {
      fileTypesOffset = UnsafeProvider.getInstance().objectFieldOffset(FileTypeSet.class.getDeclaredField("fileTypes"));
    } catch (NoSuchFieldException e) {
      // A missing or renamed field fails here, when the codec is built, rather than on the first
      // object encoded.
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context, FileTypeSet input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Iterable<FileType> fileTypes = (Iterable<FileType>) UnsafeProvider.getInstance().getObject(input, fileTypesOffset);
    if (fileTypes != null) {
      codedOut.writeBoolNoTag(true);
      // The second flag tells deserialize which branch to take, so it must be written before
      // either payload.
      if (fileTypes instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<FileType> nestedSetCodec = new NestedSetCodec<>();
        nestedSetCodec.serialize(context, (NestedSet<FileType>) fileTypes, codedOut);

      } else {
        codedOut.writeBoolNoTag(false);
        // The count goes first so the reader knows how many elements follow; Iterables.size walks
        // the Iterable when it is not a Collection.
        codedOut.writeInt32NoTag(Iterables.size(fileTypes));
        for (FileType fileType : fileTypes) {
          context.serialize(fileType, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public FileTypeSet deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Iterable<FileType> fileTypes = null;
    if (codedIn.readBool()) {
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        NestedSetCodec<FileType> nestedSetCodec = new NestedSetCodec<>();
        fileTypes = nestedSetCodec.deserialize(context, codedIn);
      } else {
         // Guava's ImmutableList.Builder rejects null elements, so a null element makes the code
         // switch to a plain ArrayList for the rest of the loop.
         ImmutableList.Builder<FileType> builder = new ImmutableList.Builder<>();
         int length = codedIn.readInt32();
         List<FileType> listWithNulls = null;
         for (int i = 0; i < length; i++) {
           FileType fileType = context.deserialize(codedIn);
           // The switch happens before the null is added, so it lands in the new list. For
           // example, elements [a, null, b] give builder [a], then listWithNulls [a], then [a,
           // null], then [a, null, b].
           if (fileType == null && listWithNulls == null) {
             listWithNulls = new ArrayList<>(builder.build());
           }
           if (listWithNulls == null) {
             builder.add(fileType);
           } else {
             listWithNulls.add(fileType);
           }
         }
         fileTypes = listWithNulls == null ? builder.build() : Collections.unmodifiableList(listWithNulls);
      }
    }
    // When the first flag was false, fileTypes stays null and is passed to the constructor as is.
    return new FileTypeSet(fileTypes);
  }

  @Override
  public Class<FileTypeSet> getEncodedClass() {
    return FileTypeSet.class;
  }
}
