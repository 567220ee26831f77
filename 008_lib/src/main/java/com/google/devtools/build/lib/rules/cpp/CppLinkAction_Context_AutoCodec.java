/*
 * Writes a CppLinkAction.Context to a protobuf CodedOutputStream and rebuilds it from a
 * CodedInputStream, one field at a time. The constructor resolves each Context field name to an
 * offset once. serialize then uses those offsets to read the private fields through
 * UnsafeProvider, so Context needs no getters. Each reference field is written either after its
 * own presence boolean or with no flag through the SerializationContext: collections carry an
 * element count, nested sets go through NestedSetCodec and enums are stored as ordinals.
 * deserialize reads the stream in exactly the order serialize wrote it and passes the values to
 * the Context constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * getEncodedClass reports Context as the one class this codec reads and writes.
 */
class CppLinkAction_Context_AutoCodec implements ObjectCodec<CppLinkAction.Context> {
  /**
   * Offsets of the Context fields with matching names. They are set once in the constructor and
   * only read after that. Offsets belong to the class, not to an object, so one codec instance
   * serves every Context it is given.
   */
  private final long objectFiles_offset;
  private final long nonCodeInputs_offset;
  private final long libraries_offset;
  private final long crosstoolInputs_offset;
  private final long ltoBitcodeFiles_offset;
  private final long runtimeMiddleman_offset;
  private final long runtimeInputs_offset;
  private final long runtimeType_offset;
  private final long linkstamps_offset;
  private final long linkopts_offset;
  private final long linkType_offset;
  private final long linkStaticness_offset;
  /**
   * These last three offsets point at primitive boolean fields, so serialize reads them with
   * getBoolean rather than getObject.
   */
  private final long fake_offset;
  private final long isNativeDeps_offset;
  private final long useTestOnlyFlags_offset;
  /**
   * The write order below is the wire format. Reordering, adding or dropping a block here without
   * the same change in deserialize shifts every later read and corrupts the rest of the record.
   */
  @SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, CppLinkAction.Context input,
      CodedOutputStream codedOut) throws SerializationException, IOException  {
    // Sets are written as a presence flag, an element count, then each element through the
    // context. For example, objectFiles holding two inputs writes true, 2, then the two encodings,
    // while null writes only false. An empty set writes true then 0, so it comes back empty rather
    // than null.
    ImmutableSet<LinkerInput> objectFiles = (ImmutableSet<LinkerInput>) UnsafeProvider.getInstance().getObject(input, objectFiles_offset);
    if (objectFiles != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(objectFiles));
      for (LinkerInput element : objectFiles) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableSet<Artifact> nonCodeInputs = (ImmutableSet<Artifact>) UnsafeProvider.getInstance().getObject(input, nonCodeInputs_offset);
    if (nonCodeInputs != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(nonCodeInputs));
      for (Artifact element : nonCodeInputs) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // A nested set gets its own presence flag, then a fresh NestedSetCodec writes its contents;
    // deserialize reads it back with a NestedSetCodec at the same point.
    NestedSet<LinkerInputs.LibraryToLink> libraries = (NestedSet<LinkerInputs.LibraryToLink>) UnsafeProvider.getInstance().getObject(input, libraries_offset);
    if (libraries != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<LinkerInputs.LibraryToLink> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, libraries, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> crosstoolInputs = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, crosstoolInputs_offset);
    if (crosstoolInputs != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, crosstoolInputs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // These two fields get no presence flag of their own. Whatever context.serialize writes is the
    // whole record for each, and deserialize reads them back with context.deserialize at the same
    // position.
    ImmutableMap<Artifact, Artifact> ltoBitcodeFiles = (ImmutableMap<Artifact, Artifact>) UnsafeProvider.getInstance().getObject(input, ltoBitcodeFiles_offset);
    context.serialize(ltoBitcodeFiles, codedOut);
    Artifact runtimeMiddleman = (Artifact) UnsafeProvider.getInstance().getObject(input, runtimeMiddleman_offset);
    context.serialize(runtimeMiddleman, codedOut);
    NestedSet<Artifact> runtimeInputs = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, runtimeInputs_offset);
    if (runtimeInputs != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, runtimeInputs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Enums are stored as their ordinal after a presence flag; a constant declared fourth writes
    // true then 3. The ordinal maps back to the right constant only while the enum keeps the same
    // constant order when writing and when reading.
    ArtifactCategory runtimeType = (ArtifactCategory) UnsafeProvider.getInstance().getObject(input, runtimeType_offset);
    if (runtimeType != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(runtimeType.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableSet<CcLinkParams.Linkstamp> linkstamps = (ImmutableSet<CcLinkParams.Linkstamp>) UnsafeProvider.getInstance().getObject(input, linkstamps_offset);
    if (linkstamps != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(linkstamps));
      for (CcLinkParams.Linkstamp element : linkstamps) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // linkopts adds a flag for each element on top of the list flag and count. Each string is
    // therefore written either as false alone or as true followed by its
    // StringCodecs.asciiOptimized encoding.
    ImmutableList<String> linkopts = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, linkopts_offset);
    if (linkopts != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(linkopts));
      for (String element : linkopts) {
        if (element != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, element, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Link.LinkTargetType linkType = (Link.LinkTargetType) UnsafeProvider.getInstance().getObject(input, linkType_offset);
    if (linkType != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(linkType.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Link.LinkStaticness linkStaticness = (Link.LinkStaticness) UnsafeProvider.getInstance().getObject(input, linkStaticness_offset);
    if (linkStaticness != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(linkStaticness.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Primitive booleans cannot be null, so they go out as bare booleans with no presence flag, in
    // the order fake, isNativeDeps, useTestOnlyFlags.
    boolean fake = UnsafeProvider.getInstance().getBoolean(input, fake_offset);
    codedOut.writeBoolNoTag(fake);
    boolean isNativeDeps = UnsafeProvider.getInstance().getBoolean(input, isNativeDeps_offset);
    codedOut.writeBoolNoTag(isNativeDeps);
    boolean useTestOnlyFlags = UnsafeProvider.getInstance().getBoolean(input, useTestOnlyFlags_offset);
    codedOut.writeBoolNoTag(useTestOnlyFlags);
  }
  /**
   * Each field is looked up by its exact name with getDeclaredField. If Context has no field of
   * that name, construction fails with an IllegalStateException wrapping the NoSuchFieldException.
   * Renaming a Context field therefore needs the matching string changed here.
   */
  CppLinkAction_Context_AutoCodec() {
    try {
      this.objectFiles_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("objectFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.nonCodeInputs_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("nonCodeInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.libraries_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("libraries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.crosstoolInputs_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("crosstoolInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.ltoBitcodeFiles_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("ltoBitcodeFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.runtimeMiddleman_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("runtimeMiddleman"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.runtimeInputs_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("runtimeInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.runtimeType_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("runtimeType"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.linkstamps_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("linkstamps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.linkopts_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("linkopts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.linkType_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("linkType"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.linkStaticness_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("linkStaticness"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.fake_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("fake"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.isNativeDeps_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("isNativeDeps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.useTestOnlyFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppLinkAction.Context.class
          .getDeclaredField("useTestOnlyFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  /**
   * Every local starts as null, so a false presence flag leaves that field null in the rebuilt
   * Context. The blocks must be read in the same order serialize writes them.
   */
  @SuppressWarnings("unchecked")
  public CppLinkAction.Context deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException  {
    ImmutableSet<LinkerInput> objectFiles = null;
    if (codedIn.readBool()) {
      // Elements are gathered in an ImmutableSet.Builder, which keeps the first-seen order and
      // drops repeated elements.
      ImmutableSet.Builder<LinkerInput> builder = new ImmutableSet.Builder<>();
      // The element count that serialize wrote right after the flag bounds the loop. A count of 0
      // builds an empty set.
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        LinkerInput element = (LinkerInput) context.deserialize(codedIn);
        builder.add(
            element);
      }
      objectFiles = builder.build();
    }
    ImmutableSet<Artifact> nonCodeInputs = null;
    if (codedIn.readBool()) {
      ImmutableSet.Builder<Artifact> builder = new ImmutableSet.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        Artifact element = (Artifact) context.deserialize(codedIn);
        builder.add(
            element);
      }
      nonCodeInputs = builder.build();
    }
    // The flag decides whether NestedSetCodec is invoked at all; when the flag is false, nothing
    // more is read for this field.
    NestedSet<LinkerInputs.LibraryToLink> libraries = null;
    if (codedIn.readBool()) {
      NestedSetCodec<LinkerInputs.LibraryToLink> nestedSetCodec =
          new NestedSetCodec<>();
      libraries = (NestedSet<LinkerInputs.LibraryToLink>) nestedSetCodec.deserialize(context, codedIn);
    }
    NestedSet<Artifact> crosstoolInputs = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec =
          new NestedSetCodec<>();
      crosstoolInputs = (NestedSet<Artifact>) nestedSetCodec.deserialize(context, codedIn);
    }
    // Read without any flag, matching the unflagged writes of ltoBitcodeFiles and runtimeMiddleman
    // in serialize.
    ImmutableMap<Artifact, Artifact> ltoBitcodeFiles = (ImmutableMap<Artifact, Artifact>) context.deserialize(codedIn);
    Artifact runtimeMiddleman = (Artifact) context.deserialize(codedIn);
    NestedSet<Artifact> runtimeInputs = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec =
          new NestedSetCodec<>();
      runtimeInputs = (NestedSet<Artifact>) nestedSetCodec.deserialize(context, codedIn);
    }
    ArtifactCategory runtimeType = null;
    if (codedIn.readBool()) {
      // The ordinal read from the stream indexes values(); a value of 3 selects the fourth
      // declared ArtifactCategory constant.
      runtimeType = (ArtifactCategory) ArtifactCategory.values()[codedIn.readInt32()];
    }
    ImmutableSet<CcLinkParams.Linkstamp> linkstamps = null;
    if (codedIn.readBool()) {
      ImmutableSet.Builder<CcLinkParams.Linkstamp> builder = new ImmutableSet.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        CcLinkParams.Linkstamp element = (CcLinkParams.Linkstamp) context.deserialize(codedIn);
        builder.add(
            element);
      }
      linkstamps = builder.build();
    }
    // The outer flag tells a null list from a present one. The count then drives the loop below,
    // with one flag read for each element.
    ImmutableList<String> linkopts = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        // Each element starts null and is decoded only when its own flag is true, mirroring the
        // flag written for each element in serialize.
        String element = null;
        if (codedIn.readBool()) {
          element = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder.add(element);
      }
      linkopts = builder.build();
    }
    Link.LinkTargetType linkType = null;
    if (codedIn.readBool()) {
      // The same ordinal lookup applies to LinkTargetType and, below, to LinkStaticness; each
      // index is taken from that enum's own values().
      linkType = (Link.LinkTargetType) Link.LinkTargetType.values()[codedIn.readInt32()];
    }
    Link.LinkStaticness linkStaticness = null;
    if (codedIn.readBool()) {
      linkStaticness = (Link.LinkStaticness) Link.LinkStaticness.values()[codedIn.readInt32()];
    }
    // The three trailing booleans are read bare, matching serialize, and must stay last in the
    // order fake, isNativeDeps, useTestOnlyFlags.
    boolean fake = codedIn.readBool();
    boolean isNativeDeps = codedIn.readBool();
    boolean useTestOnlyFlags = codedIn.readBool();
    // The arguments must follow the Context constructor's parameter order. crosstoolInputs and
    // runtimeInputs share the type NestedSet<Artifact>, and the three trailing values are all
    // booleans. A swap among them would still compile but would put values in the wrong fields.
    return new CppLinkAction.Context(
        objectFiles,
        nonCodeInputs,
        libraries,
        crosstoolInputs,
        ltoBitcodeFiles,
        runtimeMiddleman,
        runtimeInputs,
        runtimeType,
        linkstamps,
        linkopts,
        linkType,
        linkStaticness,
        fake,
        isNativeDeps,
        useTestOnlyFlags);
  }
  /**
   * Returns the Context class, the type both serialize and deserialize work on.
   */
  public Class<CppLinkAction.Context> getEncodedClass() {
    return CppLinkAction.Context.class;
  }
}
