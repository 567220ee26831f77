/*
 * Converts a LinkerInputs.CompoundLibraryToLink to and from a protobuf coded stream, reading its
 * seven fields through Unsafe offsets resolved once in the constructor. serialize writes the
 * fields in a fixed order, and deserialize reads them in that order and passes them to the
 * constructor. Artifacts and the two maps go through the context. The enum and string are
 * flag-prefixed inline values. objectFiles uses a two-flag layout that keeps a NestedSet as a
 * NestedSet and turns any other Iterable into a counted element list. mustKeepDebug is a primitive
 * written last as a plain bool.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class LinkerInputs_CompoundLibraryToLink_AutoCodec
    implements ObjectCodec<LinkerInputs.CompoundLibraryToLink> {
  /**
   * Field offsets looked up by name in the constructor; a missing field fails construction with
   * IllegalStateException.
   */
  private final long libraryArtifact_offset;
  private final long category_offset;
  private final long libraryIdentifier_offset;
  private final long objectFiles_offset;
  private final long ltoBitcodeFiles_offset;
  private final long sharedNonLtoBackends_offset;
  private final long mustKeepDebug_offset;

  LinkerInputs_CompoundLibraryToLink_AutoCodec() {
    try {
      libraryArtifact_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("libraryArtifact"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      category_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("category"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      libraryIdentifier_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("libraryIdentifier"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      objectFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("objectFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ltoBitcodeFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("ltoBitcodeFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sharedNonLtoBackends_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("sharedNonLtoBackends"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      mustKeepDebug_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("mustKeepDebug"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      LinkerInputs.CompoundLibraryToLink input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Stream order is libraryArtifact, category, libraryIdentifier, objectFiles, ltoBitcodeFiles,
    // sharedNonLtoBackends, mustKeepDebug; deserialize depends on this exact sequence.
    com.google.devtools.build.lib.actions.Artifact libraryArtifact =
        (com.google.devtools.build.lib.actions.Artifact)
            UnsafeProvider.getInstance().getObject(input, libraryArtifact_offset);
    context.serialize(libraryArtifact, codedOut);
    com.google.devtools.build.lib.rules.cpp.ArtifactCategory category =
        (com.google.devtools.build.lib.rules.cpp.ArtifactCategory)
            UnsafeProvider.getInstance().getObject(input, category_offset);
    // Presence flag plus ordinal, so an ordinal of 2 is written as true then varint 2, and null as
    // a lone false; reordering ArtifactCategory constants changes what stored bytes mean.
    if (category != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(category.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    java.lang.String libraryIdentifier =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, libraryIdentifier_offset);
    // Null writes only false; otherwise true is followed by the ASCII-optimized string encoding.
    if (libraryIdentifier != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, libraryIdentifier, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    java.lang.Iterable<com.google.devtools.build.lib.actions.Artifact> objectFiles =
        (java.lang.Iterable<com.google.devtools.build.lib.actions.Artifact>)
            UnsafeProvider.getInstance().getObject(input, objectFiles_offset);
    // Layout: false alone for null; true, true, then NestedSetCodec bytes for a NestedSet; true,
    // false, a count, then each element for any other Iterable.
    if (objectFiles != null) {
      codedOut.writeBoolNoTag(true);
      if (objectFiles instanceof com.google.devtools.build.lib.collect.nestedset.NestedSet) {
        codedOut.writeBoolNoTag(true);
        // A new NestedSetCodec is built on every call, so the codec holds no state between
        // objects.
        com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>
            nestedSetCodec =
                new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<
                    com.google.devtools.build.lib.actions.Artifact>();
        nestedSetCodec.serialize(
            context,
            (com.google.devtools.build.lib.collect.nestedset.NestedSet) objectFiles,
            codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        // Iterables.size walks the whole iterable and the loop walks it again, so the Iterable
        // must yield the same elements both times or the count will not match the elements
        // written.
        codedOut.writeInt32NoTag(Iterables.size(objectFiles));
        for (com.google.devtools.build.lib.actions.Artifact objectFile : objectFiles) {
          // Elements are encoded through the context one by one and may be null, which deserialize
          // accepts.
          context.serialize(objectFile, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    com.google.common.collect.ImmutableMap<
            com.google.devtools.build.lib.actions.Artifact,
            com.google.devtools.build.lib.actions.Artifact>
        ltoBitcodeFiles =
            (com.google.common.collect.ImmutableMap<
                    com.google.devtools.build.lib.actions.Artifact,
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, ltoBitcodeFiles_offset);
    // Both maps are delegated whole to the context, with no presence flag here.
    context.serialize(ltoBitcodeFiles, codedOut);
    com.google.common.collect.ImmutableMap<
            com.google.devtools.build.lib.actions.Artifact,
            com.google.devtools.build.lib.rules.cpp.LtoBackendArtifacts>
        sharedNonLtoBackends =
            (com.google.common.collect.ImmutableMap<
                    com.google.devtools.build.lib.actions.Artifact,
                    com.google.devtools.build.lib.rules.cpp.LtoBackendArtifacts>)
                UnsafeProvider.getInstance().getObject(input, sharedNonLtoBackends_offset);
    context.serialize(sharedNonLtoBackends, codedOut);
    // Read with getBoolean because the field is a primitive; it is written without a presence flag
    // since it cannot be null.
    boolean mustKeepDebug = UnsafeProvider.getInstance().getBoolean(input, mustKeepDebug_offset);
    codedOut.writeBoolNoTag(mustKeepDebug);
  }

  /**
   * Mirrors serialize in the same order and builds the result through the constructor.
   */
  @Override
  public LinkerInputs.CompoundLibraryToLink deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.Artifact libraryArtifact =
        (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.cpp.ArtifactCategory category = null;
    if (codedIn.readBool()) {
      // The flag decides whether an ordinal follows; an ordinal outside ArtifactCategory.values()
      // throws ArrayIndexOutOfBoundsException.
      category =
          com.google.devtools.build.lib.rules.cpp.ArtifactCategory.values()[codedIn.readInt32()];
    }
    java.lang.String libraryIdentifier = null;
    if (codedIn.readBool()) {
      libraryIdentifier = (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    java.lang.Iterable<com.google.devtools.build.lib.actions.Artifact> objectFiles = null;
    if (codedIn.readBool()) {
      // Second flag chooses between the NestedSet encoding and the counted list, matching the
      // branch taken in serialize.
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>
            nestedSetCodec =
                new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<
                    com.google.devtools.build.lib.actions.Artifact>();
        objectFiles = (java.lang.Iterable<com.google.devtools.build.lib.actions.Artifact>)
            nestedSetCodec.deserialize(context, codedIn);
      } else {
        // The counted branch always yields a List, so an original non-NestedSet Iterable such as a
        // Set comes back as a list in iteration order.
        com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact>
            builder =
                new com.google.common.collect.ImmutableList.Builder<
                    com.google.devtools.build.lib.actions.Artifact>();
        int length = codedIn.readInt32();
        // ImmutableList rejects nulls, so switch to a plain list once a null element shows up.
        java.util.ArrayList<com.google.devtools.build.lib.actions.Artifact> arrayListInCaseNull =
            null;
        for (int i = 0; i < length; i++) {
          com.google.devtools.build.lib.actions.Artifact objectFile =
              (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
          // Example with length 3 and elements A, null, B: A goes into the builder; at null,
          // builder.build() yields [A], which is copied into the ArrayList, and null is appended;
          // B is then appended, giving [A, null, B]. Once the ArrayList exists the builder is no
          // longer used.
          if (objectFile == null && arrayListInCaseNull == null) {
            arrayListInCaseNull =
                new java.util.ArrayList<com.google.devtools.build.lib.actions.Artifact>(builder.build());
          }
          if (arrayListInCaseNull == null) {
            builder.add(objectFile);
          } else {
            arrayListInCaseNull.add(objectFile);
          }
        }
        // The null-free case stays an ImmutableList; otherwise the ArrayList is wrapped read-only
        // so callers cannot change it.
        objectFiles =
            arrayListInCaseNull == null
                ? builder.build()
                : java.util.Collections.unmodifiableList(arrayListInCaseNull);
      }
    }
    com.google.common.collect.ImmutableMap<
            com.google.devtools.build.lib.actions.Artifact,
            com.google.devtools.build.lib.actions.Artifact>
        ltoBitcodeFiles =
            (com.google.common.collect.ImmutableMap<
                    com.google.devtools.build.lib.actions.Artifact,
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    com.google.common.collect.ImmutableMap<
            com.google.devtools.build.lib.actions.Artifact,
            com.google.devtools.build.lib.rules.cpp.LtoBackendArtifacts>
        sharedNonLtoBackends =
            (com.google.common.collect.ImmutableMap<
                    com.google.devtools.build.lib.actions.Artifact,
                    com.google.devtools.build.lib.rules.cpp.LtoBackendArtifacts>)
                context.deserialize(codedIn);
    // Last value in the stream, read as a plain bool with no presence flag.
    boolean mustKeepDebug = codedIn.readBool();
    return new LinkerInputs.CompoundLibraryToLink(
        libraryArtifact,
        category,
        libraryIdentifier,
        objectFiles,
        ltoBitcodeFiles,
        sharedNonLtoBackends,
        mustKeepDebug);
  }

  /**
   * Reports the class whose instances this codec reads and writes.
   */
  @Override
  public Class<LinkerInputs.CompoundLibraryToLink> getEncodedClass() {
    return LinkerInputs.CompoundLibraryToLink.class;
  }
}
