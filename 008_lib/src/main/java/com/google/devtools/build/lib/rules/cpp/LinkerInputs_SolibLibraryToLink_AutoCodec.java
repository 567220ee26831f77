/*
 * Converts a LinkerInputs.SolibLibraryToLink to and from a protobuf coded stream. The constructor
 * resolves offsets for three fields by name. serialize reads the symlink artifact and library
 * artifact through them and hands both to the context, then writes the identifier as a presence
 * flag plus an ASCII-optimized string. deserialize reads the values back in that order and builds
 * the result with the three-argument constructor, so the two methods must stay in step.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class LinkerInputs_SolibLibraryToLink_AutoCodec
    implements ObjectCodec<LinkerInputs.SolibLibraryToLink> {
  /**
   * Each offset is resolved once by field name; if any field is missing, construction fails with
   * IllegalStateException wrapping NoSuchFieldException.
   */
  private final long solibSymlinkArtifact_offset;
  private final long libraryArtifact_offset;
  private final long libraryIdentifier_offset;

  LinkerInputs_SolibLibraryToLink_AutoCodec() {
    try {
      solibSymlinkArtifact_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  LinkerInputs.SolibLibraryToLink.class.getDeclaredField("solibSymlinkArtifact"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      libraryArtifact_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  LinkerInputs.SolibLibraryToLink.class.getDeclaredField("libraryArtifact"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      libraryIdentifier_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  LinkerInputs.SolibLibraryToLink.class.getDeclaredField("libraryIdentifier"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, LinkerInputs.SolibLibraryToLink input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.Artifact solibSymlinkArtifact =
        (com.google.devtools.build.lib.actions.Artifact)
            UnsafeProvider.getInstance().getObject(input, solibSymlinkArtifact_offset);
    // The two artifacts have the same type, so only their position tells them apart: the symlink
    // artifact is always written before the library artifact.
    context.serialize(solibSymlinkArtifact, codedOut);
    com.google.devtools.build.lib.actions.Artifact libraryArtifact =
        (com.google.devtools.build.lib.actions.Artifact)
            UnsafeProvider.getInstance().getObject(input, libraryArtifact_offset);
    context.serialize(libraryArtifact, codedOut);
    java.lang.String libraryIdentifier =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, libraryIdentifier_offset);
    // Null writes only false and comes back as null; otherwise true is followed by the string
    // codec's bytes.
    if (libraryIdentifier != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, libraryIdentifier, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public LinkerInputs.SolibLibraryToLink deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads the symlink artifact first, matching serialize; swapping these two reads would
    // silently swap the artifacts.
    com.google.devtools.build.lib.actions.Artifact solibSymlinkArtifact =
        (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    com.google.devtools.build.lib.actions.Artifact libraryArtifact =
        (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    java.lang.String libraryIdentifier = null;
    // No string bytes follow when the flag is false, and libraryIdentifier stays null.
    if (codedIn.readBool()) {
      libraryIdentifier = (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    return new LinkerInputs.SolibLibraryToLink(
        solibSymlinkArtifact, libraryArtifact, libraryIdentifier);
  }

  /**
   * Reports the class whose instances this codec reads and writes.
   */
  @Override
  public Class<LinkerInputs.SolibLibraryToLink> getEncodedClass() {
    return LinkerInputs.SolibLibraryToLink.class;
  }
}
