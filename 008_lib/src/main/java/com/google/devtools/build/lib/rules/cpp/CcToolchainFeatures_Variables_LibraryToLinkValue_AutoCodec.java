/*
 * Encodes a Variables.LibraryToLinkValue field by field. It reads five private fields through
 * offsets resolved in the constructor and writes them in a fixed order: name, directory,
 * objectFiles, isWholeArchive, type. Deserialize reads them back in that same order and passes
 * them to the five-argument constructor, so adding, removing or reordering a field means changing
 * both methods together. The nullable string, list and enum each carry a leading presence flag,
 * the directory artifact is handed to the serialization context, and the boolean is written bare.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcToolchainFeatures_Variables_LibraryToLinkValue_AutoCodec
    implements ObjectCodec<Variables.LibraryToLinkValue> {
  /**
   * Offsets of the private fields of LibraryToLinkValue; each is looked up by field name once per
   * codec instance and then used for direct reads in serialize.
   */
  private final long name_offset;
  private final long directory_offset;
  private final long objectFiles_offset;
  private final long isWholeArchive_offset;
  private final long type_offset;

  CcToolchainFeatures_Variables_LibraryToLinkValue_AutoCodec() {
    try {
      name_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables
                      .LibraryToLinkValue.class
                      .getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      // A renamed or removed field makes construction fail with IllegalStateException; the same
      // holds for the four lookups below.
      throw new IllegalStateException(e);
    }
    try {
      directory_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables
                      .LibraryToLinkValue.class
                      .getDeclaredField("directory"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      objectFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables
                      .LibraryToLinkValue.class
                      .getDeclaredField("objectFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      isWholeArchive_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables
                      .LibraryToLinkValue.class
                      .getDeclaredField("isWholeArchive"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      type_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables
                      .LibraryToLinkValue.class
                      .getDeclaredField("type"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, Variables.LibraryToLinkValue input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String name = (String) UnsafeProvider.getInstance().getObject(input, name_offset);
    // The name is written as a true flag followed by the string, or as a single false when it is
    // null.
    if (name != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, name, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Artifact directory = (Artifact) UnsafeProvider.getInstance().getObject(input, directory_offset);
    // The artifact goes through the context, which chooses its codec; no presence flag is written
    // here, so how a null directory is encoded is left to the context.
    context.serialize(directory, codedOut);
    ImmutableList<String> objectFiles =
        (ImmutableList<String>)
            UnsafeProvider.getInstance().getObject(input, objectFiles_offset);
    if (objectFiles != null) {
      codedOut.writeBoolNoTag(true);
      // For example, objectFiles [a.o, b.o] writes true, 2, then true and a.o, then true and b.o.
      codedOut.writeInt32NoTag(Iterables.size(objectFiles));
      for (String string : objectFiles) {
        if (string != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, string, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    boolean isWholeArchive =
        (boolean) UnsafeProvider.getInstance().getBoolean(input, isWholeArchive_offset);
    // A primitive cannot be null, so the value itself is written with no presence flag.
    codedOut.writeBoolNoTag(isWholeArchive);
    Variables.LibraryToLinkValue.Type type =
        (Variables.LibraryToLinkValue.Type)
            UnsafeProvider.getInstance().getObject(input, type_offset);
    if (type != null) {
      codedOut.writeBoolNoTag(true);
      // The enum is stored as its ordinal, so the reader must have the same constants in the same
      // order; an ordinal of 1 is decoded as values()[1].
      codedOut.writeInt32NoTag(type.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public Variables.LibraryToLinkValue deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String name = null;
    // Reads mirror the writes one for one; taking any step out of order would misread every later
    // value in the stream.
    if (codedIn.readBool()) {
      name = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // The context decodes the artifact at the same point in the stream where serialize handed it
    // over.
    Artifact directory = (Artifact) context.deserialize(codedIn);
    ImmutableList<String> objectFiles = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> objectFilesBuilder1 = new ImmutableList.Builder<>();
      int length1 = codedIn.readInt32();
      for (int i1 = 0; i1 < length1; i1++) {
        String value_1 = null;
        if (codedIn.readBool()) {
          value_1 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        objectFilesBuilder1.add(value_1);
      }
      objectFiles = objectFilesBuilder1.build();
    }
    // Read without a presence flag, matching the bare write in serialize.
    boolean isWholeArchive = codedIn.readBool();
    Variables.LibraryToLinkValue.Type type = null;
    if (codedIn.readBool()) {
      // An index outside the enum's range throws ArrayIndexOutOfBoundsException here instead of
      // producing a value.
      type = Variables.LibraryToLinkValue.Type.values()[codedIn.readInt32()];
    }
    // The constructor receives the decoded values in the same order the fields were written.
    return new Variables.LibraryToLinkValue(
        name, directory, objectFiles, isWholeArchive, type);
  }

  @Override
  public Class<Variables.LibraryToLinkValue> getEncodedClass() {
    return Variables.LibraryToLinkValue.class;
  }
}
