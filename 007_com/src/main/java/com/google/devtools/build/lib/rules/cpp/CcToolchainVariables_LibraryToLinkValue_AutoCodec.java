/*
 * Serializes LibraryToLinkValue as four items in a fixed order: name, objectFiles, isWholeArchive
 * and type. The constructor resolves each field's offset once. Serialize reads the fields directly
 * from the object through those offsets, hands the reference fields to the SerializationContext
 * and writes the boolean as a raw value. Deserialize reads the same four items in the same order
 * and passes them to the four-argument constructor, so the order in both methods and the
 * constructor's parameter order must stay in step.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.LibraryToLinkValue;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class CcToolchainVariables_LibraryToLinkValue_AutoCodec implements ObjectCodec<LibraryToLinkValue> {
  /**
   * Offsets of the four fields that serialize reads; each is looked up by field name, so renaming
   * a field in LibraryToLinkValue makes construction throw.
   */
  private final long name_offset;
  private final long objectFiles_offset;
  private final long isWholeArchive_offset;
  private final long type_offset;

  CcToolchainVariables_LibraryToLinkValue_AutoCodec() {
    try {
      name_offset = UnsafeProvider.unsafe()
          .objectFieldOffset(LibraryToLinkValue.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      objectFiles_offset = UnsafeProvider.unsafe()
          .objectFieldOffset(LibraryToLinkValue.class.getDeclaredField("objectFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      isWholeArchive_offset = UnsafeProvider.unsafe()
          .objectFieldOffset(LibraryToLinkValue.class.getDeclaredField("isWholeArchive"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      type_offset = UnsafeProvider.unsafe()
          .objectFieldOffset(LibraryToLinkValue.class.getDeclaredField("type"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void serialize(SerializationContext context, LibraryToLinkValue input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Reading through the offset reaches the private field without calling any accessor.
    final java.lang.String nameCopy = (java.lang.String)
        UnsafeProvider.unsafe().getObject(input, name_offset);

    // The context picks the codec for each reference field, so the string, the artifact list and
    // the enum are each written in whatever format their own codecs use.
    context.serialize(nameCopy, codedOut);
    final com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact> objectFilesCopy = (com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact>)
        UnsafeProvider.unsafe().getObject(input, objectFiles_offset);

    context.serialize(objectFilesCopy, codedOut);
    final boolean isWholeArchiveCopy = UnsafeProvider.unsafe().getBoolean(input, isWholeArchive_offset);

    // The boolean sits untagged between two context-written fields, and deserialize relies on
    // reading it with readBool at exactly this point.
    codedOut.writeBoolNoTag(isWholeArchiveCopy);
    final com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.LibraryToLinkValue.Type typeCopy = (com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.LibraryToLinkValue.Type)
        UnsafeProvider.unsafe().getObject(input, type_offset);

    context.serialize(typeCopy, codedOut);
  }
  @Override
  @SuppressWarnings({"unchecked"})
  public LibraryToLinkValue deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    final java.lang.String name_value = (java.lang.String)
      context.deserialize(codedIn);

    final com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact> objectFiles_value = (com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact>)
      context.deserialize(codedIn);

    // Must come after objectFiles and before type to match the write order; any mismatch makes
    // every later read decode the wrong bytes.
    final boolean isWholeArchive_value = codedIn.readBool();

    final com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.LibraryToLinkValue.Type type_value = (com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.LibraryToLinkValue.Type)
      context.deserialize(codedIn);

    return new LibraryToLinkValue(name_value, objectFiles_value, isWholeArchive_value, type_value);
  }

  @Override
  public Class<LibraryToLinkValue> getEncodedClass() {
    return LibraryToLinkValue.class;
  }
}
