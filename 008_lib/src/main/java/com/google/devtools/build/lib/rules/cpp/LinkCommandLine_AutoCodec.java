/*
 * Converts a LinkCommandLine to and from a protobuf byte stream by reading its fifteen fields
 * through memory offsets and rebuilding the object through its constructor. The constructor
 * resolves every field offset once. serialize walks the fields in a fixed order and writes each
 * one to a CodedOutputStream. deserialize reads them back in exactly that order and passes them to
 * new LinkCommandLine. Nullable strings, lists and enums get a leading presence flag, while paths,
 * artifacts and toolchain objects are handed to the SerializationContext. Any change to the field
 * order or encoding in one method must be mirrored in the other.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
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
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The values returned by getObject are plain Object, so the casts to generic types such as
 * ImmutableList<Artifact> cannot be checked at runtime and would otherwise warn.
 */
@SuppressWarnings("unchecked")
class LinkCommandLine_AutoCodec implements ObjectCodec<LinkCommandLine> {
  /**
   * Each offset locates the field of the same name inside a LinkCommandLine instance; all of them
   * are set once in the constructor and then read by serialize through getObject or getBoolean.
   */
  private final long actionName_offset;
  private final long forcedToolPath_offset;
  private final long crosstoolTopPathFragment_offset;
  private final long buildInfoHeaderArtifacts_offset;
  private final long linkerInputs_offset;
  private final long runtimeInputs_offset;
  private final long linkTargetType_offset;
  private final long linkStaticness_offset;
  private final long linkopts_offset;
  private final long runtimeSolibDir_offset;
  private final long nativeDeps_offset;
  private final long useTestOnlyFlags_offset;
  private final long paramFile_offset;
  private final long variables_offset;
  private final long featureConfiguration_offset;

  /**
   * Looks up each field by reflection and turns a NoSuchFieldException into an
   * IllegalStateException, so the codec cannot be constructed at all if LinkCommandLine lacks any
   * one of the fifteen named fields.
   */
  LinkCommandLine_AutoCodec() {
    try {
      actionName_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("actionName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      forcedToolPath_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("forcedToolPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      crosstoolTopPathFragment_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("crosstoolTopPathFragment"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      buildInfoHeaderArtifacts_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("buildInfoHeaderArtifacts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkerInputs_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("linkerInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      runtimeInputs_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("runtimeInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkTargetType_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("linkTargetType"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkStaticness_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("linkStaticness"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkopts_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("linkopts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      runtimeSolibDir_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("runtimeSolibDir"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      nativeDeps_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("nativeDeps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      useTestOnlyFlags_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("useTestOnlyFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      paramFile_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("paramFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      variables_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("variables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      featureConfiguration_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("featureConfiguration"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes the fields in the order actionName, forcedToolPath, crosstoolTopPathFragment,
   * buildInfoHeaderArtifacts, linkerInputs, runtimeInputs, linkTargetType, linkStaticness,
   * linkopts, runtimeSolibDir, nativeDeps, useTestOnlyFlags, paramFile, variables,
   * featureConfiguration, which is the exact order deserialize consumes.
   */
  @Override
  public void serialize(SerializationContext context, LinkCommandLine input, CodedOutputStream codedOut) throws SerializationException, IOException  {
    // A non-null string is written as true followed by its ASCII-optimized encoding; null is
    // written as a single false, which deserialize turns back into null.
    String actionName = (String) UnsafeProvider.getInstance().getObject(input, actionName_offset);
    if (actionName != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, actionName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String forcedToolPath = (String) UnsafeProvider.getInstance().getObject(input, forcedToolPath_offset);
    if (forcedToolPath != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, forcedToolPath, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // No presence flag is written here; the context writes its own encoding, and deserialize reads
    // it with context.deserialize at the matching position.
    PathFragment crosstoolTopPathFragment = (PathFragment) UnsafeProvider.getInstance().getObject(input, crosstoolTopPathFragment_offset);
    context.serialize(crosstoolTopPathFragment, codedOut);
    ImmutableList<Artifact> buildInfoHeaderArtifacts = (ImmutableList<Artifact>) UnsafeProvider.getInstance().getObject(input, buildInfoHeaderArtifacts_offset);
    if (buildInfoHeaderArtifacts != null) {
      codedOut.writeBoolNoTag(true);
      // The element count precedes the elements so the reader knows how many to read, for example
      // three artifacts become true, 3, then three artifact encodings.
      codedOut.writeInt32NoTag(Iterables.size(buildInfoHeaderArtifacts));
      for (Artifact artifact : buildInfoHeaderArtifacts) {
        context.serialize(artifact, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The layout is a presence flag, then an isNestedSet flag, then either the NestedSetCodec
    // output or a count plus elements; an ImmutableList of two inputs becomes true, false, 2,
    // input1, input2.
    Iterable<LinkerInput> linkerInputs = (Iterable<LinkerInput>) UnsafeProvider.getInstance().getObject(input, linkerInputs_offset);
    if (linkerInputs != null) {
      codedOut.writeBoolNoTag(true);
      // A NestedSet is passed whole to NestedSetCodec, so the reader gets a NestedSet back instead
      // of a flat list.
      if (linkerInputs instanceof NestedSet<?>) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<LinkerInput> nestedSetCodec = new NestedSetCodec<LinkerInput>();
        nestedSetCodec.serialize(context, (NestedSet<LinkerInput>) linkerInputs, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        // Iterables.size walks the iterable once and the loop walks it again, so the iterable must
        // yield the same elements both times or the count and the elements written will disagree.
        codedOut.writeInt32NoTag(Iterables.size(linkerInputs));
        for (LinkerInput linkerInput : linkerInputs) {
          context.serialize(linkerInput, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Uses the same flag, nested-set and count layout as linkerInputs, and is read back by the
    // matching block in deserialize.
    Iterable<LinkerInput> runtimeInputs = (Iterable<LinkerInput>) UnsafeProvider.getInstance().getObject(input, runtimeInputs_offset);
    if (runtimeInputs != null) {
      codedOut.writeBoolNoTag(true);
      if (runtimeInputs instanceof NestedSet<?>) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<LinkerInput> nestedSetCodec = new NestedSetCodec<LinkerInput>();
        nestedSetCodec.serialize(context, (NestedSet<LinkerInput>) runtimeInputs, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        codedOut.writeInt32NoTag(Iterables.size(runtimeInputs));
        for (LinkerInput linkerInput : runtimeInputs) {
          context.serialize(linkerInput, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The enum is stored by ordinal, so reordering the constants of Link.LinkTargetType changes
    // what already-written numbers decode to.
    Link.LinkTargetType linkTargetType = (Link.LinkTargetType) UnsafeProvider.getInstance().getObject(input, linkTargetType_offset);
    if (linkTargetType != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(linkTargetType.ordinal());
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
    // Each option carries its own presence flag after the count, so a null entry is encoded as a
    // single false rather than as a string.
    ImmutableList<String> linkopts = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, linkopts_offset);
    if (linkopts != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(linkopts));
      for (String linkopt : linkopts) {
        if (linkopt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, linkopt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    PathFragment runtimeSolibDir = (PathFragment) UnsafeProvider.getInstance().getObject(input, runtimeSolibDir_offset);
    context.serialize(runtimeSolibDir, codedOut);
    // The primitive booleans cannot be null, so each one is written as a bare bool with no
    // presence flag.
    boolean nativeDeps = (boolean) UnsafeProvider.getInstance().getBoolean(input, nativeDeps_offset);
    codedOut.writeBoolNoTag(nativeDeps);
    boolean useTestOnlyFlags = (boolean) UnsafeProvider.getInstance().getBoolean(input, useTestOnlyFlags_offset);
    codedOut.writeBoolNoTag(useTestOnlyFlags);
    // These last three objects go through the context with no flag of their own and are the final
    // entries of the stream.
    Artifact paramFile = (Artifact) UnsafeProvider.getInstance().getObject(input, paramFile_offset);
    context.serialize(paramFile, codedOut);
    CcToolchainFeatures.Variables variables = (CcToolchainFeatures.Variables) UnsafeProvider.getInstance().getObject(input, variables_offset);
    context.serialize(variables, codedOut);
    CcToolchainFeatures.FeatureConfiguration featureConfiguration = (CcToolchainFeatures.FeatureConfiguration) UnsafeProvider.getInstance().getObject(input, featureConfiguration_offset);
    context.serialize(featureConfiguration, codedOut);
  }

  /**
   * Reads the values back in the same order serialize wrote them; if one read is out of step,
   * every later field is decoded from the wrong bytes.
   */
  @Override
  public LinkCommandLine deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException  {
    // The string stays null when the presence flag is false.
    String actionName = null;
    if (codedIn.readBool()) {
      actionName = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String forcedToolPath = null;
    if (codedIn.readBool()) {
      forcedToolPath = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    PathFragment crosstoolTopPathFragment = (PathFragment) context.deserialize(codedIn);
    ImmutableList<Artifact> buildInfoHeaderArtifacts = null;
    // Rebuilds the list from the element count written before the elements; the result is an
    // ImmutableList.
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<Artifact>();
      int length;
      length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        Artifact artifact = (Artifact) context.deserialize(codedIn);
        builder.add(artifact);
      }
      buildInfoHeaderArtifacts = builder.build();
    }
    Iterable<LinkerInput> linkerInputs = null;
    if (codedIn.readBool()) {
      boolean isNestedSet;
      // The second flag chooses between the NestedSetCodec path and the counted plain-list path,
      // matching the branch taken in serialize.
      isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        NestedSetCodec<LinkerInput> nestedSetCodec = new NestedSetCodec<LinkerInput>();
        linkerInputs = nestedSetCodec.deserialize(context, codedIn);
      } else {
        {
          ImmutableList.Builder<LinkerInput> builder = new ImmutableList.Builder<LinkerInput>();
          int length;
          length = codedIn.readInt32();
          // ImmutableList.Builder rejects null elements, so on the first null the elements
          // gathered so far are copied into this list and the rest go there; for a, null, b the
          // builder holds a, then the list becomes a, null and finally a, null, b.
          ArrayList<LinkerInput> arrayListInCaseNull = null;
          for (int i = 0; i < length; i++) {
            LinkerInput linkerInput = (LinkerInput) context.deserialize(codedIn);
            // The copy is made only on the first null, since later nulls find the list already
            // created.
            if (linkerInput == null && arrayListInCaseNull == null) {
              arrayListInCaseNull = new ArrayList<LinkerInput> (builder.build());
            }
            if (arrayListInCaseNull == null) { 
              builder.add(linkerInput);
            } else {
              arrayListInCaseNull.add(linkerInput);
            }
          }
          // With no null elements the result is an ImmutableList; otherwise it is an unmodifiable
          // view of the ArrayList that can hold nulls.
          linkerInputs = (arrayListInCaseNull == null) ? builder.build() : Collections.unmodifiableList(arrayListInCaseNull);
        }
      }
    }
    // Decoded the same way as linkerInputs, from the flag, nested-set and count layout written by
    // serialize.
    Iterable<LinkerInput> runtimeInputs = null;
    if (codedIn.readBool()) {
      boolean isNestedSet;
      isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        NestedSetCodec<LinkerInput> nestedSetCodec = new NestedSetCodec<LinkerInput>();
        runtimeInputs = nestedSetCodec.deserialize(context, codedIn);
      } else {
        {
          ImmutableList.Builder<LinkerInput> builder = new ImmutableList.Builder<LinkerInput>();
          int length;
          length = codedIn.readInt32();
          ArrayList<LinkerInput> arrayListInCaseNull = null;
          for (int i = 0; i < length; i++) {
            LinkerInput linkerInput = (LinkerInput) context.deserialize(codedIn);
            if (linkerInput == null && arrayListInCaseNull == null) {
              arrayListInCaseNull = new ArrayList<LinkerInput> (builder.build());
            }
            if (arrayListInCaseNull == null) { 
              builder.add(linkerInput);
            } else {
              arrayListInCaseNull.add(linkerInput);
            }
          }
          runtimeInputs = (arrayListInCaseNull == null) ? builder.build() : Collections.unmodifiableList(arrayListInCaseNull);
        }
      }
    }
    Link.LinkTargetType linkTargetType = null;
    if (codedIn.readBool()) {
      // The stored ordinal indexes values(), so a number outside the range of constants throws
      // ArrayIndexOutOfBoundsException.
      linkTargetType = Link.LinkTargetType.values()[codedIn.readInt32()];
    }
    Link.LinkStaticness linkStaticness = null;
    if (codedIn.readBool()) {
      linkStaticness = Link.LinkStaticness.values()[codedIn.readInt32()];
    }
    // The list is rebuilt from its count, with each element read under its own presence flag.
    ImmutableList<String> linkopts = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<String>();
      int length;
      length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String linkopt = null;
        // The option stays null when its per-element flag is false.
        if (codedIn.readBool()) {
          linkopt = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder.add(linkopt);
      }
      linkopts = builder.build();
    }
    // Read right after linkopts because serialize wrote runtimeSolibDir at that point, with no
    // presence flag.
    PathFragment runtimeSolibDir = (PathFragment) context.deserialize(codedIn);
    boolean nativeDeps;
    // The two booleans are read as bare bools, in the same order serialize wrote nativeDeps and
    // useTestOnlyFlags.
    nativeDeps = codedIn.readBool();
    boolean useTestOnlyFlags;
    useTestOnlyFlags = codedIn.readBool();
    Artifact paramFile = (Artifact) context.deserialize(codedIn);
    CcToolchainFeatures.Variables variables = (CcToolchainFeatures.Variables) context.deserialize(codedIn);
    CcToolchainFeatures.FeatureConfiguration featureConfiguration = (CcToolchainFeatures.FeatureConfiguration) context.deserialize(codedIn);
    // Unlike serialize, which reads the fields through offsets, the result is built through the
    // LinkCommandLine constructor with all fifteen values in declaration order.
    return new LinkCommandLine(actionName, forcedToolPath, crosstoolTopPathFragment, buildInfoHeaderArtifacts, linkerInputs, runtimeInputs, linkTargetType, linkStaticness, linkopts, runtimeSolibDir, nativeDeps, useTestOnlyFlags, paramFile, variables, featureConfiguration);
  }

  /**
   * Reports LinkCommandLine as the type this codec encodes and decodes.
   */
  @Override
  public Class<LinkCommandLine> getEncodedClass() {
    return LinkCommandLine.class;
  }
}
