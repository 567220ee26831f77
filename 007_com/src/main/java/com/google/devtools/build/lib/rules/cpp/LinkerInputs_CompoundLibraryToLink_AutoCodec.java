/*
 * Converts a LinkerInputs.CompoundLibraryToLink to and from protobuf coded streams. The
 * constructor finds the offsets of eight private fields once; serialize reads them through
 * UnsafeProvider, and deserialize rebuilds the object with its constructor. Six object fields go
 * through the SerializationContext, and the two trailing booleans are written directly as untagged
 * varints. The stream has no tags, so the order written in serialize is the order deserialize must
 * read.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class LinkerInputs_CompoundLibraryToLink_AutoCodec implements ObjectCodec<LinkerInputs.CompoundLibraryToLink> {


  /**
   * Each offset locates one declared field of CompoundLibraryToLink inside an instance, so
   * serialize can read fields that have no accessor here. They depend only on the class and are
   * reused for every call.
   */
  private final long libraryArtifact_offset;
  private final long category_offset;
  private final long libraryIdentifier_offset;
  private final long objectFiles_offset;
  private final long ltoCompilationContext_offset;
  private final long sharedNonLtoBackends_offset;
  private final long mustKeepDebug_offset;
  private final long disableWholeArchive_offset;

  /**
   * Looks up each field by its name as a string. A renamed or removed field makes codec
   * construction throw an IllegalStateException wrapping the NoSuchFieldException.
   */
  LinkerInputs_CompoundLibraryToLink_AutoCodec() {
    try {
      libraryArtifact_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("libraryArtifact"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      category_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("category"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      libraryIdentifier_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("libraryIdentifier"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      objectFiles_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("objectFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ltoCompilationContext_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("ltoCompilationContext"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sharedNonLtoBackends_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("sharedNonLtoBackends"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      mustKeepDebug_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("mustKeepDebug"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      disableWholeArchive_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkerInputs.CompoundLibraryToLink.class.getDeclaredField("disableWholeArchive"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes the six object fields first, then the two booleans. deserialize follows the same
   * sequence, so any change to the order or number of steps must be made in both methods.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, LinkerInputs.CompoundLibraryToLink input, CodedOutputStream codedOut) throws SerializationException, IOException {

    Artifact unsafe_libraryArtifact = (Artifact) UnsafeProvider.getInstance().getObject(
        input, libraryArtifact_offset);
    context.serialize(unsafe_libraryArtifact, codedOut);

    ArtifactCategory unsafe_category = (ArtifactCategory) UnsafeProvider.getInstance().getObject(
        input, category_offset);
    context.serialize(unsafe_category, codedOut);

    String unsafe_libraryIdentifier = (String) UnsafeProvider.getInstance().getObject(
        input, libraryIdentifier_offset);
    context.serialize(unsafe_libraryIdentifier, codedOut);

    // objectFiles is declared only as Iterable, so the context is handed whatever concrete
    // iterable object the field holds and must be able to encode that runtime type.
    Iterable unsafe_objectFiles = (Iterable) UnsafeProvider.getInstance().getObject(
        input, objectFiles_offset);
    context.serialize(unsafe_objectFiles, codedOut);

    LtoCompilationContext unsafe_ltoCompilationContext = (LtoCompilationContext) UnsafeProvider.getInstance().getObject(
        input, ltoCompilationContext_offset);
    context.serialize(unsafe_ltoCompilationContext, codedOut);

    // The map is passed as a raw ImmutableMap, and the context decides how its keys and values are
    // written.
    ImmutableMap unsafe_sharedNonLtoBackends = (ImmutableMap) UnsafeProvider.getInstance().getObject(
        input, sharedNonLtoBackends_offset);
    context.serialize(unsafe_sharedNonLtoBackends, codedOut);

    // Both flags are primitives, read with getBoolean and written as one untagged varint each (0
    // or 1). They do not pass through the context.
    boolean unsafe_mustKeepDebug = UnsafeProvider.getInstance().getBoolean(
        input, mustKeepDebug_offset);
    codedOut.writeBoolNoTag(unsafe_mustKeepDebug);

    boolean unsafe_disableWholeArchive = UnsafeProvider.getInstance().getBoolean(
        input, disableWholeArchive_offset);
    codedOut.writeBoolNoTag(unsafe_disableWholeArchive);
  }

  /**
   * Reads the eight values back in the order serialize wrote them. For example, if the two
   * booleans were swapped in only one method, nothing would fail: mustKeepDebug and
   * disableWholeArchive would simply come back exchanged.
   */
  @Override
  @SuppressWarnings("unchecked")
  public LinkerInputs.CompoundLibraryToLink deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Artifact libraryArtifact_ = (Artifact) context.deserialize(codedIn);
    ArtifactCategory category_ = (ArtifactCategory) context.deserialize(codedIn);
    String libraryIdentifier_ = (String) context.deserialize(codedIn);
    // The raw Iterable cast keeps whatever concrete type the context decoded; it does not convert
    // the value to a list.
    Iterable objectFiles_ = (Iterable) context.deserialize(codedIn);
    LtoCompilationContext ltoCompilationContext_ = (LtoCompilationContext) context.deserialize(codedIn);
    ImmutableMap sharedNonLtoBackends_ = (ImmutableMap) context.deserialize(codedIn);
    // readBool reads the raw varint written by writeBoolNoTag, so these two reads must come right
    // after the sharedNonLtoBackends value.
    boolean mustKeepDebug_ = codedIn.readBool();
    boolean disableWholeArchive_ = codedIn.readBool();
    // The object is rebuilt through its constructor, with arguments in stream order, so the
    // constructor's handling of its arguments applies to the decoded values.
    return new LinkerInputs.CompoundLibraryToLink(libraryArtifact_, category_, libraryIdentifier_, objectFiles_, ltoCompilationContext_, sharedNonLtoBackends_, mustKeepDebug_, disableWholeArchive_);
  }

  /**
   * Names the exact class whose instances this codec encodes and decodes.
   */
  @Override
  public Class<LinkerInputs.CompoundLibraryToLink> getEncodedClass() {
    return LinkerInputs.CompoundLibraryToLink.class;
  }
}
