/*
 * Converts CcLinkParams to and from a tagless protobuf stream, reading its six private fields
 * through memory offsets resolved in the constructor. Five nested-set fields are each written as a
 * presence flag followed, when set, by a NestedSetCodec payload; extraLinkTimeLibraries goes
 * through the shared context with no flag of its own. deserialize reads the values in exactly the
 * order serialize writes them (linkOpts, linkstamps, libraries, executionDynamicLibraries,
 * extraLinkTimeLibraries, nonCodeInputs) and passes them to the CcLinkParams constructor in that
 * same order.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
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

class CcLinkParams_AutoCodec implements ObjectCodec<CcLinkParams> {
  /**
   * Each offset locates one private field of CcLinkParams so serialize can read it with getObject;
   * the six offsets are fixed for the life of the codec.
   */
  private final long linkOpts_offset;
  private final long linkstamps_offset;
  private final long libraries_offset;
  private final long executionDynamicLibraries_offset;
  private final long extraLinkTimeLibraries_offset;
  private final long nonCodeInputs_offset;

  /**
   * Each field is resolved in its own try so a NoSuchFieldException surfaces as an
   * IllegalStateException when the codec is built, before any serialization runs.
   */
  CcLinkParams_AutoCodec() {
    try {
      this.linkOpts_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CcLinkParams.class.getDeclaredField("linkOpts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.linkstamps_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CcLinkParams.class.getDeclaredField("linkstamps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.libraries_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CcLinkParams.class.getDeclaredField("libraries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.executionDynamicLibraries_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CcLinkParams.class.getDeclaredField("executionDynamicLibraries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.extraLinkTimeLibraries_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CcLinkParams.class.getDeclaredField("extraLinkTimeLibraries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.nonCodeInputs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CcLinkParams.class.getDeclaredField("nonCodeInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, CcLinkParams input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    NestedSet<CcLinkParams.LinkOptions> linkOpts =
      (NestedSet<CcLinkParams.LinkOptions>)  UnsafeProvider.getInstance().getObject(input, linkOpts_offset);

    // A null field is written as a single false flag and read back as null; otherwise true is
    // followed by the nested set's payload.
    if (linkOpts != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<CcLinkParams.LinkOptions>  nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context,  linkOpts, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<CcLinkParams.Linkstamp> linkstamps =
      (NestedSet<CcLinkParams.Linkstamp>)  UnsafeProvider.getInstance().getObject(input, linkstamps_offset);

    if (linkstamps != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<CcLinkParams.Linkstamp>  nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context,  linkstamps, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<LinkerInputs.LibraryToLink> libraries =
      (NestedSet<LinkerInputs.LibraryToLink>)  UnsafeProvider.getInstance().getObject(input, libraries_offset);

    if (libraries != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<LinkerInputs.LibraryToLink>  nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context,  libraries, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> executionDynamicLibraries =
      (NestedSet<Artifact>)  UnsafeProvider.getInstance().getObject(input, executionDynamicLibraries_offset);

    if (executionDynamicLibraries != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact>  nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context,  executionDynamicLibraries, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Unlike the other fields, this one has no presence flag written here; it goes straight to the
    // context's serializer, and deserialize reads it back with context.deserialize at the same
    // point in the sequence.
    ExtraLinkTimeLibraries extraLinkTimeLibraries =
      (ExtraLinkTimeLibraries)  UnsafeProvider.getInstance().getObject(input, extraLinkTimeLibraries_offset);
    context.serialize(extraLinkTimeLibraries, codedOut);
    NestedSet<Artifact> nonCodeInputs =
      (NestedSet<Artifact>)  UnsafeProvider.getInstance().getObject(input, nonCodeInputs_offset);

    // nonCodeInputs comes last on the wire; moving any block here without moving its counterpart
    // in deserialize would make every later read consume the wrong bytes.
    if (nonCodeInputs != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact>  nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context,  nonCodeInputs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public CcLinkParams deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Every field starts as null and stays null when its presence flag reads false, matching the
    // false written for a null field in serialize.
    NestedSet<CcLinkParams.LinkOptions> linkOpts = null;
    if (codedIn.readBool()) {
      NestedSetCodec<CcLinkParams.LinkOptions>  nestedSetCodec = new NestedSetCodec<>();
      linkOpts = nestedSetCodec.deserialize(context,  codedIn);
    }
    NestedSet<CcLinkParams.Linkstamp> linkstamps = null;
    if (codedIn.readBool()) {
      NestedSetCodec<CcLinkParams.Linkstamp>  nestedSetCodec = new NestedSetCodec<>();
      linkstamps = nestedSetCodec.deserialize(context,  codedIn);
    }
    NestedSet<LinkerInputs.LibraryToLink> libraries = null;
    if (codedIn.readBool()) {
      NestedSetCodec<LinkerInputs.LibraryToLink>  nestedSetCodec = new NestedSetCodec<>();
      libraries = nestedSetCodec.deserialize(context,  codedIn);
    }
    NestedSet<Artifact> executionDynamicLibraries = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact>  nestedSetCodec = new NestedSetCodec<>();
      executionDynamicLibraries = nestedSetCodec.deserialize(context,  codedIn);
    }
    // Read between executionDynamicLibraries and nonCodeInputs, mirroring where serialize wrote
    // it.
    ExtraLinkTimeLibraries extraLinkTimeLibraries = (ExtraLinkTimeLibraries) context.deserialize(codedIn);
    NestedSet<Artifact> nonCodeInputs = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact>  nestedSetCodec = new NestedSetCodec<>();
      nonCodeInputs = nestedSetCodec.deserialize(context,  codedIn);
    }
    // Argument order must match the constructor's parameter order; executionDynamicLibraries and
    // nonCodeInputs share the type NestedSet<Artifact>, so swapping them would still type-check.
    return new CcLinkParams(linkOpts, linkstamps, libraries, executionDynamicLibraries, extraLinkTimeLibraries, nonCodeInputs);
  }

  @Override
  public Class<CcLinkParams> getEncodedClass() {
    return CcLinkParams.class;
  }
}
